// Stand-in for the loader's model data (net.neoforged.neoforge.client.model.data.ModelData): values by property.
package net.neoforged.neoforge.client.model.data;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData(Map.of());

    private final Map<ModelProperty<?>, Object> _values;

    private ModelData(Map<ModelProperty<?>, Object> values) {
        _values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(ModelProperty<T> property) { return (T) _values.get(property); }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final Map<ModelProperty<?>, Object> _values = new HashMap<>();

        public <T> Builder with(ModelProperty<T> property, T value) {
            // Takes any value, unlike NeoForge, which throws when the property's predicate rejects
            // it.
            _values.put(property, value);
            return this;
        }

        public ModelData build() { return new ModelData(Map.copyOf(_values)); }
    }
}
