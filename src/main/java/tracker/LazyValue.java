package tracker;

/**
 * A value created on the first get, from that call's arguments, and kept for later calls.
 */
public abstract class LazyValue<T> {

    private volatile T value;

    public abstract T create(Object... args);

    public T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(args);
                }
            }
        }
        return value;
    }
}
