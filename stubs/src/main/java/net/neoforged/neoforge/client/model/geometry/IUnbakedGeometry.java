// Stand-in for the loader's unbaked model geometry (net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry): bakes with the atlas's sprites.
package net.neoforged.neoforge.client.model.geometry;

import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

public interface IUnbakedGeometry<T extends IUnbakedGeometry<T>> {
    BakedModel bake(Function<ResourceLocation, TextureAtlasSprite> spriteGetter);
}
