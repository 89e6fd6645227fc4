/*
 * Rule that accepts block states whose contained fluid has a given NeoForge fluid type. The type
 * is coded by registry name under a fluid_type field. The water and lava shortcuts read the
 * built-in type holders when they are called, so those holders must already be bound.
 */
package tv.melsatra.xycraft.core.utils.rules;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jetbrains.annotations.NotNull;

public record FluidTypeRule(FluidType fluidType) implements IRule, FluidRuleGroup {
    public static final Supplier<MapCodec<FluidTypeRule>> Codec = Suppliers.memoize(() -> NeoForgeRegistries.FLUID_TYPES.byNameCodec().fieldOf("fluid_type").xmap(FluidTypeRule::new, FluidTypeRule::fluidType));

    public static FluidTypeRule water() { return new FluidTypeRule(NeoForgeMod.WATER_TYPE.value()); }
    public static FluidTypeRule lava() { return new FluidTypeRule(NeoForgeMod.LAVA_TYPE.value()); }

    /**
     * A state with no fluid reports the empty fluid type, so it matches only a rule for that type.
     */
    @Override public boolean matches(BlockState state) { return state.getFluidState().getFluidType().equals(fluidType()); }

    @Override public @NotNull IRuleType<?> getType() { return CoreRules.RuleFluidType.get(); }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FluidTypeRule rule) {
            return rule.fluidType().equals(fluidType());
        }
        return false;
    }
}
