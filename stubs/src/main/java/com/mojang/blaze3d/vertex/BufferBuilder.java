// Stand-in for the game's vertex buffer (com.mojang.blaze3d.vertex.BufferBuilder): counts the vertices added.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class BufferBuilder {
    private int _vertices;

    public BufferBuilder addVertex(Matrix4f pose, float x, float y, float z) {
        _vertices++;
        return this;
    }

    public BufferBuilder setUv(float u, float v) { return this; }

    public MeshData buildOrThrow() {
        if (_vertices == 0) throw new IllegalStateException("No vertices");
        return new MeshData(_vertices);
    }
}
