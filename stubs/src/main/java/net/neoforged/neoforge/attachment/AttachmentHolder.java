// Stand-in for the loader's attachment store (net.neoforged.neoforge.attachment.AttachmentHolder): values kept in a map by type.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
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
            Codec<Object> codec = (Codec<Object>) entry.getKey().codec();
            ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(entry.getKey());
            if (codec == null || id == null) continue;
            if (tag == null) tag = new CompoundTag();
            tag.put(id.toString(), codec.encodeStart(NbtOps.INSTANCE, entry.getValue()).getOrThrow());
        }
        return tag;
    }

    // Reads back the attachments the tag holds under registry ids of saved attachment types.
    @SuppressWarnings("unchecked")
    public void deserializeAttachments(HolderLookup.Provider registries, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            AttachmentType<Object> type = (AttachmentType<Object>) NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            Codec<Object> codec = type == null ? null : type.codec(this);
            if (codec != null) setData(type, codec.parse(NbtOps.INSTANCE, tag.get(key)).getOrThrow());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> @Nullable T setData(AttachmentType<T> type, T data) {
        return (T) _attachments.put(type, data);
    }
}
