// Stand-in for the game's block state (net.minecraft.world.level.block.state.BlockState): a block and its property values; each block keeps one shared instance per combination.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    // {"Name": block id, "Properties": {property name: value name}}; unknown properties are skipped when read.
    public static final Codec<BlockState> CODEC = RecordCodecBuilder.create(builder -> builder.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("Name").forGetter(BlockState::getBlock),
            Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf("Properties", Map.of()).forGetter(BlockState::valueNames)
    ).apply(builder, BlockState::fromValueNames));

    private final Block _block;
    private final Map<Property<?>, Comparable<?>> _values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        _block = block;
        _values = values;
    }

    public Block getBlock() { return _block; }

    public boolean is(Block block) { return _block == block; }

    public boolean is(TagKey<Block> tag) { return tag.contains(_block); }

    public Set<Property<?>> getProperties() { return _values.keySet(); }

    public boolean hasProperty(Property<?> property) { return _values.containsKey(property); }

    /**
     * An absent property gives null here; the game throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) _values.get(property); }

    /**
     * Scans every combination for the match; an absent property or disallowed value throws
     * NoSuchElementException here, where the game throws IllegalArgumentException.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(_values);
        values.put(property, value);
        return _block.getStateDefinition().getPossibleStates().stream().filter(state -> state._values.equals(values)).findFirst().orElseThrow();
    }

    public boolean isAir() { return _block.properties.isAir(); }

    public boolean hasBlockEntity() { return _block instanceof EntityBlock; }

    // Blocks here are full cubes unless they have no collision.
    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return _block.properties.hasCollision(); }

    public FluidState getFluidState() { return _block.getFluidState(this); }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { _block.onPlace(this, level, pos, oldState, movedByPiston); }

    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { _block.onRemove(this, level, pos, newState, movedByPiston); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, String> valueNames() {
        Map<String, String> names = new LinkedHashMap<>();
        _values.forEach((property, value) -> names.put(property.getName(), ((Property) property).getName(value)));
        return names;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState fromValueNames(Block block, Map<String, String> names) {
        BlockState state = block.defaultBlockState();
        for (Property property : state.getProperties()) {
            Optional<Comparable> value = Optional.ofNullable(names.get(property.getName())).flatMap(property::getValue);
            if (value.isPresent()) state = state.setValue(property, value.get());
        }
        return state;
    }
}
