/*
 * Provides Mojang codecs for int arrays, chunk positions and fluid tanks, and helpers that build
 * single RecordCodecBuilder fields for container contents. Each helper reads a container from the
 * owning object through a supplied function and encodes a copy of its contents. On decode, the
 * helper yields only the raw list or array, which the record's constructor must turn back into a
 * container. Item and fluid variants go through containerOf and differ only in the element codec.
 */
package tv.melsatra.xycraft.core.utils.serialization;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import tv.melsatra.xycraft.core.container.energy.EnergyContainer;
import tv.melsatra.xycraft.core.container.item.ItemContainer;
import tv.melsatra.xycraft.core.container.resource.IResourceContainer;
import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.utils.protocontainer.FluidResource;
import tv.melsatra.xycraft.core.utils.protocontainer.IResource;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;

public final class CommonCodecs {
    /**
     * Decoding collects the int stream into a new array; encoding streams the array's elements
     * back out.
     */
    public static final Codec<int[]> IntArrayCodec = Codec.INT_STREAM.xmap(IntStream::toArray, Arrays::stream);
    /**
     * Stored as a map with "x" and "z" entries and rebuilt through the ChunkPos(int, int)
     * constructor.
     */
    public static final Codec<ChunkPos> ChunkPosCodec = RecordCodecBuilder.create(builder -> builder.group(
            Codec.INT.fieldOf("x").forGetter(data -> data.x),
            Codec.INT.fieldOf("z").forGetter(data -> data.z)
    ).apply(builder, ChunkPos::new));
    /**
     * Only the fluid and the capacity are stored, so a decoded tank has nothing but what the
     * capacity-only constructor gives it plus the saved fluid.
     */
    public static final Codec<FluidTank> FluidTankCodec = RecordCodecBuilder.create(builder -> builder.group(
            CodecUtils.Codecs.FLUID_STACK_OPTIONAL.fieldOf("fluid").forGetter(FluidTank::getFluid),
            Codec.INT.fieldOf("capacity").forGetter(FluidTank::getCapacity)
    ).apply(builder, (fluidStack, capacity) -> {
        // The capacity must be set first because it comes only from the constructor; the saved
        // fluid is then put in with setFluid rather than fill.
        FluidTank tank = new FluidTank(capacity);
        tank.setFluid(fluidStack);
        return tank;
    }));
    /**
     * The value type must implement this so that recordCodec can reach its inventory when
     * encoding.
     */
    public interface IItemContainerHolder {
        ItemContainer getInventory();
    }

    /**
     * The inventory is written under the given key as a list of optional item stacks, so empty
     * slots stay in the list and keep their positions.
     */
    public static <T extends IItemContainerHolder> RecordCodecBuilder<T, List<ItemStack>> recordCodec(String key) {
        return CodecUtils.Codecs.ITEM_STACK_OPTIONAL.listOf()
                .fieldOf(key)
                .forGetter(data -> data.getInventory().copyToList());
    }
    /**
     * The container is copied to a list on encode, and the getter pulls it from the attachment
     * through containerToStackList; decoding returns a NonNullList that the caller must load back
     * into a container.
     */
    public static <TAttachment, TResource extends IResource> RecordCodecBuilder<TAttachment, NonNullList<MutableResourceStack<TResource>>> containerOf(String key, Codec<MutableResourceStack<TResource>> codec, Function<TAttachment, IResourceContainer<TResource>> containerToStackList) {
        return NonNullList.codecOf(codec)
                .fieldOf(key)
                .forGetter(attachment -> containerToStackList.apply(attachment).copyToList());
    }
    public static <TAttachment> RecordCodecBuilder<TAttachment, NonNullList<MutableResourceStack<ItemResource>>> itemContainerOf(String key, Function<TAttachment, IResourceContainer<ItemResource>> containerToStackList) {
        return containerOf(key, MutableResourceStack.Codecs.OPTIONAL_ITEM_CODEC, containerToStackList);
    }
    public static <TAttachment> RecordCodecBuilder<TAttachment, NonNullList<MutableResourceStack<FluidResource>>> fluidContainerOf(String key, Function<TAttachment, IResourceContainer<FluidResource>> containerToStackList) {
        return containerOf(key, MutableResourceStack.Codecs.OPTIONAL_FLUID_CODEC, containerToStackList);
    }
    /**
     * Energy contents are written as the int array returned by copyContents, through
     * IntArrayCodec.
     */
    public static <TAttachment> RecordCodecBuilder<TAttachment, int[]> unitContainerOf(String key, Function<TAttachment, EnergyContainer> containerToStackList) {
        return IntArrayCodec
                .fieldOf(key)
                .forGetter(attachment -> containerToStackList.apply(attachment).copyContents());
    }
}
