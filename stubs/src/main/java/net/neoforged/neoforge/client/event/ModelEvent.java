// Stand-in for the loader's model events (net.neoforged.neoforge.client.event.ModelEvent): only the geometry loader registration, which keeps the loaders by id.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.model.geometry.IGeometryLoader;

public abstract class ModelEvent extends Event {
    public static class RegisterGeometryLoaders extends ModelEvent {
        public final Map<ResourceLocation, IGeometryLoader<?>> Loaders = new LinkedHashMap<>();

        public void register(ResourceLocation id, IGeometryLoader<?> loader) { Loaders.put(id, loader); }
    }
}
