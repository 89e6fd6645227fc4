/*
 * Abstract base for mod entry classes. Its constructor registers each IRegister on the mod event
 * bus and then on the loading context, and calls StreamUtils.setup(this) only after all registers
 * are done. resource builds ids in the "xycraft" namespace.
 */
package tv.melsatra.xycraft.core;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;

import org.slf4j.Logger;

import tv.melsatra.xycraft.core.content.registries.IRegister;
import tv.melsatra.xycraft.core.utils.StreamUtils;

public abstract class XyCraft {
    public static final Logger Logger = LogUtils.getLogger();
    public static final String IssueTrackerURL = "https://tracker.example/issues";
    public static final String ModId = "xycraft";

    /**
     * Captured during field initialization, before the constructor body runs, so the register loop
     * can use it.
     */
    protected final ModLoadingContext context = ModLoadingContext.get();

    public XyCraft(final IEventBus bus, IRegister... registers) {
        for (var register : registers) {
            register.register(bus);
            register.register(context);
        }
        StreamUtils.setup(this);
    }

    public static ResourceLocation resource(String value) {
        return ResourceLocation.fromNamespaceAndPath(ModId, value);
    }
}
