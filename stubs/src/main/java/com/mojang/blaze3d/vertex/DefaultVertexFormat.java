// Stand-in for the game's vertex layouts (com.mojang.blaze3d.vertex.DefaultVertexFormat): only the layouts this project names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat BLOCK = new VertexFormat();
    public static final VertexFormat POSITION_TEX = new VertexFormat();
}
