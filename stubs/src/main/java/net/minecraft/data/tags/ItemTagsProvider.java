// Stand-in for the game's item tag generator (net.minecraft.data.tags.ItemTagsProvider): writes data/<namespace>/tags/item/<path>.json for each tag built.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public abstract class ItemTagsProvider implements DataProvider {
    private final PackOutput _output;
    private final CompletableFuture<HolderLookup.Provider> _lookup;
    private final Map<TagKey<Item>, JsonArray> _tags = new LinkedHashMap<>();

    // Block tags are not copied to item tags here, so the block tag lookup is not read.
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, CompletableFuture<TagLookup<Block>> blockTags, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        _output = output;
        _lookup = lookup;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected IntrinsicTagAppender<Item> tag(TagKey<Item> tag) {
        return new IntrinsicTagAppender<>(_tags.computeIfAbsent(tag, key -> new JsonArray()), BuiltInRegistries.ITEM::getKey);
    }

    /**
     * Runs at once and writes straight to disk, while the game's providers take a cached output,
     * return a future and skip unchanged files.
     */
    @Override
    public void run() throws IOException {
        addTags(_lookup.join());
        for (var entry : _tags.entrySet()) {
            var id = entry.getKey().location();
            var json = new JsonObject();
            json.add("values", entry.getValue());
            // Tags are written without the game's check that each required entry exists.
            DataProvider.saveStable(json, _output.getOutputFolder().resolve("data/" + id.getNamespace() + "/tags/item/" + id.getPath() + ".json"));
        }
    }

    public interface TagLookup<T> {
        static <T> TagLookup<T> empty() { return new TagLookup<>() {}; }
    }

    public static class IntrinsicTagAppender<T> {
        private final JsonArray _values;
        private final Function<T, ResourceLocation> _keys;

        IntrinsicTagAppender(JsonArray values, Function<T, ResourceLocation> keys) {
            _values = values;
            _keys = keys;
        }

        public IntrinsicTagAppender<T> add(T value) {
            _values.add(_keys.apply(value).toString());
            return this;
        }

        public IntrinsicTagAppender<T> addOptionalTag(TagKey<T> tag) {
            var entry = new JsonObject();
            entry.addProperty("id", "#" + tag.location());
            entry.addProperty("required", false);
            _values.add(entry);
            return this;
        }
    }
}
