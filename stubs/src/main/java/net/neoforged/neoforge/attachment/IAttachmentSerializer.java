// Stand-in for the loader's attachment saver (net.neoforged.neoforge.attachment.IAttachmentSerializer): writes a value to a tag and reads it back for the holder it belongs to.
package net.neoforged.neoforge.attachment;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;

import org.jetbrains.annotations.Nullable;

public interface IAttachmentSerializer<S extends Tag, T> {
    T read(IAttachmentHolder holder, S tag, HolderLookup.Provider provider);

    // Null when there is nothing to save.
    @Nullable S write(T attachment, HolderLookup.Provider provider);
}
