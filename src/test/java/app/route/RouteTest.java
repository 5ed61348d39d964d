/*
 * Pins down the value behaviour of Route and RouteSet: which constructor arguments count in equals
 * and hashCode, Route's isOpen and toString, and whether RouteSet keeps the list it is given or
 * its own copy.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.graph.Node;
import app.graph.Weight;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RouteTest {

    private final Node a = new Node("a");
    private final Node b = new Node("b");

    @Test
    public void routeEqualityIgnoresOrderedAndHashesAlike() {
        // r1 and r2 differ only in the final boolean, so equality and hash code must ignore that
        // flag.
        Route r1 = new Route(a, b, new Weight(2), true);
        Route r2 = new Route(a, b, new Weight(2), false);
        assertEquals(r1, r2);
        assertEquals(r1.hashCode(), r2.hashCode());
        // Direction counts: b to a is a different route from a to b. A null weight is also unequal
        // to Weight(2).
        assertNotEquals(r1, new Route(b, a, new Weight(2), true));
        assertNotEquals(r1, new Route(a, b, null, true));
        // A route with no second end counts as open.
        assertTrue(new Route(a, null, null, false).isOpen());
        // toString prints both node names and the weight, with null written out when there is no
        // weight.
        assertEquals("[ a , b : null ]", new Route(a, b, null, false).toString());
    }

    @Test
    public void routeSetIgnoresRankAndCopiesItsList() {
        List<Route> items = new ArrayList<>(List.of(new Route(a, b, null, false)));
        RouteSet s1 = new RouteSet(items, 1, true);
        // The middle argument is left out of equality and hash code, while the final boolean is
        // included, as the next check shows.
        RouteSet s2 = new RouteSet(items, 9, true);
        assertEquals(s1, s2);
        assertEquals(s1.hashCode(), s2.hashCode());
        assertNotEquals(s1, new RouteSet(items, 1, false));
        assertTrue(new RouteSet(items, 1, false).matches(items));

        // The caller's list grows after construction, yet s1 still holds one route. The set
        // therefore keeps its own copy, and matches compares contents, so it now fails.
        items.add(new Route(b, a, null, false));
        assertEquals(1, s1.getItems().size());
        assertFalse(s1.matches(items));
    }
}
