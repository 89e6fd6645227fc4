// Stand-in for the game's built vertex data (com.mojang.blaze3d.vertex.MeshData): nothing is drawn here, so it holds nothing.
package com.mojang.blaze3d.vertex;

public record MeshData() {}
