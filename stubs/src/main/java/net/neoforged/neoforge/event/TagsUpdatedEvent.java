// Stand-in for the loader's tags updated event (net.neoforged.neoforge.event.TagsUpdatedEvent): posted on the game bus with what caused the update.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

public class TagsUpdatedEvent extends Event {
    private final UpdateCause _cause;

    public TagsUpdatedEvent(UpdateCause cause) {
        _cause = cause;
    }

    public UpdateCause getUpdateCause() { return _cause; }

    public enum UpdateCause { SERVER_DATA_LOAD, CLIENT_PACKET_RECEIVED }
}
