// Stand-in for the game's NBT compound tag (net.minecraft.nbt.CompoundTag): only what this project calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Named tags. getCompound gives a new empty compound when the key is missing or holds another kind of tag.
 */
public final class CompoundTag implements Tag {
    private final Map<String, Tag> _tags = new HashMap<>();

    public @Nullable Tag put(String key, Tag tag) { return _tags.put(key, tag); }

    public @Nullable Tag get(String key) { return _tags.get(key); }

    public Set<String> getAllKeys() { return _tags.keySet(); }

    public boolean isEmpty() { return _tags.isEmpty(); }

    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    @Override public boolean equals(Object obj) { return obj instanceof CompoundTag other && _tags.equals(other._tags); }

    @Override public int hashCode() { return _tags.hashCode(); }

    @Override public String toString() { return _tags.toString(); }
}
