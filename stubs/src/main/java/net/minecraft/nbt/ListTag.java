// Stand-in for the game's NBT list tag (net.minecraft.nbt.ListTag): only what this project calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> _tags = new ArrayList<>();

    @Override public Tag get(int index) { return _tags.get(index); }

    @Override public int size() { return _tags.size(); }

    @Override public void add(int index, Tag tag) { _tags.add(index, tag); }
}
