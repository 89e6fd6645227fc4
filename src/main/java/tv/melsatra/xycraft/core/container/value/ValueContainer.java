/*
 * Defines an int-slot container from four abstract operations: size, capacity, get and set. The
 * default methods build emptiness checks, clearing, slicing, copying, iteration and handler
 * adaptation on top of those four, so an implementation only has to supply them. Implementations
 * may override defaults with faster versions.
 */
package tv.melsatra.xycraft.core.container.value;

import it.unimi.dsi.fastutil.ints.IntIterable;
import it.unimi.dsi.fastutil.ints.IntIterator;

import java.util.Objects;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;
import tv.melsatra.xycraft.core.utils.protocontainer.IValueHandler;

/**
 * ValueContainer is designed for Primitive Containers that dont use Items.
 */
public interface ValueContainer extends IntIterable {
    @Contract(pure = true)
    int size();

    @Contract(pure = true)
    int getCapacity(int slot);

    @Contract(pure = true)
    default boolean isEmpty(){
        for (var i = 0; i < size(); i ++) {
            // Only positive values count as content, so slots at zero or below all read as empty.
            if(get(i) > 0) return false;
        }
        return true;
    }

    default void clear(){
        // Going through set lets each implementation's per-write side effects run for every slot.
        for (var i = 0; i < size(); i ++) set(i,0);
    }

    int get(int slot);

    void set(int slot, int value);

    @Contract(value = "_,_ -> new", pure = true)
    default @NotNull ValueContainer slice(int from, int to){
        Objects.checkFromToIndex(from, to, size());
        // The view keeps a reference to this container, so its reads and writes go straight
        // through to it.
        return new ValueContainerSlice(this, from, to - from);
    }

    /**
     * Dont use this method in performance intensive areas; if possible, use the iterator.
     * @return Content copy of the container
     */
    @Contract(pure = true)
    default int @NotNull [] copyContents(){
        var array = new int[size()];
        for (var i = 0; i < size(); i++) array[i] = get(i);

        return array;
    }

    @NotNull
    @Contract(value = "-> new", pure = true)
    @Override
    default IntIterator iterator() {
        return new IntIterator() {
            // The size is read once when the iterator is created, so later size changes are not
            // seen.
            final int size = size();
            int i = 0;

            @Override
            public boolean hasNext() {
                return i < size;
            }

            @Override
            public int nextInt() {
                return ValueContainer.this.get(i ++);
            }
        };
    }

    @Contract(pure = true)
    default @NotNull IValueHandler.IValueHandlerModifiable asHandler(){
        // Uses HandlerIOBehavior.DEFAULT to decide, per index, whether insertion and extraction
        // are allowed.
        return asHandler(HandlerIOBehavior.DEFAULT);
    }

    @Contract(pure = true)
    default @NotNull IValueHandler.IValueHandlerModifiable asHandler(HandlerIOBehavior behavior){
        return new ValueContainerToHandlerAdapter(this, behavior);
    }
}
