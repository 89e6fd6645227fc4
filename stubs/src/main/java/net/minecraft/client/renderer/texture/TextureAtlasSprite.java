// Stand-in for the game's atlas sprite (net.minecraft.client.renderer.texture.TextureAtlasSprite): each sprite spans its whole atlas here.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    public float getU0() { return 0f; }

    public float getU1() { return 1f; }

    public float getV0() { return 0f; }

    public float getV1() { return 1f; }
}
