// Stand-in for the loader's data run event (net.neoforged.neoforge.data.event.GatherDataEvent): posted on the mod bus so mods add their providers.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event {
    private final DataGenerator _generator;
    private final ExistingFileHelper _existingFileHelper = new ExistingFileHelper();

    public GatherDataEvent(DataGenerator generator) {
        _generator = generator;
    }

    public DataGenerator getGenerator() { return _generator; }

    public ExistingFileHelper getExistingFileHelper() { return _existingFileHelper; }

    // The registries are global here, so the lookup holds nothing and is ready at once.
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return CompletableFuture.completedFuture(new HolderLookup.Provider() {}); }
}
