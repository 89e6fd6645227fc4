// Stand-in for the mod loader's inter-mod message processing step (net.neoforged.fml.event.lifecycle.InterModProcessEvent): posted on the mod bus.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class InterModProcessEvent extends Event {
}
