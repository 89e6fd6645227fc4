// Stand-in for the mod loader's common setup step (net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent): posted on the mod bus.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
