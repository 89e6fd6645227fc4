/*
 * Tests XyBlock and XyBlockEntity. It covers tooltip keys built from the description id, position
 * tracking through a registered level system, hover text from tooltip providers followed by an
 * experimental warning, block-entity creation with selective attachment sync, menu display names,
 * and state merging with BlockStateUtils. The static fields register one tracked block and two
 * integer attachments once per class load. flag and withProperties let tests build blocks with
 * boolean properties on the fly.
 */
package tv.melsatra.xycraft.core.content.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.content.systems.LevelSystemsTest;
import tv.melsatra.xycraft.core.utils.BlockStateUtils;

public class XyBlockTest {
    /**
     * The experimental feature flag is what adds the warning line to the hover text. Registering
     * LevelSystemsTest.Placed makes placement, removal and random ticks report the position to
     * that system.
     */
    static final class TrackedBlock extends XyBlock implements ITooltipProvider {
        TrackedBlock() {
            super(BlockBehaviour.Properties.of().requiredFeatures(FeatureFlags.EXPERIMENTAL));
            registerSystem(LevelSystemsTest.Placed);
        }

        @Override public void appendToolTip(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) { tooltip.add(Component.literal("provided")); }
    }

    public static final Property<Boolean> Lit = flag("lit"), Open = flag("open"), Powered = flag("powered");
    private static final XyBlock Tracked = BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("block_test", "tracked"), new TrackedBlock());
    /**
     * Both attachments default to 0 and serialize as ints; only Synced is later handed to entities
     * as an attachment to sync.
     */
    private static final AttachmentType<Integer> Synced = attachment("synced"), Unsynced = attachment("unsynced");
    /**
     * An empty provider stands in for the registry access that update tags ask for.
     */
    private static final HolderLookup.Provider Registries = new HolderLookup.Provider() {};
    private static final BlockPos Pos = new BlockPos(7, 8, 9);
    private static final BlockState Stone = Blocks.STONE.defaultBlockState();

    private static AttachmentType<Integer> attachment(String name) {
        return NeoForgeRegistries.ATTACHMENT_TYPES.register(ResourceLocation.fromNamespaceAndPath("block_test", name), AttachmentType.builder(() -> 0).serialize(Codec.INT).build());
    }

    private static Property<Boolean> flag(String name) {
        // Only getPossibleValues is overridden, listing true and then false.
        return new Property<>(name) {
            @Override public List<Boolean> getPossibleValues() { return List.of(true, false); }
        };
    }

    public static Block withProperties(Property<?>... stateProperties) {
        return new Block(BlockBehaviour.Properties.of()) {
            // Every given property goes into the state definition, so the block's states span all
            // their value combinations.
            @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(stateProperties); }
        };
    }

    @Test
    void tooltipKeysFollowTheDescriptionId() {
        // The key is "block." plus namespace and path plus ".tooltip", and the numbered form
        // appends ".2".
        assertEquals("block.block_test.tracked.tooltip", Tracked.getToolTipKey());
        assertEquals("block.block_test.tracked.tooltip.2", Tracked.getToolTipKey(2));
    }

    @Test
    void placingAndRemovingTracksThePositionOnServerLevelsOnly() {
        var system = LevelSystemsTest.Placed.get();
        ServerLevel level = new ServerLevel();
        // Placing on a ServerLevel adds Pos, replacing it with air removes it, and a random tick
        // adds it again.
        level.setBlock(Pos, Tracked.defaultBlockState(), 3);
        assertEquals(Set.of(Pos), system.getLevelData(level));
        level.setBlock(Pos, Blocks.AIR.defaultBlockState(), 3);
        assertEquals(Set.of(), system.getLevelData(level));
        Tracked.randomTick(Tracked.defaultBlockState(), level, Pos, RandomSource.create());
        assertEquals(Set.of(Pos), system.getLevelData(level));
        // Added has two entries, one from the first placement and one from the random tick.
        // Placing in the plain Level adds none.
        new Level(true).setBlock(Pos, Tracked.defaultBlockState(), 3);
        assertEquals(2, system.Added.size());
    }

    @Test
    void hoverTextAddsProviderLinesThenTheExperimentalLine() {
        List<Component> tooltip = new ArrayList<>(), plain = new ArrayList<>();
        Tracked.appendHoverText(ItemStack.EMPTY, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        // The provider's line comes first and the experimental warning second.
        assertEquals(List.of("provided", "xycraft.warning.experimental"), tooltip.stream().map(Component::getString).toList());
        // The warning is colored 0xFFCC2222, a fully opaque red.
        assertEquals(0xFFCC2222, ((MutableComponent) tooltip.get(1)).getColor());
        // A plain XyBlock with no feature flag and no provider adds nothing.
        new XyBlock(BlockBehaviour.Properties.of()).appendHoverText(ItemStack.EMPTY, Item.TooltipContext.EMPTY, plain, TooltipFlag.NORMAL);
        assertEquals(List.of(), plain);
    }

    @Test
    void entitiesAreMadeAndNamedAndSyncOnlyTheListedAttachments() {
        // The factory passes Synced as the only synced attachment.
        XyBlock.WithEntity block = new XyBlock.WithEntity(BlockBehaviour.Properties.of(), (pos, state) -> new XyBlockEntity(null, pos, state, Synced)) {};
        XyBlockEntity sent = (XyBlockEntity) block.newBlockEntity(Pos, Stone), received = new XyBlockEntity(null, Pos, Stone, Synced), plain = new XyBlockEntity(null, Pos, Stone);
        assertEquals(Pos, sent.getBlockPos());
        sent.setData(Synced, 5);
        sent.setData(Unsynced, 7);
        CompoundTag tag = sent.getUpdateTag(Registries);
        // The update tag holds only the synced attachment's id as a key, and Unsynced's 7 is left
        // out.
        assertEquals(Set.of("block_test:synced"), tag.getAllKeys());
        received.handleUpdateTag(tag, Registries);
        // Applying the tag on another entity restores the synced value of 5.
        assertEquals(5, received.getData(Synced));
        plain.setData(Unsynced, 7);
        // An entity with no synced attachments sends an empty update tag even when it holds data.
        assertTrue(plain.getUpdateTag(Registries).isEmpty());

        XyBlockEntity.WithMenu menu = new XyBlockEntity.WithMenu(null, Pos, Stone) {};
        // With no key set the name is "Unnamed". setDisplayKey returns the entity for chaining,
        // and the name then reads as the key.
        assertEquals("Unnamed", menu.getDisplayName().getString());
        assertEquals("container.test", menu.setDisplayKey("container.test").getDisplayName().getString());
    }

    @Test
    void combineStatesCopiesOnlyTheSharedProperties() {
        // The source state has Lit and Open, both false, while the target block has Lit and
        // Powered.
        BlockState from = withProperties(Lit, Open).defaultBlockState().setValue(Lit, false).setValue(Open, false);
        Block target = withProperties(Lit, Powered);
        BlockState combined = BlockStateUtils.combineStates(target.defaultBlockState().setValue(Powered, false), from);
        // Lit=false is copied from the source and the target keeps Powered=false, which gives the
        // same state instance as the target default with Lit false. Open is dropped because the
        // target lacks it.
        assertSame(target.defaultBlockState().setValue(Lit, false), combined);
        assertFalse(combined.hasProperty(Open));
    }
}
