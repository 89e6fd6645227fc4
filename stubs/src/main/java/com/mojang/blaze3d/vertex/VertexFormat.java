// Stand-in for the game's vertex layout (com.mojang.blaze3d.vertex.VertexFormat): layouts are only compared by identity here.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}
