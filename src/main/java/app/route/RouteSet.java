/*
 * Pairs a copied list of routes with a rank and an active flag. equals and hashCode combine the
 * item list and active, while matches compares only the items.
 */
package app.route;

import java.util.ArrayList;
import java.util.List;

/**
 * Route 列表的副本，equals 和 hashCode 不考虑 rank
 */
public final class RouteSet {

    private final List<Route> items;

    private final int rank;

    private final boolean active;

    public RouteSet(List<Route> routes, int rank, boolean active) {
        // The list is copied here, so later changes to the caller's list do not reach this set;
        // getItems returns this copy itself.
        this.items  = new ArrayList<>(routes);
        this.rank   = rank;
        this.active = active;
    }

    public List<Route> getItems() {
        return items;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Order matters and Route.equals is used, so routes that differ only in ordered still match.
     */
    public boolean matches(List<Route> matcher) {
        return items.equals(matcher);
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof RouteSet) && items.equals(((RouteSet) obj).getItems()) &&
            active == ((RouteSet) obj).active;
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.hashCode(active);
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
