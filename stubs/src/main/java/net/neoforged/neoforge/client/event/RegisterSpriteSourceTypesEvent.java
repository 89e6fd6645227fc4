// Stand-in for the loader's sprite source type registration (net.neoforged.neoforge.client.event.RegisterSpriteSourceTypesEvent): keeps the types by id.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.atlas.SpriteSource;
import net.minecraft.client.renderer.texture.atlas.SpriteSourceType;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterSpriteSourceTypesEvent extends Event {
    public final Map<ResourceLocation, SpriteSourceType> Types = new LinkedHashMap<>();

    public SpriteSourceType register(ResourceLocation id, MapCodec<? extends SpriteSource> codec) {
        var type = new SpriteSourceType(codec);
        // A repeated id replaces the earlier type, unlike NeoForge, which throws on duplicates.
        Types.put(id, type);
        return type;
    }
}
