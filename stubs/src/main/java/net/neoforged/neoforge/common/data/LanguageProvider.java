// Stand-in for the loader's translation generator (net.neoforged.neoforge.common.data.LanguageProvider): writes assets/<mod id>/lang/<locale>.json.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.io.IOException;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final PackOutput _output;
    private final String _modId;
    private final String _locale;
    private final JsonObject _entries = new JsonObject();

    public LanguageProvider(PackOutput output, String modId, String locale) {
        _output = output;
        _modId = modId;
        _locale = locale;
    }

    protected abstract void addTranslations();

    /**
     * A repeated key silently replaces the earlier value here, while the loader's provider throws
     * on a duplicate translation key.
     */
    public void add(String key, String value) { _entries.addProperty(key, value); }

    public void add(Block block, String name) { add(block.getDescriptionId(), name); }

    public void add(Item item, String name) { add(item.getDescriptionId(), name); }

    @Override
    public void run() throws IOException {
        addTranslations();
        DataProvider.saveStable(_entries, _output.getOutputFolder().resolve("assets/" + _modId + "/lang/" + _locale + ".json"));
    }
}
