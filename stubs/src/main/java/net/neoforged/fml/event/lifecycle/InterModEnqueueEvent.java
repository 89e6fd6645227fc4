// Stand-in for the mod loader's inter-mod message sending step (net.neoforged.fml.event.lifecycle.InterModEnqueueEvent): posted on the mod bus.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class InterModEnqueueEvent extends Event {
}
