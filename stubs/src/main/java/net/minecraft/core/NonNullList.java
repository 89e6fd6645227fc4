// Stand-in for the game's null-rejecting list (net.minecraft.core.NonNullList): only what this project calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * add and remove are not overridden, so AbstractList makes them throw even on codecOf lists, which
 * the game's list lets grow and shrink.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> _list;

    private NonNullList(List<E> list) {
        _list = list;
    }

    // A fixed-size list with every element the given one.
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E fill) {
        Object[] elements = new Object[size];
        Arrays.fill(elements, Objects.requireNonNull(fill));
        return new NonNullList<>((List<E>) Arrays.asList(elements));
    }

    public static <E> Codec<NonNullList<E>> codecOf(Codec<E> codec) {
        return codec.listOf().xmap(list -> new NonNullList<>(new ArrayList<>(list)), list -> list);
    }

    @Override public E get(int index) { return _list.get(index); }

    @Override public E set(int index, E element) { return _list.set(index, Objects.requireNonNull(element)); }

    @Override public int size() { return _list.size(); }
}
