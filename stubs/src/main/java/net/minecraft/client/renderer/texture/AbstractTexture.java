// Stand-in for the game's texture (net.minecraft.client.renderer.texture.AbstractTexture): nothing is uploaded.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
}
