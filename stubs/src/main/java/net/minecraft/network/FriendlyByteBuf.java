// Stand-in for the game's byte buffer (net.minecraft.network.FriendlyByteBuf): a netty ByteBuf with the reads and writes this project calls.
package net.minecraft.network;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

import java.nio.charset.StandardCharsets;

import net.neoforged.neoforge.common.extensions.IFriendlyByteBufExtension;

public class FriendlyByteBuf extends WrappedByteBuf implements IFriendlyByteBufExtension {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    /**
     * Seven bits per byte, low bits first; the high bit marks that another byte follows.
     */
    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        // No cap on length here, while the game throws once a VarInt runs past five bytes.
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public FriendlyByteBuf writeVarIntArray(int[] array) {
        writeVarInt(array.length);
        for (int value : array)
            writeVarInt(value);
        return this;
    }

    public int[] readVarIntArray() {
        int[] array = new int[readVarInt()];
        for (int i = 0; i < array.length; i++)
            array[i] = readVarInt();
        return array;
    }

    public FriendlyByteBuf writeLongArray(long[] array) {
        writeVarInt(array.length);
        for (long value : array)
            writeLong(value);
        return this;
    }

    public long[] readLongArray() {
        long[] array = new long[readVarInt()];
        for (int i = 0; i < array.length; i++)
            array[i] = readLong();
        return array;
    }

    public FriendlyByteBuf writeByteArray(byte[] array) {
        writeVarInt(array.length);
        writeBytes(array);
        return this;
    }

    public byte[] readByteArray() {
        // Unlike the game, no check keeps the length read within the readable bytes.
        byte[] array = new byte[readVarInt()];
        readBytes(array);
        return array;
    }

    public FriendlyByteBuf writeUtf(String value) {
        return writeByteArray(value.getBytes(StandardCharsets.UTF_8));
    }

    public String readUtf() {
        // No maximum string length is enforced, unlike the game's readUtf.
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The value is encoded to JSON with the codec and sent as its text.
     */
    public <T> void writeJsonWithCodec(Codec<T> codec, T value) {
        writeUtf(codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow().toString());
    }

    public <T> T readJsonWithCodec(Codec<T> codec) {
        return codec.parse(JsonOps.INSTANCE, JsonParser.parseString(readUtf())).getOrThrow();
    }
}
