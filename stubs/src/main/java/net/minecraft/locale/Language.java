// Stand-in for the game's translation table (net.minecraft.locale.Language): the English files of the loaded mods, read from the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.ModList;

public final class Language {
    private static final Map<String, Map<String, String>> ByMod = new HashMap<>();

    private Language() {}

    // The translation of a key from the first loaded mod whose assets/<mod id>/lang/en_us.json has it.
    public static synchronized String getOrDefault(String key) {
        for (String modId : ModList.get().getMods()) {
            String value = ByMod.computeIfAbsent(modId, Language::read).get(key);
            if (value != null) return value;
        }
        return key;
    }

    private static Map<String, String> read(String modId) {
        var map = new HashMap<String, String>();
        try (var stream = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (stream != null) JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(entry -> map.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return map;
    }
}
