/*
 * Rule that accepts any state whose block is in a block tag. The tag id is coded under a tag
 * field, and membership is looked up each time matches runs, not when the rule is decoded.
 */
package tv.melsatra.xycraft.core.utils.rules;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public record BlockTagRule(TagKey<Block> tag) implements IRule {

    public static final Supplier<MapCodec<BlockTagRule>> Codec = Suppliers.memoize(() -> TagKey.codec(Registries.BLOCK).fieldOf("tag").xmap(BlockTagRule::new, BlockTagRule::tag));

    @Override public boolean matches(BlockState state) { return state.is(tag()); }

    @Override public @NotNull IRuleType<?> getType() { return CoreRules.RuleBlockTag.get(); }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BlockTagRule rule) {
            // TagKey is a record, so two tags are equal when both registry and id are equal.
            return rule.tag().equals(tag);
        }
        return false;
    }
}
