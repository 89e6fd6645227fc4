// Stand-in for the game's recipe ingredient (net.minecraft.world.item.crafting.Ingredient): a list of items, sent by id.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Ingredient {
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ByteBufCodecs.list(ByteBufCodecs.registry(Registries.ITEM)).map(Ingredient::new, Ingredient::items);

    private final List<Item> _items;

    public Ingredient(List<Item> items) {
        _items = items;
    }

    public List<Item> items() { return _items; }

    // The items registered now that the tag holds.
    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(BuiltInRegistries.ITEM.entrySet().stream().map(Map.Entry::getValue).filter(tag::contains).toList());
    }
}
