// Stand-in for the game's vertex buffer source (com.mojang.blaze3d.vertex.Tesselator): hands out buffers.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator Instance = new Tesselator();

    public static Tesselator getInstance() { return Instance; }

    public BufferBuilder begin(VertexFormat.Mode mode, VertexFormat format) { return new BufferBuilder(); }
}
