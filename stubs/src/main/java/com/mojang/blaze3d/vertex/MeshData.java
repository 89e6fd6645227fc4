// Stand-in for the game's built vertex data (com.mojang.blaze3d.vertex.MeshData): only the vertex count.
package com.mojang.blaze3d.vertex;

public record MeshData(int vertexCount) {}
