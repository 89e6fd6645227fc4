// Stand-in for the game client (net.minecraft.client.Minecraft): the one instance, its level, player, debug overlay and textures.
package net.minecraft.client;

import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft Instance = new Minecraft();

    // Null while no world is joined; the host example and tests set them.
    public @Nullable Level level;
    public @Nullable Player player;
    private final DebugScreenOverlay _debugOverlay = new DebugScreenOverlay();
    private final TextureManager _textureManager = new TextureManager();

    public static Minecraft getInstance() { return Instance; }

    public DebugScreenOverlay getDebugOverlay() { return _debugOverlay; }

    public TextureManager getTextureManager() { return _textureManager; }
}
