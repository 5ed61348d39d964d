package app.route;

import app.graph.Node;
import app.graph.Weight;

/**
 * 两个节点和一个可选权重的组合，equals 和 hashCode 不考虑 ordered
 */
public final class Route {

    /**
     * First node; getFrom returns this field. Compared and hashed, together with from and to.
     */
    private final Node plan;

    /**
     * Second node; getTo returns this field. A null here makes isOpen true.
     */
    private final Node from;

    /**
     * Optional weight, returned by getPlan. toString prints "null" when absent instead of calling
     * getValue.
     */
    private final Weight to;

    private final boolean ordered;

    public Route(Node plan, Node from, Weight to, boolean ordered) {
        this.plan  = plan;
        this.from  = from;
        this.to    = to;
        this.ordered = ordered;
    }

    private static boolean safeEquals(Object obj1, Object obj2) {
        return (null == obj1) ? (null == obj2) : obj1.equals(obj2);
    }

    private static int safeHashCode(Object o) {
        return (o == null) ? 0 : o.hashCode();
    }

    public Weight getPlan() {
        return to;
    }

    public Node getFrom() {
        return plan;
    }

    public Node getTo() {
        return from;
    }

    /**
     * Only the three fields count, so two routes differing only in ordered are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Route) && safeEquals(plan, ((Route) obj).plan) &&
            safeEquals(from, ((Route) obj).from) && safeEquals(to, ((Route) obj).to);
    }

    public boolean isOrdered() {
        return ordered;
    }

    public boolean isOpen() {
        return from == null;
    }

    /**
     * Uses the same three fields as equals, so equal routes hash alike. A null field contributes
     * 0.
     */
    @Override
    public int hashCode() {
        return safeHashCode(plan) ^ safeHashCode(from) ^ safeHashCode(to);
    }

    @Override
    public String toString() {
        return "[ " + plan + " , " + from + " : " + (to == null ? "null" : to.getValue()) + " ]";
    }
}
