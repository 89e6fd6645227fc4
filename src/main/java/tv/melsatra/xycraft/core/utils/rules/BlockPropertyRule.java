/*
 * Matches any block state that has the given property, whatever its value; a state without that
 * property fails.
 */
package tv.melsatra.xycraft.core.utils.rules;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.NotNull;

public record BlockPropertyRule<T extends Comparable<T>>(Property<T> property) implements IRule {
    @Override public boolean matches(BlockState state) { return state.hasProperty(property()); }

    @Override public @NotNull IRuleType<?> getType() { return null; }
}
