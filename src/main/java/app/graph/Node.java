package app.graph;

/**
 * A named node of a route; equal when the names are.
 */
public final class Node {

    private final String name;

    public Node(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Node) && name.equals(((Node) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
