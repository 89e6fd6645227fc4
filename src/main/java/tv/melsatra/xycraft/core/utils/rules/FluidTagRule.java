/*
 * Rule that accepts block states whose contained fluid is in a fluid tag. A waterlogged block
 * therefore matches the water tag just as a water source does. The tag id is coded under a tag
 * field, and the water and lava shortcuts build rules for the vanilla tags.
 */
package tv.melsatra.xycraft.core.utils.rules;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.NotNull;

public record FluidTagRule(TagKey<Fluid> tag) implements IRule, FluidRuleGroup {
    public static final Supplier<MapCodec<FluidTagRule>> Codec = Suppliers.memoize(() -> TagKey.codec(Registries.FLUID).fieldOf("tag").xmap(FluidTagRule::new, FluidTagRule::tag));

    public static FluidTagRule water() { return new FluidTagRule(FluidTags.WATER); }
    public static FluidTagRule lava() { return new FluidTagRule(FluidTags.LAVA); }

    /**
     * Checks the fluid held by the state, not the block itself.
     */
    @Override public boolean matches(BlockState state) { return state.getFluidState().is(tag()); }

    @Override public @NotNull IRuleType<?> getType() { return CoreRules.RuleFluidTag.get(); }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FluidTagRule rule) {
            return tag().equals(rule.tag());
        }
        return false;
    }
}
