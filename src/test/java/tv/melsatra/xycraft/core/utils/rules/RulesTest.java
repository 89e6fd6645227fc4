/*
 * Checks the five registered rule types. Each must write a predicate_type naming its registry key
 * and come back equal through both the codec and the network SerDes. Each must also match the
 * right block states. The static block binds the lamps tag and the water fluid tag. It registers
 * CoreRules through a fresh event bus only while its registry is still empty, so a run after
 * another test that filled it registers nothing more.
 */
package tv.melsatra.xycraft.core.utils.rules;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.content.blocks.XyBlockTest;

class RulesTest {
    /**
     * Reports NeoForge's water FluidType, which FluidTypeRule.water matches on.
     */
    private static final Fluid Water = new Fluid() {
        @Override public FluidType getFluidType() { return NeoForgeMod.WATER_TYPE.value(); }
    };
    /**
     * Registered under rules_test:lamp in the block registry; the BlockRule, BlockTagRule and
     * BlockStateRule built on it go through the codec round trips.
     */
    private static final Block Lamp = BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("rules_test", "lamp"), XyBlockTest.withProperties(XyBlockTest.Lit));
    /**
     * Returns a fluid state holding Water, so fluid rules can match a plain block.
     */
    private static final Block Pond = new Block(BlockBehaviour.Properties.of()) {
        @Override protected FluidState getFluidState(BlockState state) { return new FluidState(Water); }
    };
    private static final TagKey<Block> Lamps = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("rules_test", "lamps"));
    /**
     * Unlit and Lit are two states of the same Lamp that differ only in the Lit property.
     */
    private static final BlockState Lit = Lamp.defaultBlockState().setValue(XyBlockTest.Lit, true), Unlit = Lit.setValue(XyBlockTest.Lit, false), Stone = Blocks.STONE.defaultBlockState();

    static {
        Lamps.bind(List.of(Lamp));
        FluidTags.WATER.bind(List.of(Water));
        if (CoreRules.RegistryBuilder.entrySet().isEmpty()) {
            IEventBus bus = BusBuilder.builder().build();
            CoreRules.Instance.register(bus);
            bus.post(new NewRegistryEvent());
            bus.post(new RegisterEvent(CoreRules.RegistryBuilder));
        }
    }

    @Test
    void codecWritesPredicateTypeAndEachOfTheFiveRuleTypesRoundTrips() {
        assertEquals(5, CoreRules.RegistryBuilder.entrySet().size());
        for (IRule rule : List.of(new BlockRule(Lamp), new BlockTagRule(Lamps), new BlockStateRule(Unlit), FluidTypeRule.water(), FluidTagRule.water())) {
            JsonElement json = IRule.CODEC.encodeStart(JsonOps.INSTANCE, rule).getOrThrow();
            // The predicate_type field equals the registry key of the rule's type.
            assertEquals(CoreRules.RegistryBuilder.getKey(rule.getType()).toString(), json.getAsJsonObject().get("predicate_type").getAsString());
            assertEquals(rule, IRule.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            IRule.SerDes.serialize(buf, rule);
            assertEquals(rule, IRule.SerDes.deserialize(buf));
        }
    }

    @Test
    void rulesMatchTheirBlockStates() {
        BlockState pond = Pond.defaultBlockState();
        // BlockRule matches every state of Lamp, lit or unlit.
        assertEquals(List.of(true, true, false), matches(new BlockRule(Lamp), Lit, Unlit, Stone));
        assertEquals(List.of(true, false), matches(new BlockTagRule(Lamps), Lit, Stone));
        // BlockStateRule needs the exact state, so Unlit fails.
        assertEquals(List.of(true, false), matches(new BlockStateRule(Lit), Lit, Unlit));
        // BlockPropertyRule matches any state that has the property, even when it is false; stone
        // does not have it.
        assertEquals(List.of(true, false), matches(new BlockPropertyRule<>(XyBlockTest.Lit), Unlit, Stone));
        // The pond matches through its fluid state.
        assertEquals(List.of(true, false), matches(FluidTypeRule.water(), pond, Stone));
        // Neither stone nor the lamp holds water.
        assertEquals(List.of(true, false, false), matches(FluidTagRule.water(), pond, Stone, Lit));
        // The lava tag does not match the water pond.
        assertEquals(List.of(false), matches(FluidTagRule.lava(), pond));
    }

    /**
     * Returns one result for each state, in argument order.
     */
    private static List<Boolean> matches(IRule rule, BlockState... states) {
        return Stream.of(states).map(rule::matches).toList();
    }
}
