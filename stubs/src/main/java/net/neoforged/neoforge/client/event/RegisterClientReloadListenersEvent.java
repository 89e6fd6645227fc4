// Stand-in for the loader's client reload listener registration (net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent): keeps the listeners in order.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.bus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {
    public final List<PreparableReloadListener> Listeners = new ArrayList<>();

    public void registerReloadListener(PreparableReloadListener listener) { Listeners.add(listener); }
}
