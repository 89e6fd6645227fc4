// Stand-in for the game's transform stack (com.mojang.blaze3d.vertex.PoseStack): a stack of matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> _poses = new ArrayDeque<>();

    public PoseStack() {
        _poses.push(new Pose(new Matrix4f()));
    }

    public void pushPose() { _poses.push(new Pose(new Matrix4f(last().pose()))); }

    public void popPose() { _poses.pop(); }

    public Pose last() { return _poses.peek(); }

    public record Pose(Matrix4f pose) {}
}
