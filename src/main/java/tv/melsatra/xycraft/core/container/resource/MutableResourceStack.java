package tv.melsatra.xycraft.core.container.resource;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.NonNullList;

import tv.melsatra.xycraft.core.utils.protocontainer.FluidResource;
import tv.melsatra.xycraft.core.utils.protocontainer.IResource;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;

/**
 * A resource and its amount in one container slot. Containers change a slot by setting a new stack.
 */
public record MutableResourceStack<T extends IResource>(T resource, int amount) {
    public static <T extends IResource> MutableResourceStack<T> of(T resource, int amount) {
        return new MutableResourceStack<>(resource, amount);
    }

    public boolean isEmpty() {
        return resource.isEmpty() || amount <= 0;
    }

    /**
     * A fixed-size list with this stack in every slot.
     */
    public NonNullList<MutableResourceStack<T>> nonNullListOfSize(int size) {
        return NonNullList.withSize(size, this);
    }

    public interface Empty {
        MutableResourceStack<ItemResource> ITEM = of(ItemResource.EMPTY, 0);
        MutableResourceStack<FluidResource> FLUID = of(FluidResource.EMPTY, 0);
    }

    /**
     * Empty stacks are written like any other: the empty resource with amount 0.
     */
    public interface Codecs {
        Codec<MutableResourceStack<ItemResource>> OPTIONAL_ITEM_CODEC = codec(ItemResource.OPTIONAL_CODEC);
        Codec<MutableResourceStack<FluidResource>> OPTIONAL_FLUID_CODEC = codec(FluidResource.OPTIONAL_CODEC);

        private static <T extends IResource> Codec<MutableResourceStack<T>> codec(Codec<T> resourceCodec) {
            return RecordCodecBuilder.create(builder -> builder.group(
                    resourceCodec.fieldOf("id").forGetter(MutableResourceStack::resource),
                    Codec.INT.fieldOf("amount").forGetter(MutableResourceStack::amount)
            ).apply(builder, MutableResourceStack::new));
        }
    }
}
