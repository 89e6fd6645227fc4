/*
 * Common contract for block state rules, with one codec covering every registered kind.
 */
package tv.melsatra.xycraft.core.utils.rules;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;

public interface IRule {
    /**
     * On write, puts the type's registry name in predicate_type next to the rule's own fields; on
     * read, that name selects the codec.
     */
    Codec<IRule> CODEC = CoreRules.RegistryBuilder.byNameCodec().dispatch("predicate_type", IRule::getType, IRuleType::codec);
    BinarySerializer<IRule> SerDes = BinarySerializer.of((buf, value) -> buf.writeJsonWithCodec(CODEC, value), buf -> buf.readJsonWithCodec(CODEC));

    boolean matches(BlockState state);

    @NotNull IRuleType<?> getType();
}
