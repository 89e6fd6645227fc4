// Stand-in for the mod loader's client setup step (net.neoforged.fml.event.lifecycle.FMLClientSetupEvent): posted on the mod bus.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
