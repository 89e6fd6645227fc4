// Stand-in for the game's block entity (net.minecraft.world.level.block.entity.BlockEntity): only what this project calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.AttachmentHolder;

import org.jetbrains.annotations.Nullable;

public class BlockEntity extends AttachmentHolder {
    private final BlockPos _pos;
    private final BlockState _state;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        _pos = pos;
        _state = state;
    }

    public BlockPos getBlockPos() { return _pos; }

    public BlockState getBlockState() { return _state; }

    // The game sets a block entity's level when it places it; none is placed in a level here.
    public @Nullable Level getLevel() { return null; }

    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() { return null; }

    // What a client gets when the chunk is sent; the base sends nothing of its own.
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }

    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {}

    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {}

    // Client model data is not simulated here.
    public void requestModelDataUpdate() {}

    // Marks the entity as needing a save; this host keeps no saves, so nothing more happens.
    public void setChanged() {}
}
