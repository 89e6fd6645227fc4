// Stand-in for the mod loader's byte buffer extension (net.neoforged.neoforge.common.extensions.IFriendlyByteBufExtension): only what this project calls.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;

public interface IFriendlyByteBufExtension {
    default FriendlyByteBuf writeByte(byte value) {
        FriendlyByteBuf self = (FriendlyByteBuf) this;
        self.writeByte((int) value);
        return self;
    }
}
