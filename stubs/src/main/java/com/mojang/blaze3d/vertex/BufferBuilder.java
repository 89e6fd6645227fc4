// Stand-in for the game's vertex buffer (com.mojang.blaze3d.vertex.BufferBuilder): nothing is drawn here, so vertices are not kept.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class BufferBuilder {
    public BufferBuilder addVertex(Matrix4f pose, float x, float y, float z) { return this; }

    public BufferBuilder setUv(float u, float v) { return this; }

    public MeshData buildOrThrow() { return new MeshData(); }
}
