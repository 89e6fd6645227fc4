package tv.melsatra.xycraft.core.content.registries;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The core's item data component types; the core registers none of its own yet.
 */
public interface CoreItemDataComponents {
    DeferredRegister<DataComponentType<?>> Map = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "xycraft_core");
    IRegister Instance = new IRegister() {
        @Override public void register(IEventBus bus) {
            Map.register(bus);
        }
    };
}
