// Stand-in for the game's chunk (net.minecraft.world.level.chunk.LevelChunk): only its position.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public record LevelChunk(ChunkPos getPos) {}
