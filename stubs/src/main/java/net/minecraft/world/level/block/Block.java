// Stand-in for the game's block (net.minecraft.world.level.block.Block): only what this project calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    public static final int UPDATE_LIMIT = 512;

    protected final StateDefinition<Block, BlockState> stateDefinition;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create(BlockState::new);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }

    /**
     * Always the first combination; the game lets a block set another default.
     */
    public final BlockState defaultBlockState() { return stateDefinition.any(); }

    // "block.<namespace>.<path>" of the block's registry id.
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.getNamespace() + "." + id.getPath();
    }

    // The default state with the values of the properties this block shares with the other state.
    public BlockState withPropertiesOf(BlockState other) {
        BlockState state = defaultBlockState();
        for (Property<?> property : other.getProperties()) {
            if (state.hasProperty(property)) state = copyValue(property, other, state);
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState copyValue(Property<T> property, BlockState from, BlockState to) {
        return to.setValue(property, from.getValue(property));
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    // Runtime ids of block states, given in the order they are first asked for.
    private static final List<BlockState> StateIds = new ArrayList<>();

    /**
     * Ids follow first-asked order, null included; the game fixes ids at registration and gives 0
     * for null.
     */
    public static int getId(BlockState state) {
        if (!StateIds.contains(state)) StateIds.add(state);
        return StateIds.indexOf(state);
    }

    /**
     * An unknown id throws IndexOutOfBoundsException here; the game gives air's default state.
     */
    public static BlockState stateById(int id) { return StateIds.get(id); }
}
