// Stand-in for the game's stream codecs (net.minecraft.network.codec.ByteBufCodecs): only what this project calls.
package net.minecraft.network.codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class ByteBufCodecs {
    private ByteBufCodecs() {}

    /**
     * A VarInt count, then each element.
     */
    public static <B extends FriendlyByteBuf, V> StreamCodec<B, List<V>> list(StreamCodec<B, V> element) {
        return StreamCodec.of(
                (buf, list) -> {
                    buf.writeVarInt(list.size());
                    list.forEach(value -> element.encode(buf, value));
                },
                buf -> {
                    List<V> list = new ArrayList<>();
                    for (int i = buf.readVarInt(); i > 0; i--)
                        list.add(element.decode(buf));
                    return list;
                });
    }

    /**
     * Sends a registry value as its id, looked up in the registry of that key.
     */
    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> key) {
        return StreamCodec.of(
                (buf, value) -> buf.writeUtf(BuiltInRegistries.get(key).getKey(value).toString()),
                buf -> BuiltInRegistries.get(key).get(ResourceLocation.parse(buf.readUtf())));
    }
}
