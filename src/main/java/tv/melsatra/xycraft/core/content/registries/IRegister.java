/*
 * Registration hooks taking a mod event bus or a mod loading context; both default to doing
 * nothing.
 */
package tv.melsatra.xycraft.core.content.registries;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;

public interface IRegister {
    default void register(IEventBus bus) {}
    default void register(ModLoadingContext loadingContext) {}
}
