package tv.melsatra.xycraft.core.container.resource;

import java.util.Objects;

import net.minecraft.core.NonNullList;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;
import tv.melsatra.xycraft.core.utils.protocontainer.IResource;
import tv.melsatra.xycraft.core.utils.protocontainer.IResourceHandlerModifiable;

/**
 * Indexed slots of resource stacks, each with a capacity that may depend on the resource.
 */
public interface IResourceContainer<T extends IResource> {
    /**
     * The stack of an empty slot.
     */
    @NotNull MutableResourceStack<T> defaultResource();

    @Contract(pure = true)
    int size();

    @NotNull MutableResourceStack<T> get(int index);

    void set(int index, @NotNull MutableResourceStack<T> stack);

    @Contract(pure = true)
    default boolean isValid(int index, @NotNull T resource) {
        return true;
    }

    int getCapacity(int index, @NotNull T resource);

    int getCapacity(int index);

    default void clear() {
        for (int i = 0; i < size(); i++) set(i, defaultResource());
    }

    /**
     * A view of slots from (inclusive) to to (exclusive) that writes through to this container.
     */
    @Contract(value = "_,_ -> new", pure = true)
    default @NotNull IResourceContainer<T> slice(int from, int to) {
        Objects.checkFromToIndex(from, to, size());
        return new ResourceContainerSlice<>(this, from, to - from);
    }

    /**
     * A new list of the slots' stacks; the stacks are values, so changing the list leaves this
     * container as it was.
     */
    @Contract(value = "-> new", pure = true)
    default @NotNull NonNullList<MutableResourceStack<T>> copyToList() {
        var list = defaultResource().nonNullListOfSize(size());
        for (int i = 0; i < size(); i++) list.set(i, get(i));
        return list;
    }

    @Contract(pure = true)
    default boolean isEmpty() {
        for (int i = 0; i < size(); i++)
            if (!get(i).isEmpty()) return false;
        return true;
    }

    @Contract(pure = true)
    default @NotNull IResourceHandlerModifiable<T> asHandler() {
        return asHandler(HandlerIOBehavior.DEFAULT);
    }

    @Contract(pure = true)
    default @NotNull IResourceHandlerModifiable<T> asHandler(HandlerIOBehavior behavior) {
        return new ResourceContainerToHandlerAdapter<>(this, behavior);
    }
}
