package tv.melsatra.xycraft.core.container.energy;

import java.util.Objects;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;
import tv.melsatra.xycraft.core.utils.protocontainer.energy.IEnergyHandler;

/**
 * Energy amounts in indexed slots, each with a capacity: the energy twin of ValueContainer.
 */
public interface EnergyContainer {
    @Contract(pure = true)
    int size();

    @Contract(pure = true)
    int getCapacity(int slot);

    int get(int slot);

    void set(int slot, int value);

    default void clear() {
        for (var i = 0; i < size(); i++) set(i, 0);
    }

    /**
     * A view of slots from (inclusive) to to (exclusive) that writes through to this container.
     */
    @Contract(value = "_,_ -> new", pure = true)
    default @NotNull EnergyContainer slice(int from, int to) {
        Objects.checkFromToIndex(from, to, size());
        return new EnergyContainerSlice(this, from, to - from);
    }

    @Contract(pure = true)
    default int @NotNull [] copyContents() {
        var array = new int[size()];
        for (var i = 0; i < size(); i++) array[i] = get(i);
        return array;
    }

    @Contract(pure = true)
    default @NotNull IEnergyHandler.IEnergyHandlerModifiable asHandler() {
        return asHandler(HandlerIOBehavior.DEFAULT);
    }

    @Contract(pure = true)
    default @NotNull IEnergyHandler.IEnergyHandlerModifiable asHandler(HandlerIOBehavior behavior) {
        return new EnergyContainerToHandlerAdapter(this, behavior);
    }
}
