// Stand-in for the game's state definition (net.minecraft.world.level.block.state.StateDefinition): every combination of an owner's property values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final List<S> _states;

    private StateDefinition(List<S> states) {
        _states = states;
    }

    public List<S> getPossibleStates() { return _states; }

    public S any() { return _states.getFirst(); }

    public static class Builder<O, S> {
        private final O _owner;
        private final List<Property<?>> _properties = new ArrayList<>();

        public Builder(O owner) {
            _owner = owner;
        }

        /**
         * Accepts anything; the game throws for a duplicate or invalid name or fewer than two
         * values.
         */
        public Builder<O, S> add(Property<?>... properties) {
            _properties.addAll(List.of(properties));
            return this;
        }

        /**
         * States follow the order properties were added; the game orders properties by name.
         */
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combinations = List.of(Map.of());
            for (Property<?> property : _properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (var combination : combinations) {
                    for (Comparable<?> value : property.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
                        values.put(property, value);
                        next.add(values);
                    }
                }
                combinations = next;
            }
            return new StateDefinition<>(combinations.stream().map(values -> factory.apply(_owner, values)).toList());
        }
    }
}
