// Stand-in for the loader's client tick event (net.neoforged.neoforge.client.event.ClientTickEvent): posted on the game bus after each client tick.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    public static class Post extends ClientTickEvent {
    }
}
