/*
 * Wraps an item as a resource with no count. of turns a stack into a resource, toStack builds a
 * stack of a given count back from it, and the two codecs carry the item through the item registry
 * for saves and for network buffers.
 */
package tv.melsatra.xycraft.core.utils.protocontainer;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * What an item stack holds apart from its count. Air is the empty resource.
 */
public record ItemResource(Item item) implements IResource {
    public static final ItemResource EMPTY = new ItemResource(Items.AIR);
    public static final Codec<ItemResource> OPTIONAL_CODEC = BuiltInRegistries.ITEM.byNameCodec().xmap(ItemResource::new, ItemResource::item);
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemResource> OPTIONAL_STREAM_CODEC = ByteBufCodecs.registry(Registries.ITEM).map(ItemResource::new, ItemResource::item);

    public static ItemResource of(ItemStack stack) {
        // isEmpty is tested first, so a stack whose count is zero, not only air, maps to EMPTY,
        // and isEmpty on the result agrees with the stack.
        return stack.isEmpty() ? EMPTY : new ItemResource(stack.getItem());
    }

    public ItemStack toStack(int count) {
        return new ItemStack(item, count);
    }

    public ItemStack toStack() {
        return toStack(1);
    }

    public int getMaxStackSize() {
        return item.getDefaultMaxStackSize();
    }

    @Override
    public boolean isEmpty() {
        return item == Items.AIR;
    }
}
