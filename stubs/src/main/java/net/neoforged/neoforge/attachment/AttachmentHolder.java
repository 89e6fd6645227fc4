// Stand-in for the loader's attachment store (net.neoforged.neoforge.attachment.AttachmentHolder): values kept in a map by type.
package net.neoforged.neoforge.attachment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jetbrains.annotations.Nullable;

public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> _attachments = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        if (!_attachments.containsKey(type)) _attachments.put(type, type.create(this));
        return (T) _attachments.get(type);
    }

    // Each saved attachment under its registry id; null when none is saved.
    @SuppressWarnings("unchecked")
    public @Nullable CompoundTag serializeAttachments(HolderLookup.Provider registries) {
        CompoundTag tag = null;
        for (var entry : _attachments.entrySet()) {
            var serializer = (IAttachmentSerializer<Tag, Object>) entry.getKey().serializer();
            ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(entry.getKey());
            Tag saved = serializer == null || id == null ? null : serializer.write(entry.getValue(), registries);
            if (saved == null) continue;
            if (tag == null) tag = new CompoundTag();
            tag.put(id.toString(), saved);
        }
        return tag;
    }

    // Reads back, for this holder, the attachments the tag holds under registry ids of saved attachment types.
    @SuppressWarnings("unchecked")
    public void deserializeAttachments(HolderLookup.Provider registries, CompoundTag tag) {
        // Keys naming no registered type are skipped silently; the game logs an error for them.
        for (String key : tag.getAllKeys()) {
            AttachmentType<Object> type = (AttachmentType<Object>) NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            var serializer = type == null ? null : (IAttachmentSerializer<Tag, Object>) type.serializer();
            if (serializer != null) setData(type, serializer.read(this, tag.get(key), registries));
        }
    }

    /**
     * Null data is stored as given; the game throws on null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> @Nullable T setData(AttachmentType<T> type, T data) {
        return (T) _attachments.put(type, data);
    }
}
