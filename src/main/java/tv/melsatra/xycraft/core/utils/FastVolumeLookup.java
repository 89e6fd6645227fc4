/*
 * A spatial index of axis-aligned block boxes for one level and one value type, bucketed by chunk
 * column. add() records each value's full box in every chunk column that its x and z span touches,
 * and remembers that chunk span so remove() can clear the same columns. Point queries only look in
 * the bucket of the chunk containing the position, then test each box there for inclusive
 * containment. Height is not bucketed, so all heights in a column share one bucket. Instances are
 * obtained through of(), which reads a level attachment.
 */
package tv.melsatra.xycraft.core.utils;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Reference2ObjectMap;
import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.tuple.Pair;

import tv.melsatra.xycraft.core.content.registries.CoreAttachments;

public final class FastVolumeLookup<T> {

    /**
     * Returns the lookup for the given type from the level's attachment.
     */
    public static <T> FastVolumeLookup<T> of(Level level, Class<T> type) {
        return level.getData(CoreAttachments.FastVolumeLookUp).getLookup(type);
    }

    /**
     * Keyed by ChunkPos.asLong, which packs a chunk's x and z into one long.
     */
    private final Long2ObjectMap<ChunkVolumeData<T>>            chunkVolumeData = new Long2ObjectOpenHashMap<>();
    /**
     * A reference map, so values are matched by identity rather than equals; each value maps to
     * the first and last chunk its box covers.
     */
    private final Reference2ObjectMap<T, Pair<ChunkPos, ChunkPos>> values          = new Reference2ObjectOpenHashMap<>();

    /**
     * A live, read-only view that follows later adds and removes.
     */
    private final Set<T> valuesView = Collections.unmodifiableSet(values.keySet());

    public void add(T value, BlockPos corner1, BlockPos corner2) {
        // Normalises the corners so they may be given in any order: (5, 70, -3) and (-2, 60, 8)
        // give min (-2, 60, -3) and max (5, 70, 8).
        final var minPos = new BlockPos(Math.min(corner1.getX(), corner2.getX()), Math.min(corner1.getY(), corner2.getY()), Math.min(corner1.getZ(), corner2.getZ()));
        final var maxPos = new BlockPos(Math.max(corner1.getX(), corner2.getX()), Math.max(corner1.getY(), corner2.getY()), Math.max(corner1.getZ(), corner2.getZ()));

        // Block coordinates map to chunks by flooring division by 16, so x from -2 to 5 spans
        // chunks -1 and 0.
        final var minChunkPos = new ChunkPos(minPos);
        final var maxChunkPos = new ChunkPos(maxPos);

        for (var x = minChunkPos.x; x <= maxChunkPos.x; x++) {
            for (var z = minChunkPos.z; z <= maxChunkPos.z; z++) {
                final var longChunkPos = ChunkPos.asLong(x, z);
                final var volumeData   = chunkVolumeData.computeIfAbsent(longChunkPos, key -> new ChunkVolumeData<>());
                // The whole box is stored unclipped in each bucket, so a containment test in any
                // one chunk judges the full box.
                volumeData.add(minPos, maxPos, value);
            }
        }

        values.put(value, Pair.of(minChunkPos, maxChunkPos));
    }

    public ChunkVolumeData<T> getVolumesForChunk(long chunk) {
        return chunkVolumeData.get(chunk);
    }

    public void remove(T value) {
        // Removing a value that was never added, or was already removed, returns without changes.
        final var chunkPositions = values.remove(value);

        if (chunkPositions == null) return;

        final var minChunkPos = chunkPositions.getLeft();
        final var maxChunkPos = chunkPositions.getRight();

        for (var x = minChunkPos.x; x <= maxChunkPos.x; x++) {
            for (var z = minChunkPos.z; z <= maxChunkPos.z; z++) {
                final var longChunkPos = ChunkPos.asLong(x, z);
                final var volumeData   = chunkVolumeData.get(longChunkPos);

                // Buckets are never deleted, even once they are empty, so later adds in the same
                // column reuse them.
                if (volumeData != null) {
                    volumeData.remove(value);
                }
            }
        }
    }

    /**
     * Only the chunk containing the position is searched; a chunk that has no bucket yields an
     * empty stream.
     */
    public Stream<T> find(BlockPos pos) {
        final var longChunkPos = ChunkPos.asLong(pos);
        final var volumeData   = chunkVolumeData.get(longChunkPos);

        if (volumeData == null) return Stream.empty();

        return volumeData.find(pos);
    }

    public Stream<T> findThreaded(BlockPos pos) {
        final var longChunkPos = ChunkPos.asLong(pos);
        final var volumeData   = chunkVolumeData.get(longChunkPos);

        if (volumeData == null) return Stream.empty();

        return volumeData.findThreaded(pos);
    }

    /**
     * Returns every block of each box containing the position, not only the part inside this
     * chunk; a 3 by 3 by 3 box yields 27 positions.
     */
    public Stream<BlockPos> getAllBoxes(BlockPos pos) {
        final var longChunkPos = ChunkPos.asLong(pos);
        final var volumeData   = chunkVolumeData.get(longChunkPos);

        if (volumeData == null) return Stream.empty();

        return volumeData.findBoxes(pos);
    }

    public Set<T> getAll() {
        return valuesView;
    }

    /**
     * Per-chunk map from each value to the min and max corners of its full box.
     */
    public static class ChunkVolumeData<T> {
        private final Reference2ObjectMap<T, Pair<BlockPos, BlockPos>> values = new Reference2ObjectOpenHashMap<>();

        private void add(BlockPos min, BlockPos max, T value) {
            values.put(value, Pair.of(min, max));
        }

        private void remove(T value) {
            values.remove(value);
        }

        /**
         * The filter runs lazily over the live map, so the stream reflects the entries present
         * when it is consumed.
         */
        public Stream<T> findThreaded(BlockPos pos) {
            return values.entrySet()
                         .stream()
                         .filter(entry -> {
                             var min = entry.getValue().getLeft();
                             var max = entry.getValue().getRight();

                             // Both bounds are inclusive on every axis, so a box from (0, 0, 0) to
                             // (0, 0, 0) contains exactly one block.
                             return pos.getX() >= min.getX() &&
                                     pos.getX() <= max.getX() &&
                                     pos.getY() >= min.getY() &&
                                     pos.getY() <= max.getY() &&
                                     pos.getZ() >= min.getZ() &&
                                     pos.getZ() <= max.getZ();
                         })
                         .map(Map.Entry::getKey);
        }

        public Stream<T> find(BlockPos pos) {
            return values.entrySet()
                         .stream()
                         .filter(entry -> {
                             var min = entry.getValue().getLeft();
                             var max = entry.getValue().getRight();

                             return pos.getX() >= min.getX() &&
                                     pos.getX() <= max.getX() &&
                                     pos.getY() >= min.getY() &&
                                     pos.getY() <= max.getY() &&
                                     pos.getZ() >= min.getZ() &&
                                     pos.getZ() <= max.getZ();
                         })
                         .map(Map.Entry::getKey);
        }

        public Stream<BlockPos> findBoxes(BlockPos pos) {
            return values.values()
                         .stream()
                         .filter(boxPair -> {
                             var min = boxPair.getLeft();
                             var max = boxPair.getRight();

                             return pos.getX() >= min.getX() &&
                                     pos.getX() <= max.getX() &&
                                     pos.getY() >= min.getY() &&
                                     pos.getY() <= max.getY() &&
                                     pos.getZ() >= min.getZ() &&
                                     pos.getZ() <= max.getZ();
                         })
                         .flatMap(boxPair -> BlockPos.betweenClosedStream(boxPair.getLeft(), boxPair.getRight()).map(BlockPos::immutable));
        }

        public Stream<T> getAll() {
            return values.keySet().stream();
        }

        /**
         * Read-only view over the live map.
         */
        public Map<T, Pair<BlockPos, BlockPos>> getMap() { return Collections.unmodifiableMap(values); }
    }
}
