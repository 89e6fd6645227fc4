/*
 * Base block that always requires the correct tool for drops and takes vanilla stone's destroy
 * time. It can link to a server block tick system and to capability invalidation through two
 * protected registration calls, which must run before a block is placed for the hooks to act.
 * Placing a block or random ticking it adds its position to the system on the server. Removing it,
 * through onRemove or the static clean path, takes the position out again. Hover text adds lines
 * from ITooltipProvider subclasses and a red marker for experimental blocks, and WithEntity builds
 * its block entity through a supplied factory.
 */
package tv.melsatra.xycraft.core.content.blocks;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.content.systems.LevelSystemBase;
import tv.melsatra.xycraft.core.content.systems.ServerBlockTickSystem;

public class XyBlock extends Block {
    /**
     * Null unless a subclass calls registerSystem, and every hook checks for null before resolving
     * the holder.
     */
    protected DeferredHolder<LevelSystemBase<?>, ? extends ServerBlockTickSystem<?>> _system;
    private boolean hasCapability;

    public XyBlock(BlockBehaviour.Properties pProperties) {
        // Whatever the passed properties say, the destroy time is overwritten with stone's and
        // drops need the proper tool.
        super(pProperties.requiresCorrectToolForDrops().destroyTime(Blocks.STONE.defaultDestroyTime()));
        _system = null;
    }

    public String getToolTipKey() {
        return getDescriptionId() + ".tooltip";
    }

    /**
     * For example, description id block.x.y with variant 2 gives block.x.y.tooltip.2.
     */
    public String getToolTipKey(int variant) {
        return getToolTipKey() + "." + variant;
    }

    protected <T extends ServerBlockTickSystem<?>> void registerSystem(DeferredHolder<LevelSystemBase<?>, T> system) {
        _system = system;
    }

    protected void registerHasCapability() {
        hasCapability = true;
    }

    @Override
    public void onPlace(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pOldState, boolean pIsMoving) {
        // Positions are only tracked on the server level, so the client side leaves the system
        // untouched.
        if (_system != null && pLevel instanceof ServerLevel serverLevel)
            _system.get().add(serverLevel, pPos);
        if (hasCapability)
            pLevel.invalidateCapabilities(pPos);
    }

    @Override
    public void onRemove(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
        if (_system != null && pLevel instanceof ServerLevel serverLevel)
            _system.get().remove(serverLevel, pPos);
        if (hasCapability)
            pLevel.invalidateCapabilities(pPos);
    }

    /**
     * Entry point for callers that hold a plain Block: blocks other than XyBlock are ignored, and
     * an XyBlock unregisters without going through Block.onRemove.
     */
    public static void clean(Block block, ServerLevel level, BlockPos.MutableBlockPos workerPos) {
        if (block instanceof XyBlock xyBlock) xyBlock.cleanRemove(level, workerPos);
    }

    /**
     * Same cleanup as onRemove, but the level is already known to be a ServerLevel, so no
     * instanceof check is needed.
     */
    protected void cleanRemove(ServerLevel pLevel, BlockPos pPos) {
        if (_system != null) _system.get().remove(pLevel, pPos);
        if (hasCapability) pLevel.invalidateCapabilities(pPos);
    }

    @Override
    public void randomTick(@NotNull BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        // Each random tick re-adds the position to the system, so tracking does not rest on
        // onPlace alone.
        if (_system != null) _system.get().add(pLevel, pPos);
    }

    @Override
    public void appendHoverText(@NotNull ItemStack pStack, @NotNull Item.TooltipContext pContext, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pTooltipFlag) {
        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
        // Subclass tooltip lines come after the vanilla lines and before the experimental marker.
        if (this instanceof ITooltipProvider tooltipProvider)
            tooltipProvider.appendToolTip(pStack, pContext, pTooltipComponents, pTooltipFlag);
        if (FeatureFlags.isExperimental(this.requiredFeatures()))
            pTooltipComponents.add(XyCore.Experimental.copy().withColor(0xFFCC2222));
    }

    /**
     * Block with a block entity: each newBlockEntity call goes to the factory given at
     * construction, so the factory chooses the entity class and its synced attachments.
     */
    public static abstract class WithEntity extends XyBlock implements EntityBlock {
        private final BiFunction<BlockPos, BlockState, XyBlockEntity> entityFactory;

        public WithEntity(BlockBehaviour.Properties pProperties, BiFunction<BlockPos, BlockState, XyBlockEntity> entityFactory) {
            super(pProperties);
            this.entityFactory = entityFactory;
        }

        @Nullable
        @Override
        public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
            return entityFactory.apply(pPos, pState);
        }
    }
}
