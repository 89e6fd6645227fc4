/*
 * Mod entry point; its constructor hands the mod event bus to the XyCraft base class.
 */
package tv.melsatra.xycraft.core;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.neoforged.bus.api.IEventBus;

import org.slf4j.Logger;

@Mod(XycraftCore.ModId)
public class XycraftCore extends XyCraft {
    public static final String ModId = "xycraft_core";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Set to true when the client registers block color handlers.
     */
    public static boolean TEST = false;

    public XycraftCore(IEventBus bus) {
        super(bus);
    }
}
