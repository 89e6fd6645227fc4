// Stand-in for the mod loader's inter-mod messages (net.neoforged.fml.InterModComms): a queue the receiving mod drains.
package net.neoforged.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.stream.Stream;

public final class InterModComms {
    private static final List<IMCMessage> _queue = new CopyOnWriteArrayList<>();

    private InterModComms() {}

    public record IMCMessage(String senderModId, String modId, String method, Supplier<?> messageSupplier) {}

    /** Sent from the active mod container's mod. */
    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        return _queue.add(new IMCMessage(ModLoadingContext.get().getActiveContainer().getModId(), modId, method, thing));
    }

    /** Takes the messages sent to modId off the queue, in sending order. */
    public static Stream<IMCMessage> getMessages(String modId) {
        List<IMCMessage> messages = _queue.stream().filter(message -> message.modId().equals(modId)).toList();
        _queue.removeAll(messages);
        return messages.stream();
    }
}
