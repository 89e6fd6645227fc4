/*
 * Rule that accepts every state of one block. It is read and written through a map codec whose
 * single block field holds the block's registry name.
 */
package tv.melsatra.xycraft.core.utils.rules;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public record BlockRule(Block block) implements IRule {
    /**
     * Built on the first get() and cached after that, so the block registry's codec is not read
     * while the class loads.
     */
    public static final Supplier<MapCodec<BlockRule>> Codec = Suppliers.memoize(() -> BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").xmap(BlockRule::new, BlockRule::block));

    @Override public boolean matches(BlockState state) { return state.is(block()); }

    @Override public @NotNull IRuleType<?> getType() { return CoreRules.RuleBlock.value(); }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BlockRule rule) {
            // Blocks are compared by identity, because each registered block exists as one
            // instance.
            return block() == rule.block();
        }
        return false;
    }
}
