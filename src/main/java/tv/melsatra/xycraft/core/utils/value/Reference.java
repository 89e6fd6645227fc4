package tv.melsatra.xycraft.core.utils.value;

/**
 * A holder whose value can be read and replaced.
 */
public interface Reference<T> {
    T get();

    void set(T value);
}
