// Stand-in for the mod loader's list of loaded mods (net.neoforged.fml.ModList): the host adds the mods it loads.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

public final class ModList {
    private static final ModList Instance = new ModList();
    private final Set<String> _loaded = new HashSet<>();

    public static ModList get() { return Instance; }

    public boolean isLoaded(String modId) { return _loaded.contains(modId); }

    public Set<String> getMods() { return _loaded; }

    public void add(String modId) { _loaded.add(modId); }
}
