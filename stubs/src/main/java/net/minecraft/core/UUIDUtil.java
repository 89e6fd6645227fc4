// Stand-in for the game's UUID helpers (net.minecraft.core.UUIDUtil): only what this project calls.
package net.minecraft.core;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
    private UUIDUtil() {}

    public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of(
            (buf, uuid) -> buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()),
            buf -> new UUID(buf.readLong(), buf.readLong()));
}
