/*
 * Checks two client pieces: a connected-texture model that chooses each face's sprite from the
 * blocks around it, and an atlas sprite source decoded from JSON that adds only the sprites whose
 * texture file is found.
 */
package tv.melsatra.xycraft.core.client;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.InputStream;
import java.util.*;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.api.client.render.model.ConnectedTextureModel;
import tv.melsatra.xycraft.core.client.render.texture.FXAtlasSpriteSource;

class ClientModelsTest {
    @Test
    void connectedModelPicksFaceSpritesByNeighbours() {
        var model = new ConnectedTextureModel.Loader().read(JsonParser.parseString("{\"texture\": \"test:glass\"}").getAsJsonObject(), null);
        Map<TextureAtlasSprite, String> names = new HashMap<>();
        // Baking hands each texture id it needs to this getter, which records the id behind each
        // new sprite so faces can be checked by name.
        var baked = model.bake(id -> {
            var sprite = new TextureAtlasSprite();
            names.put(sprite, id.toString());
            return sprite;
        });

        var glass = Blocks.STONE.defaultBlockState();
        var level = new Level(true);
        var pos = new BlockPos(0, 64, 0);
        // The centre block and the ones above and east share one state; west holds an observer, a
        // different block.
        for (var at : List.of(pos, pos.relative(UP), pos.relative(EAST))) level.setBlock(at, glass, Block.UPDATE_ALL);
        level.setBlock(pos.relative(WEST), Blocks.OBSERVER.defaultBlockState(), Block.UPDATE_ALL);
        var data = baked.getModelData(level, pos, glass, ModelData.EMPTY);

        Map<Direction, String> faces = new EnumMap<>(Direction.class);
        for (var side : Direction.values()) faces.put(side, names.get(baked.getQuads(glass, side, null, data).getFirst().sprite()));
        // Expected sprite for each face with this neighbour layout; each name is the texture id
        // plus a numbered suffix chosen from the neighbours.
        assertEquals(Map.of(UP, "test:glass_2", DOWN, "test:glass_8", NORTH, "test:glass_9", SOUTH, "test:glass_3", EAST, "test:glass_1", WEST, "test:glass_1"), faces);
        // Without the data from getModelData, the north face gets suffix 0.
        assertEquals("test:glass_0", names.get(baked.getQuads(glass, NORTH, null, ModelData.EMPTY).getFirst().sprite()));
        // Quads come only for a given side; a null side yields an empty list.
        assertEquals(List.of(), baked.getQuads(glass, null, null, data));
    }

    @Test
    void fxSpriteSourceDecodesAndAddsSprites() {
        var source = FXAtlasSpriteSource.CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString("{\"sprites\": [\"test:fx/spark\", \"test:fx/missing\"]}")).getOrThrow();
        var texture = new Resource(InputStream::nullInputStream);
        Map<ResourceLocation, Resource> added = new HashMap<>();
        // The lookup finds a resource only for test:textures/fx/spark.png, so the missing sprite
        // is skipped and spark alone is added, keyed by its sprite id rather than its file path.
        source.run(id -> Optional.of(texture).filter(found -> id.toString().equals("test:textures/fx/spark.png")), added::put);
        assertEquals(Map.of(ResourceLocation.parse("test:fx/spark"), texture), added);
    }
}
