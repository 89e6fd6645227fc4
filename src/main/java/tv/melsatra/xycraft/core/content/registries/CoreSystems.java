/*
 * Creates the level-system registry under its own key, with a deferred register for the core's own
 * entries, and ticks every registered system for each server level. Instance.register attaches the
 * deferred register to the bus it is given so its entries and the registry it makes are
 * registered, and it also adds the tick listener to the game's event bus.
 */
package tv.melsatra.xycraft.core.content.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import tv.melsatra.xycraft.core.content.systems.LevelSystemBase;

/**
 * The registry of level systems. Mods register their systems under RegistryKey with their own
 * deferred registers; after each server level tick every registered system ticks.
 */
public interface CoreSystems {
    ResourceKey<Registry<LevelSystemBase<?>>> RegistryKey = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("xycraft_core", "level_system"));
    DeferredRegister<LevelSystemBase<?>> Map = DeferredRegister.create(RegistryKey, "xycraft_core");
    Registry<LevelSystemBase<?>> Systems = Map.makeRegistry(builder -> { });
    IRegister Instance = new IRegister() {
        @Override public void register(IEventBus bus) {
            Map.register(bus);
            NeoForge.EVENT_BUS.addListener(CoreSystems::onLevelTick);
        }
    };

    /**
     * Fires once after each level's tick, so with three server levels loaded every system ticks
     * three times per game tick, once per level; client levels are skipped because systems keep
     * their data per ServerLevel.
     */
    private static void onLevelTick(LevelTickEvent.Post event) {
        if (event.getLevel() instanceof ServerLevel level) {
            for (var entry : Systems.entrySet()) entry.getValue().tick(level);
        }
    }
}
