// Stand-in for the mod loader's per-mod container (net.neoforged.fml.ModContainer): keeps the configs the mod registers.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String _modId;
    private final List<ModConfig> _configs = new ArrayList<>();

    public ModContainer(String modId) {
        _modId = modId;
    }

    public String getModId() {
        return _modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        _configs.add(new ModConfig(type, spec, fileName));
    }

    public List<ModConfig> getConfigs() {
        return _configs;
    }

    /** The loader's config load step: each registered config is written if missing, then read, under FMLPaths.CONFIGDIR. */
    public void loadConfigs() {
        for (ModConfig config : _configs) config.load(FMLPaths.CONFIGDIR.get());
    }
}
