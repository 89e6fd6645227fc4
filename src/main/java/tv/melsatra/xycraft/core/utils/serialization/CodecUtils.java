package tv.melsatra.xycraft.core.utils.serialization;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.function.BiConsumer;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.fluids.FluidStack;

public final class CodecUtils {
    private CodecUtils() { }

    /**
     * Saves like the codec. Read for a holder (AttachmentType.codec(holder)), each decoded value
     * is handed that holder through the setter.
     */
    public static <T> Codec<T> holderWith(Codec<T> codec, BiConsumer<T, IAttachmentHolder> setter) {
        return new AttachmentType.HolderCodec<>() {
            @Override
            public <S> DataResult<S> encodeStart(DynamicOps<S> ops, T input) {
                return codec.encodeStart(ops, input);
            }

            @Override
            public <S> DataResult<T> parse(DynamicOps<S> ops, S input) {
                return codec.parse(ops, input);
            }

            @Override
            public Codec<T> forHolder(IAttachmentHolder holder) {
                return codec.xmap(value -> {
                    setter.accept(value, holder);
                    return value;
                }, value -> value);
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
