package tv.melsatra.xycraft.api.client.render.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.client.model.data.ModelProperty;
import net.neoforged.neoforge.client.model.geometry.IGeometryLoader;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.utils.DirectionUtils;

import static net.minecraft.core.Direction.*;

/**
 * A cube whose faces join with neighbours of the same block, read from
 * {"loader": "xycraft_core:connected_textures", "texture": "<id>"}. Each face uses the sprite
 * <id>_<n>, where n has 1, 2, 4 and 8 set when the neighbour above, right of, below and left of
 * that face, seen from outside, connects: <id>_0 stands alone, <id>_15 joins on all four edges.
 */
public record ConnectedTextureModel(ResourceLocation texture) implements IUnbakedGeometry<ConnectedTextureModel> {
    // The DirectionUtils mask of the connected neighbours, found when the block is drawn.
    public static final ModelProperty<Integer> Connections = new ModelProperty<>();

    @Override
    public BakedModel bake(Function<ResourceLocation, TextureAtlasSprite> spriteGetter) {
        final var sprites = new TextureAtlasSprite[16];
        for (var index = 0; index < 16; index++) {
            sprites[index] = spriteGetter.apply(ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), texture.getPath() + "_" + index));
        }
        // One set of faces for each of the 64 connection masks.
        return new Baked(DirectionUtils.map((map, connected) -> map.put(DirectionUtils.hash(connected), faces(DirectionUtils.hash(connected), sprites))));
    }

    private static Map<Direction, BakedQuad> faces(int mask, TextureAtlasSprite[] sprites) {
        final var faces = new EnumMap<Direction, BakedQuad>(Direction.class);
        for (var face : Direction.values()) {
            final var edges = edges(face);
            var index = 0;
            for (var edge = 0; edge < 4; edge++) {
                if ((mask & DirectionUtils.hash(edges[edge])) != 0) index |= 1 << edge;
            }
            // Tint layer 0, so a colour handler can tint connected blocks.
            faces.put(face, new BakedQuad(0, face, sprites[index]));
        }
        return faces;
    }

    // Above, right, below and left of the face as seen from outside, with north at the top of up and down.
    private static Direction[] edges(Direction face) {
        return switch (face) {
            case UP -> new Direction[] { NORTH, EAST, SOUTH, WEST };
            case DOWN -> new Direction[] { NORTH, WEST, SOUTH, EAST };
            case NORTH -> new Direction[] { UP, WEST, DOWN, EAST };
            case SOUTH -> new Direction[] { UP, EAST, DOWN, WEST };
            case EAST -> new Direction[] { UP, NORTH, DOWN, SOUTH };
            case WEST -> new Direction[] { UP, SOUTH, DOWN, NORTH };
        };
    }

    private record Baked(Int2ObjectMap<Map<Direction, BakedQuad>> quads) implements BakedModel {
        @Override
        public ModelData getModelData(BlockAndTintGetter level, BlockPos pos, BlockState state, ModelData data) {
            var mask = 0;
            for (var direction : Direction.values()) {
                if (level.getBlockState(pos.relative(direction)).is(state.getBlock())) mask |= DirectionUtils.hash(direction);
            }
            return ModelData.builder().with(Connections, mask).build();
        }

        // Only faces are drawn; without model data a face stands alone.
        @Override
        public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource random, ModelData data) {
            if (side == null) return List.of();
            final var mask = data.get(Connections);
            return List.of(quads.get(mask == null ? 0 : mask).get(side));
        }
    }

    public static class Loader implements IGeometryLoader<ConnectedTextureModel> {
        @Override
        public ConnectedTextureModel read(JsonObject json, JsonDeserializationContext context) {
            return new ConnectedTextureModel(ResourceLocation.parse(json.get("texture").getAsString()));
        }
    }
}
