// Stand-in for the game's observer block (net.minecraft.world.level.block.ObserverBlock): only its powered state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ObserverBlock extends Block {
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");

    public ObserverBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Only POWERED is added, giving two states; the game's observer also has FACING, twelve in
     * all.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(POWERED); }
}
