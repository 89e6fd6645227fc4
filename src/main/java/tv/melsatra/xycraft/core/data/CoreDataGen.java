package tv.melsatra.xycraft.core.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.data.tags.ItemTagsProvider;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import tv.melsatra.xycraft.core.XyCore;

/**
 * Adds the core's own generators to a data run: its item tags and its English translations.
 */
@EventBusSubscriber (modid = XyCore.ModId, bus = EventBusSubscriber.Bus.MOD)
public interface CoreDataGen {
    @SubscribeEvent
    static void onGatherData(GatherDataEvent event) {
        final var generator = event.getGenerator();
        final var output = generator.getPackOutput();
        // The core adds no block tags, so the item tags are built from an empty block tag lookup.
        generator.addProvider(true, new CoreItemTagDataGen(output, event.getLookupProvider(), CompletableFuture.completedFuture(ItemTagsProvider.TagLookup.empty()), XyCore.ModId, event.getExistingFileHelper()));
        generator.addProvider(true, new CoreLanguageDataGen(output, XyCore.ModId, "en_us"));
    }
}
