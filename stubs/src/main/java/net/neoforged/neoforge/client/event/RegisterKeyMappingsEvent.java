// Stand-in for the loader's key binding registration (net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent): keeps the bindings in order.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public final List<KeyMapping> Mappings = new ArrayList<>();

    public void register(KeyMapping mapping) { Mappings.add(mapping); }
}
