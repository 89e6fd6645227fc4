package tv.melsatra.xycraft.core.utils.serialization;

import com.mojang.serialization.Codec;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;
import net.neoforged.neoforge.fluids.FluidStack;

public final class CodecUtils {
    private CodecUtils() { }

    /**
     * Saves the value as the codec writes it to NBT. Each value read back is handed the holder it
     * is read for through the setter.
     */
    public static <T> IAttachmentSerializer<Tag, T> holderWith(Codec<T> codec, BiConsumer<T, IAttachmentHolder> setter) {
        return new IAttachmentSerializer<>() {
            @Override
            public T read(IAttachmentHolder holder, Tag tag, HolderLookup.Provider provider) {
                final T value = codec.parse(NbtOps.INSTANCE, tag).getOrThrow();
                setter.accept(value, holder);
                return value;
            }

            @Override
            public Tag write(T attachment, HolderLookup.Provider provider) {
                return codec.encodeStart(NbtOps.INSTANCE, attachment).getOrThrow();
            }
        };
    }

    public interface Codecs {
        /**
         * Empty stacks are kept, so slot positions survive.
         */
        Codec<ItemStack> ITEM_STACK_OPTIONAL = ItemStack.OPTIONAL_CODEC;
        Codec<FluidStack> FLUID_STACK_OPTIONAL = FluidStack.OPTIONAL_CODEC;
    }
}
