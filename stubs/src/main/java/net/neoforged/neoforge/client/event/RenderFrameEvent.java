// Stand-in for the loader's frame events (net.neoforged.neoforge.client.event.RenderFrameEvent): posted on the game bus before each frame.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.DeltaTracker;
import net.neoforged.bus.api.Event;

public abstract class RenderFrameEvent extends Event {
    private final DeltaTracker _partialTick;

    protected RenderFrameEvent(DeltaTracker partialTick) {
        _partialTick = partialTick;
    }

    public DeltaTracker getPartialTick() { return _partialTick; }

    public static class Pre extends RenderFrameEvent {
        public Pre(DeltaTracker partialTick) { super(partialTick); }
    }
}
