// Stand-in for the game's NBT DynamicOps (net.minecraft.nbt.NbtOps): a small working replacement of what this project calls.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

/**
 * Bytes and ints keep their width, other numbers become LongTags, booleans are bytes, int and long streams
 * and byte buffers become array tags, other lists ListTags and maps CompoundTags.
 */
public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {}

    @Override public Tag empty() { return EndTag.INSTANCE; }

    @Override
    public Tag createNumeric(Number value) {
        return switch (value) {
            case Byte b -> ByteTag.valueOf(b);
            case Integer i -> IntTag.valueOf(i);
            // Here a float or double such as 2.5 becomes LongTag 2, and a short becomes a LongTag;
            // the game's NbtOps makes FloatTag, DoubleTag and ShortTag.
            default -> LongTag.valueOf(value.longValue());
        };
    }

    @Override public Tag createString(String value) { return StringTag.valueOf(value); }

    @Override
    public Tag createList(Stream<Tag> input) {
        ListTag list = new ListTag();
        // Any mix of tags goes into one ListTag, whereas the game's NbtOps makes array tags from
        // all-byte, all-int or all-long lists.
        input.forEach(list::add);
        return list;
    }

    @Override
    public Tag createByteList(ByteBuffer input) {
        byte[] bytes = new byte[input.remaining()];
        input.duplicate().get(bytes);
        return new ByteArrayTag(bytes);
    }

    @Override public Tag createIntList(IntStream input) { return new IntArrayTag(input.toArray()); }

    @Override public Tag createLongList(LongStream input) { return new LongArrayTag(input.toArray()); }

    @Override
    public Tag createMap(Stream<Pair<Tag, Tag>> map) {
        CompoundTag compound = new CompoundTag();
        map.forEach(entry -> compound.put(((StringTag) entry.getFirst()).getAsString(), entry.getSecond()));
        return compound;
    }

    @Override
    public DataResult<Tag> mergeToMap(Tag map, Tag key, Tag value) {
        if (!(map instanceof CompoundTag) && map != EndTag.INSTANCE)
            return DataResult.error(() -> "mergeToMap called with not a map: " + map);
        if (!(key instanceof StringTag name))
            return DataResult.error(() -> "key is not a string: " + key);
        CompoundTag result = new CompoundTag();
        if (map instanceof CompoundTag compound)
            compound.getAllKeys().forEach(k -> result.put(k, compound.get(k)));
        result.put(name.getAsString(), value);
        return DataResult.success(result);
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag tag ? DataResult.success(tag.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag tag ? DataResult.success(tag.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        // Array tags fail here; the game's NbtOps also streams their elements.
        return input instanceof ListTag list ? DataResult.success(list.stream()) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<ByteBuffer> getByteBuffer(Tag input) {
        return input instanceof ByteArrayTag tag ? DataResult.success(ByteBuffer.wrap(tag.getAsByteArray().clone())) : DynamicOps.super.getByteBuffer(input);
    }

    @Override
    public DataResult<IntStream> getIntStream(Tag input) {
        return input instanceof IntArrayTag tag ? DataResult.success(Arrays.stream(tag.getAsIntArray())) : DynamicOps.super.getIntStream(input);
    }

    @Override
    public DataResult<LongStream> getLongStream(Tag input) {
        return input instanceof LongArrayTag tag ? DataResult.success(Arrays.stream(tag.getAsLongArray())) : DynamicOps.super.getLongStream(input);
    }

    @Override
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        if (!(input instanceof CompoundTag compound))
            return DataResult.error(() -> "Not a map: " + input);
        return DataResult.success(compound.getAllKeys().stream().map(key -> Pair.of(createString(key), compound.get(key))));
    }
}
