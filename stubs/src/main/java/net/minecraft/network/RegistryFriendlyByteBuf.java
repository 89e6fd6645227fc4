// Stand-in for the game's registry-aware byte buffer (net.minecraft.network.RegistryFriendlyByteBuf): registries are found through BuiltInRegistries.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
