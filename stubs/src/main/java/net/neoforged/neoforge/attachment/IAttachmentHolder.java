// Stand-in for the loader's attachment holder (net.neoforged.neoforge.attachment.IAttachmentHolder): only what this project calls.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public interface IAttachmentHolder {
    // The holder's value of the type, made by the type's factory on first use.
    <T> T getData(AttachmentType<T> type);

    // Returns the value held before.
    <T> @Nullable T setData(AttachmentType<T> type, T data);

    default <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }

    default <T> @Nullable T setData(Supplier<AttachmentType<T>> type, T data) { return setData(type.get(), data); }
}
