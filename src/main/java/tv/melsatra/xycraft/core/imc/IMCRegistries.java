package tv.melsatra.xycraft.core.imc;

import net.neoforged.fml.InterModComms;
import net.neoforged.fml.event.lifecycle.InterModProcessEvent;

import tv.melsatra.xycraft.core.XyCraft;

/**
 * Inter-mod messages: what the core registers with other mods, and what other mods register with
 * the core.
 */
public interface IMCRegistries {
    String DarkModeModId = "darkmodeeverywhere";
    String FramedBlocksModId = "framedblocks";

    interface Send {
        /**
         * Asks the dark-mode mod to leave screens whose class names start with prefix unshaded.
         */
        static void registerNoDarkmode(String prefix) {
            InterModComms.sendTo(DarkModeModId, "no_darkmode", () -> prefix);
        }

        /**
         * Asks the framed-blocks mod to let framed blocks connect to the core's blocks.
         */
        static void registerFramedBlockConnectivity() {
            InterModComms.sendTo(FramedBlocksModId, "block_connectivity", () -> "xycraft_core");
        }
    }

    interface Receive {
        static void onInterModProcess(InterModProcessEvent event) {
            InterModComms.getMessages("xycraft_core").forEach(message -> {
                XyCraft.Logger.info("{} registered {} with the core: {}", message.senderModId(), message.method(), message.messageSupplier().get());
            });
        }
    }
}
