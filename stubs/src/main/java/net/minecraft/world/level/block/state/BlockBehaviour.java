// Stand-in for the game's block behaviour (net.minecraft.world.level.block.state.BlockBehaviour): only what this project calls.
package net.minecraft.world.level.block.state;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public float defaultDestroyTime() { return properties._destroyTime; }

    public FeatureFlagSet requiredFeatures() { return properties._requiredFeatures; }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {}

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected FluidState getFluidState(BlockState state) { return new FluidState(Fluids.EMPTY); }

    public static class Properties {
        private float _destroyTime;
        private boolean _requiresCorrectToolForDrops;
        private boolean _hasCollision = true;
        private boolean _isAir;
        private Supplier<? extends Block> _lootFrom;
        /**
         * No required features by default here; the game's default is the vanilla feature set.
         */
        private FeatureFlagSet _requiredFeatures = new FeatureFlagSet(Set.of());

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties from = block.properties, copy = new Properties();
            copy._destroyTime = from._destroyTime;
            copy._requiresCorrectToolForDrops = from._requiresCorrectToolForDrops;
            copy._hasCollision = from._hasCollision;
            copy._isAir = from._isAir;
            copy._lootFrom = from._lootFrom;
            copy._requiredFeatures = from._requiredFeatures;
            return copy;
        }

        public Properties destroyTime(float destroyTime) {
            _destroyTime = destroyTime;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            _requiresCorrectToolForDrops = true;
            return this;
        }

        /**
         * Only clears collision; the game's noCollission also stops the block occluding.
         */
        public Properties noCollission() {
            _hasCollision = false;
            return this;
        }

        public Properties air() {
            _isAir = true;
            return this;
        }

        public Properties lootFrom(Supplier<? extends Block> block) {
            _lootFrom = block;
            return this;
        }

        public Properties requiredFeatures(FeatureFlag... flags) {
            _requiredFeatures = new FeatureFlagSet(Set.of(flags));
            return this;
        }

        boolean hasCollision() { return _hasCollision; }

        boolean isAir() { return _isAir; }
    }
}
