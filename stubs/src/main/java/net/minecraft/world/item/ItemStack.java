// Stand-in for the game's item stack (net.minecraft.world.item.ItemStack): only what this project calls.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.capabilities.ItemCapability;

import org.jetbrains.annotations.Nullable;

/**
 * An item and a count. Stacks here carry no data components (nothing in the project gives a stack
 * any), so two stacks of one item always have the same components.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    // An empty stack is written as air with count 0.
    public static final Codec<ItemStack> OPTIONAL_CODEC = RecordCodecBuilder.create(builder -> builder.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
            Codec.INT.fieldOf("count").forGetter(ItemStack::getCount)
    ).apply(builder, ItemStack::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        ByteBufCodecs.registry(Registries.ITEM).encode(buf, stack.getItem());
        buf.writeVarInt(stack.getCount());
    }, buf -> new ItemStack(ByteBufCodecs.registry(Registries.ITEM).decode(buf), buf.readVarInt()));

    private final Item _item;
    private int _count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        _item = item;
        _count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : _item; }

    public Stream<TagKey<Item>> getTags() { return TagKey.tagsOf(getItem()); }

    public int getCount() { return isEmpty() ? 0 : _count; }

    public void setCount(int count) { _count = count; }

    public boolean isEmpty() { return _item == Items.AIR || _count <= 0; }

    public int getMaxStackSize() { return _item.getDefaultMaxStackSize(); }

    public void grow(int amount) { setCount(_count + amount); }

    public void shrink(int amount) { grow(-amount); }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(_item, count); }

    // Takes up to amount off this stack and returns it as a new stack.
    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public <T> @Nullable T getCapability(ItemCapability<T, @Nullable Void> capability) { return capability.getCapability(this, null); }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem();
    }
}
