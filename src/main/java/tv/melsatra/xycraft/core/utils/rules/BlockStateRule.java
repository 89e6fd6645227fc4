/*
 * Rule that accepts exactly one block state, including all its property values. It is encoded
 * under a block_state field with the vanilla block state codec.
 */
package tv.melsatra.xycraft.core.utils.rules;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public record BlockStateRule(BlockState state) implements IRule {
    public static final Supplier<MapCodec<BlockStateRule>> Codec = Suppliers.memoize(() -> net.minecraft.world.level.block.state.BlockState.CODEC.fieldOf("block_state").xmap(BlockStateRule::new, BlockStateRule::state));

    /**
     * The parameter shadows the record component, so state() is the stored state. The comparison
     * is by reference, so it succeeds only for that same instance.
     */
    @Override public boolean matches(net.minecraft.world.level.block.state.BlockState state) { return state() == state; }

    @Override public @NotNull IRuleType<?> getType() { return CoreRules.RuleBlockState.get(); }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BlockStateRule rule) {
            return state().equals(rule.state());
        }
        return false;
    }
}
