/*
 * Base block entity that can sync chosen NeoForge attachments to the client. Passing attachment
 * types to the constructor turns on data packets. On the server, getUpdateTag copies the
 * serialized data of just those types into the vanilla tag, keyed by registry id. On the client,
 * handleUpdateTag (bulk chunk data) and onDataPacket (single updates) read the data back. They
 * also request a model data refresh once needsModelRequest has been called. supplier builds a
 * BlockEntityType bound to one block, and WithMenu adds a translatable menu title.
 */
package tv.melsatra.xycraft.core.content.blocks;

import com.mojang.datafixers.types.Type;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class XyBlockEntity extends BlockEntity {

    /**
     * Passed as the data fixer type for every BlockEntityType built by supplier, so those types
     * get none.
     */
    private static final Type<?> DefaultFixer = null;
    private final boolean _needsUpdatePackets;
    private final List<AttachmentType<?>> _syncedAttachments;
    private boolean _needsModelRequest;

    public XyBlockEntity(BlockEntityType type, BlockPos pPos, BlockState pBlockState, AttachmentType<?>... attachmentsToSync) {
        super(type, pPos, pBlockState);
        // Update packets are used only when at least one attachment is to be synced; with none,
        // vanilla packet behaviour stays.
        _needsUpdatePackets = attachmentsToSync.length > 0;
        _syncedAttachments = List.of(attachmentsToSync);
    }

    /**
     * Must be called before client data arrives, for example in a subclass constructor, or neither
     * handler will refresh model data.
     */
    public void needsModelRequest() {
        _needsModelRequest = true;
    }

    @SuppressWarnings({"unchecked"})
    public static <T extends XyBlockEntity> BlockEntityType<T> supplier(BlockEntityType.BlockEntitySupplier<T> factory, Block block) {
        return new BlockEntityType<>(factory, Set.of(block), DefaultFixer);
    }


    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return _needsUpdatePackets ? ClientboundBlockEntityDataPacket.create(this) : super.getUpdatePacket();
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider registries) {
        var attachmentData = serializeAttachments(registries);
        // A null result means there is nothing to copy, so the vanilla tag is returned unchanged.
        if (attachmentData == null)
            return super.getUpdateTag(registries);

        var tag = super.getUpdateTag(registries);
        // Only the listed types are copied, each under its registry id string; for example, a type
        // registered as mod:energy is stored at key mod:energy. Unregistered types and those
        // absent from the serialized data are skipped.
        for (var attachment : _syncedAttachments) {
            var typeKey = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(attachment);
            if (typeKey == null)
                continue;

            var key = typeKey.toString();
            var value = attachmentData.get(key);
            if (value == null)
                continue;

            tag.put(key, value);
        }
        return tag;
    }

    @Override
    public void handleUpdateTag(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider lookupProvider) {
        super.handleUpdateTag(tag, lookupProvider);

        // Reads attachments from the same tag that getUpdateTag filled when the chunk was sent.
        if (!_syncedAttachments.isEmpty())
            deserializeAttachments(lookupProvider, tag);

        if (_needsModelRequest)
            requestModelDataUpdate();
    }

    @Override
    public void onDataPacket(@NotNull Connection net, @NotNull ClientboundBlockEntityDataPacket packet, HolderLookup.@NotNull Provider lookupProvider) {
        super.onDataPacket(net, packet, lookupProvider);
        // Entities with no synced attachments stop after vanilla handling, with no model refresh
        // or block update.
        if (!_needsUpdatePackets)
            return;

        var tag = packet.getTag();
        // An empty tag carries no attachment data, so deserialization is skipped, but the block
        // below is still notified.
        if (!tag.isEmpty())
            deserializeAttachments(lookupProvider, tag);

        var level = getLevel();
        if (level == null)
            return;

        if (_needsModelRequest)
            requestModelDataUpdate();
        // Old and new state are the same; UPDATE_ALL makes neighbours and client rendering react
        // to the changed data without a state change.
        level.markAndNotifyBlock(getBlockPos(), level.getChunkAt(getBlockPos()), getBlockState(), getBlockState(), Block.UPDATE_ALL, Block.UPDATE_LIMIT);
    }

    public static abstract class WithMenu extends XyBlockEntity implements MenuProvider {
        /**
         * Title shown when setDisplayKey is never called.
         */
        private Component displayName = Component.literal("Unnamed");

        public WithMenu(BlockEntityType type, BlockPos pPos, BlockState pBlockState, AttachmentType<?>... attachmentsToSync) {
            super(type, pPos, pBlockState, attachmentsToSync);
        }

        /**
         * Takes a translation key, not literal text, and returns this so it can be chained after
         * construction.
         */
        public WithMenu setDisplayKey(String displayName) {
            this.displayName = Component.translatable(displayName);
            return this;
        }

        @Override
        public @NotNull Component getDisplayName() {
            return displayName;
        }
    }
}
