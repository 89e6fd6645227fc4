// Stand-in for the game's GUI drawing context (net.minecraft.client.gui.GuiGraphics): a pose stack; drawing does nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    private final PoseStack _pose = new PoseStack();

    public PoseStack pose() { return _pose; }

    public void setColor(float red, float green, float blue, float alpha) {}

    public void enableScissor(int minX, int minY, int maxX, int maxY) {}

    public void disableScissor() {}
}
