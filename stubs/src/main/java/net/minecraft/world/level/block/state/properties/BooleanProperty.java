// Stand-in for the game's true/false block state property (net.minecraft.world.level.block.state.properties.BooleanProperty): false first, so a default state holds false.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) {
        super(name);
    }

    public static BooleanProperty create(String name) { return new BooleanProperty(name); }

    @Override
    public List<Boolean> getPossibleValues() { return List.of(false, true); }
}
