// Stand-in for the game's block state property (net.minecraft.world.level.block.state.properties.Property): a name and its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String _name;

    protected Property(String name) {
        _name = name;
    }

    public String getName() { return _name; }

    public abstract List<T> getPossibleValues();

    public String getName(T value) { return value.toString(); }

    public Optional<T> getValue(String name) { return getPossibleValues().stream().filter(value -> getName(value).equals(name)).findFirst(); }
}
