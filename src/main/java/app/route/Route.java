package app.route;

import app.graph.Node;
import app.graph.Weight;

/**
 * 两个节点和一个可选权重的组合，equals 和 hashCode 不考虑 ordered
 */
public final class Route {

    /**
     * First node; getFrom returns this field. Compared and hashed, together with to and weight.
     */
    private final Node from;

    /**
     * Second node; getTo returns this field. A null here makes isOpen true.
     */
    private final Node to;

    /**
     * Optional weight, returned by getWeight. toString prints "null" when absent instead of calling
     * getValue.
     */
    private final Weight weight;

    private final boolean ordered;

    public Route(Node from, Node to, Weight weight, boolean ordered) {
        this.from  = from;
        this.to    = to;
        this.weight = weight;
        this.ordered = ordered;
    }

    private static boolean safeEquals(Object obj1, Object obj2) {
        return (null == obj1) ? (null == obj2) : obj1.equals(obj2);
    }

    private static int safeHashCode(Object o) {
        return (o == null) ? 0 : o.hashCode();
    }

    public Weight getWeight() {
        return weight;
    }

    public Node getFrom() {
        return from;
    }

    public Node getTo() {
        return to;
    }

    /**
     * Only the three fields count, so two routes differing only in ordered are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Route) && safeEquals(from, ((Route) obj).from) &&
            safeEquals(to, ((Route) obj).to) && safeEquals(weight, ((Route) obj).weight);
    }

    public boolean isOrdered() {
        return ordered;
    }

    public boolean isOpen() {
        return to == null;
    }

    /**
     * Uses the same three fields as equals, so equal routes hash alike. A null field contributes
     * 0.
     */
    @Override
    public int hashCode() {
        return safeHashCode(from) ^ safeHashCode(to) ^ safeHashCode(weight);
    }

    @Override
    public String toString() {
        return "[ " + from + " , " + to + " : " + (weight == null ? "null" : weight.getValue()) + " ]";
    }
}
