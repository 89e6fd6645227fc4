package tv.melsatra.xycraft.core.utils.serialization;

import org.jetbrains.annotations.Nullable;

public interface MapReader<T> {
    /**
     * Reads the node; the previous value, if any, may be updated and returned.
     */
    <S> T deserialize(@Nullable T value, NodeToken<S> node);

    /**
     * A reader for one node type, which a lambda can implement; any node is cast to it.
     */
    @FunctionalInterface
    interface Unchecked<T, S> extends MapReader<T> {
        T read(@Nullable T value, NodeToken<S> node);

        @Override
        @SuppressWarnings("unchecked")
        default <S2> T deserialize(@Nullable T value, NodeToken<S2> node) {
            return read(value, (NodeToken<S>) (NodeToken<?>) node);
        }
    }
}
