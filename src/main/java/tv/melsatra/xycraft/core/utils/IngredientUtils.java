/*
 * Builds NeoForge intersection ingredients that only match items carrying every given tag.
 * withColor narrows a tag to items that also carry the colour tag chosen for the given
 * CustomColors value.
 */
package tv.melsatra.xycraft.core.utils;

import java.util.Arrays;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.crafting.IntersectionIngredient;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.content.Tag;
import tv.melsatra.xycraft.core.content.XyCraftTags;

public final class IngredientUtils {
    private IngredientUtils() { }

    @SafeVarargs
    public static Ingredient composite(TagKey<Item>... tags) {
        return IntersectionIngredient.of(Arrays.stream(tags).map(Ingredient::of).toArray(Ingredient[]::new));
    }

    /**
     * Resolves each Tag wrapper to its TagKey before building one ingredient per tag.
     */
    @SafeVarargs
    public static Ingredient composite(Tag<Item>... tags) {
        return IntersectionIngredient.of(Arrays.stream(tags).map(Tag::tag).map(Ingredient::of).toArray(Ingredient[]::new));
    }

    public static Ingredient withColor(Tag<Item> tag, CustomColors color) {
        return composite(tag, XyCraftTags.Items.XyColor.get(color));
    }
}
