/*
 * A plain mutable box: set replaces the value that get returns.
 */
package tv.melsatra.xycraft.core.utils.value;

public class Value<T> implements Reference<T> {
    private T _value;

    public Value(T value) {
        _value = value;
    }

    @Override
    public T get() { return _value; }

    @Override
    public void set(T value) { _value = value; }
}
