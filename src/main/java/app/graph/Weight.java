package app.graph;

/**
 * The weight of a route; equal when the values are.
 */
public final class Weight {

    private final double value;

    public Weight(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Weight) && Double.compare(value, ((Weight) obj).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }
}
