/*
 * Joins a MapSerializer for tree-shaped formats with a BinarySerializer for
 * RegistryFriendlyByteBuf data, so one object covers both forms of a type. Constants cover
 * primitives and arrays in both forms, and many game types, such as positions, block states,
 * ingredients and stacks, in binary form only. The map and nullable methods apply the same
 * conversion to both halves so that the result is still a Serializer. Every factory ends in
 * of(MapSerializer, BinarySerializer), which forwards each call to the half that matches its
 * argument type.
 */
package tv.melsatra.xycraft.core.utils.serialization;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.Vec3i;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.common.extensions.IFriendlyByteBufExtension;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import tv.melsatra.xycraft.core.utils.protocontainer.FluidResource;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;
import tv.melsatra.xycraft.core.utils.protocontainer.ResourceStack;

public interface Serializer<T> extends MapSerializer<T>, BinarySerializer<T> {
    /**
     * Both parent interfaces define map and nullable as defaults, so Java requires an override
     * here. This one converts each half and joins the results again.
     */
    @Override
    default <V> Serializer<V> map(Function<V, T> encoder, Function<T, V> decoder) {
        return Serializer.of(
                MapSerializer.super.map(encoder, decoder),
                BinarySerializer.super.map(encoder, decoder)
        );
    }
    @Override
    default Serializer<T> nullable() {
        return Serializer.of(
                MapSerializer.super.nullable(),
                BinarySerializer.super.nullable()
        );
    }
    /**
     * The map readers of these primitive constants ignore the previous value and read the node
     * directly as the given type.
     */
    Serializer<Boolean> BOOLEAN = ofUnchecked((val, emit) -> emit.makeBoolean(val), (prev, node) -> node.asBoolean(), FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
    Serializer<Byte> BYTE = ofUnchecked((val, emit) -> emit.makeByte(val), (prev, node) -> node.asByte(), IFriendlyByteBufExtension::writeByte, FriendlyByteBuf::readByte);
    /**
     * The map form wraps the array in a blob. Reading returns the blob's backing array, and
     * ByteBuffer.array throws if the buffer has no accessible array.
     */
    Serializer<byte[]> BYTE_ARRAY = ofUnchecked((val, emit) -> emit.makeBlob(ByteBuffer.wrap(val)), (prev, node) -> node.asByteBlob().array(), (buf, val) -> buf.writeByteArray(val), buf -> buf.readByteArray());
    Serializer<Integer> INTEGER = ofUnchecked((val, emit) -> emit.makeInt(val), (prev, node) -> node.asInt(), FriendlyByteBuf::writeInt, FriendlyByteBuf::readInt);
    /**
     * In binary form this uses var-ints, so a small non-negative element takes one byte, whereas
     * INTEGER always writes four.
     */
    Serializer<int[]> INTEGER_ARRAY = ofUnchecked((val, emit) -> emit.makeBlob(IntBuffer.wrap(val)), (prev, node) -> node.asIntBlob().array(), FriendlyByteBuf::writeVarIntArray, FriendlyByteBuf::readVarIntArray);
    Serializer<Long> LONG = ofUnchecked((val, emit) -> emit.makeLong(val), (prev, node) -> node.asLong(), FriendlyByteBuf::writeLong, FriendlyByteBuf::readLong);
    /**
     * Each element is written as a fixed eight-byte long, after the array length.
     */
    Serializer<long[]> LONG_ARRAY = ofUnchecked((val, emit) -> emit.makeBlob(LongBuffer.wrap(val)), (prev, node) -> node.asLongBlob().array(), FriendlyByteBuf::writeLongArray, FriendlyByteBuf::readLongArray);
    Serializer<String> STRING = ofUnchecked((val, emit) -> emit.makeString(val), (prev, node) -> node.asString(), FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);
    /**
     * Binary only. The floats are written as x, y, z, and Java evaluates constructor arguments
     * left to right, so they are read back in the same order.
     */
    BinarySerializer<Vector3f> VECTOR3F = BinarySerializer.of(
            (buf, val) -> buf.writeFloat(val.x()).writeFloat(val.y()).writeFloat(val.z()),
            buf -> new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat())
    );
    /**
     * Packed into one long through BlockPos, so a round trip only works for coordinates within
     * BlockPos packing range: x and z in 26 signed bits, y in 12. The decoded object is a
     * BlockPos, which is a Vec3i.
     */
    BinarySerializer<Vec3i> VEC3I = BinarySerializer.of((buf, val) -> buf.writeLong(new BlockPos(val).asLong()), buf -> BlockPos.of(buf.readLong()));
    BinarySerializer<BlockPos> BLOCK_POS = BinarySerializer.of((buf, val) -> buf.writeLong(val.asLong()), buf -> BlockPos.of(buf.readLong()));
    /**
     * States are sent as their numeric id from the block state registry, so both ends must share
     * the same registry contents for the ids to match.
     */
    BinarySerializer<BlockState> BLOCK_STATE = BinarySerializer.of((buf, val) -> buf.writeVarInt(Block.getId(val)), buf -> Block.stateById(buf.readVarInt()));
    BinarySerializer<Ingredient> INGREDIENT = BinarySerializer.of(Ingredient.CONTENTS_STREAM_CODEC);
    BinarySerializer<FluidIngredient> FLUID_INGREDIENT = BinarySerializer.of(FluidIngredient.STREAM_CODEC);
    BinarySerializer<SizedFluidIngredient> SIZED_FLUID_INGREDIENT = BinarySerializer.of(SizedFluidIngredient.STREAM_CODEC);
    BinarySerializer<SizedIngredient> SIZED_INGREDIENT = BinarySerializer.of(SizedIngredient.STREAM_CODEC);
    /**
     * BinaryWriter takes the buffer first and then the value, which matches StreamEncoder.encode,
     * so the codec methods can be referenced directly.
     */
    BinarySerializer<UUID> UUID = BinarySerializer.of(UUIDUtil.STREAM_CODEC::encode, UUIDUtil.STREAM_CODEC::decode);
    /**
     * A registry stream codec for fluid types is built on every call and encodes each type by its
     * registry id.
     */
    BinarySerializer<FluidType> FLUID_TYPE = BinarySerializer.of(
            (buf, value) -> ByteBufCodecs.registry(NeoForgeRegistries.FLUID_TYPES.key()).encode(buf, value),
            (buf) -> ByteBufCodecs.registry(NeoForgeRegistries.FLUID_TYPES.key()).decode(buf)
    );

    /**
     * The optional stream codecs accept empty stacks.
     */
    BinarySerializer<ItemStack> ITEM_STACK = BinarySerializer.of(ItemStack.OPTIONAL_STREAM_CODEC);
    BinarySerializer<FluidStack> FLUID_STACK = BinarySerializer.of(FluidStack.OPTIONAL_STREAM_CODEC);

    BinarySerializer<ItemResource> ITEM_RESOURCE = BinarySerializer.of(ItemResource.OPTIONAL_STREAM_CODEC);
    BinarySerializer<FluidResource> FLUID_RESOURCE = BinarySerializer.of(FluidResource.OPTIONAL_STREAM_CODEC);

    /**
     * Each stack is written through ResourceStack.streamCodec, with the optional resource codec
     * for its resource.
     */
    BinarySerializer<ResourceStack<ItemResource>> ITEM_RESOURCE_STACK = BinarySerializer.of(ResourceStack.streamCodec(ItemResource.OPTIONAL_STREAM_CODEC));
    BinarySerializer<ResourceStack<FluidResource>> FLUID_RESOURCE_STACK = BinarySerializer.of(ResourceStack.streamCodec(FluidResource.OPTIONAL_STREAM_CODEC));

    /**
     * The map half throws NotImplementedException when used.
     */
    static <T> Serializer<T> placeholder() {
        return Serializer.of(
                MapSerializer.placeholder(),
                BinarySerializer.placeholder()
        );
    }

    static <T, S1, S2> Serializer<T> ofUnchecked(MapWriter.Unchecked<T, S1> mapSerializer, MapReader.Unchecked<T, S2> mapDeserializer, BinaryWriter<T> binaryWriter, BinaryReader<T> binaryReader) {
        return Serializer.of(
                MapSerializer.ofUnchecked(mapSerializer, mapDeserializer),
                BinarySerializer.of(binaryWriter, binaryReader)
        );
    }
    static <T> Serializer<T> of(MapWriter<T> mapWriter, MapReader<T> mapReader, BinaryWriter<T> binaryWriter, BinaryReader<T> binaryReader) {
        return Serializer.of(
                MapSerializer.of(mapWriter, mapReader),
                BinarySerializer.of(binaryWriter, binaryReader)
        );
    }
    /**
     * All map calls go to mapSerializer and all buffer calls go to binarySerializer; no state is
     * shared between the two halves.
     */
    static <T, V> Serializer<T> of(MapSerializer<T> mapSerializer, BinarySerializer<T> binarySerializer) {
        return new Serializer<>() {
            public <S> S serialize(T value, NodeEmitter<S> emit) {
                return mapSerializer.serialize(value, emit);
            }

            public <S> T deserialize(@Nullable T value, NodeToken<S> node) {
                return mapSerializer.deserialize(value, node);
            }

            @Override
            public void serialize(RegistryFriendlyByteBuf buf, T value) {
                binarySerializer.serialize(buf, value);
            }

            @Override
            public T deserialize(RegistryFriendlyByteBuf buf) {
                return binarySerializer.deserialize(buf);
            }

            // Joins the halves' own nullable results directly. Each half's nullable behaviour is
            // kept, and no extra forwarding layer is added around this object.
            public Serializer<T> nullable() {
                return Serializer.of(
                        mapSerializer.nullable(),
                        binarySerializer.nullable()
                );
            }
        };
    }
}
