// Stand-in for the mod loader's intersection ingredient (net.neoforged.neoforge.common.crafting.IntersectionIngredient): the items every given ingredient holds.
package net.neoforged.neoforge.common.crafting;

import java.util.Arrays;

import net.minecraft.world.item.crafting.Ingredient;

public final class IntersectionIngredient {
    private IntersectionIngredient() {}

    public static Ingredient of(Ingredient... ingredients) {
        return new Ingredient(ingredients[0].items().stream().filter(item -> Arrays.stream(ingredients).allMatch(ingredient -> ingredient.items().contains(item))).toList());
    }
}
