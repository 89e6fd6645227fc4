// Stand-in for the codec library's DynamicOps (com.mojang.serialization): a small working replacement of what this project calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

/**
 * Builds and reads the nodes of one format (JSON elements, NBT tags, ...).
 */
public interface DynamicOps<T> {
    T empty();

    default T emptyMap() { return createMap(Stream.empty()); }

    T createNumeric(Number value);

    default T createByte(byte value) { return createNumeric(value); }

    default T createInt(int value) { return createNumeric(value); }

    default T createLong(long value) { return createNumeric(value); }

    default T createBoolean(boolean value) { return createByte((byte) (value ? 1 : 0)); }

    T createString(String value);

    T createList(Stream<T> input);

    /**
     * This writes the bytes from the buffer's position up to its limit, while the library's
     * default writes every byte from index 0 up to the capacity, whatever the position and limit.
     */
    default T createByteList(ByteBuffer input) { return createList(IntStream.range(input.position(), input.limit()).mapToObj(i -> createByte(input.get(i)))); }

    default T createIntList(IntStream input) { return createList(input.mapToObj(this::createInt)); }

    default T createLongList(LongStream input) { return createList(input.mapToObj(this::createLong)); }

    T createMap(Stream<Pair<T, T>> map);

    default T createMap(Map<T, T> map) { return createMap(map.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue()))); }

    /**
     * A copy of the map (or of an empty map, for {@link #empty()}) with the key set to the value.
     */
    DataResult<T> mergeToMap(T map, T key, T value);

    DataResult<Number> getNumberValue(T input);

    default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.byteValue() != 0); }

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    default DataResult<ByteBuffer> getByteBuffer(T input) {
        return getNumbers(input).map(list -> {
            ByteBuffer buffer = ByteBuffer.allocate(list.size());
            list.forEach(n -> buffer.put(n.byteValue()));
            return buffer.flip();
        });
    }

    default DataResult<IntStream> getIntStream(T input) { return getNumbers(input).map(list -> list.stream().mapToInt(Number::intValue)); }

    default DataResult<LongStream> getLongStream(T input) { return getNumbers(input).map(list -> list.stream().mapToLong(Number::longValue)); }

    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    default DataResult<T> get(T input, String key) {
        return getMapValues(input).flatMap(entries -> entries
                .filter(e -> getStringValue(e.getFirst()).result().filter(key::equals).isPresent())
                .findFirst()
                .<DataResult<T>>map(e -> DataResult.success(e.getSecond()))
                .orElseGet(() -> DataResult.error(() -> "No key " + key + " in " + input)));
    }

    private DataResult<List<Number>> getNumbers(T input) {
        return getStream(input).flatMap(elements -> {
            List<Number> numbers = new ArrayList<>();
            for (T element : elements.toList()) {
                DataResult<Number> number = getNumberValue(element);
                if (number instanceof DataResult.Error<Number> error)
                    return DataResult.error(error.messageSupplier());
                numbers.add(number.getOrThrow());
            }
            return DataResult.success(numbers);
        });
    }
}
