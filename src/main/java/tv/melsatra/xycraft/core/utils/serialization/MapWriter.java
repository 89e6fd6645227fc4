package tv.melsatra.xycraft.core.utils.serialization;

public interface MapWriter<T> {
    /**
     * Writes the value as a node of the emitter's format.
     */
    <S> S serialize(T value, NodeEmitter<S> emit);

    /**
     * A writer for one node type, which a lambda can implement; any emitter is cast to it.
     */
    @FunctionalInterface
    interface Unchecked<T, S> extends MapWriter<T> {
        S write(T value, NodeEmitter<S> emit);

        @Override
        @SuppressWarnings("unchecked")
        default <S2> S2 serialize(T value, NodeEmitter<S2> emit) {
            return (S2) write(value, (NodeEmitter<S>) (NodeEmitter<?>) emit);
        }
    }
}
