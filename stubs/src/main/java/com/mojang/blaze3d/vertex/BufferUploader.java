// Stand-in for the game's vertex upload (com.mojang.blaze3d.vertex.BufferUploader): drawing does nothing.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void drawWithShader(MeshData mesh) {}
}
