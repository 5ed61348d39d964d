/*
 * Supplies a value on demand; Logger uses one to read its config.
 */
package app.log;

public interface Provider<T> {
    T get();
}
