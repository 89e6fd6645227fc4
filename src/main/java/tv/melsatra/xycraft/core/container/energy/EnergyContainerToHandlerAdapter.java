/*
 * Exposes an energy container through the energy handler interface, with a behaviour object
 * deciding per slot whether insertion and extraction are allowed. Bulk insert and extract walk the
 * slots in index order and hand each slot the amount still outstanding, stopping once the request
 * is met. Each write goes through set, and only when the transfer action is executing, so a
 * simulated call computes the same result without changing the container.
 */
package tv.melsatra.xycraft.core.container.energy;

import java.util.Objects;

import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;
import tv.melsatra.xycraft.core.utils.protocontainer.TransferAction;
import tv.melsatra.xycraft.core.utils.protocontainer.energy.IEnergyHandler;

public record EnergyContainerToHandlerAdapter(EnergyContainer container, HandlerIOBehavior behavior) implements IEnergyHandler.IEnergyHandlerModifiable {
    @Override
    public int size() {
        return container.size();
    }

    /**
     * True when at least one slot allows insertion; a container with no slots reports false.
     */
    @Override
    public boolean allowsInsertion() {
        for (int i = 0; i < container.size(); i++)
            if (allowsInsertion(i)) return true;
        return false;
    }

    @Override
    public boolean allowsExtraction() {
        for (int i = 0; i < container.size(); i++)
            if (allowsExtraction(i)) return true;
        return false;
    }

    @Override
    public boolean allowsInsertion(int index) {
        return behavior.canInsert(index);
    }

    @Override
    public boolean allowsExtraction(int index) {
        return behavior.canExtract(index);
    }

    @Override
    public int getAmount(int index) {
        return container.get(index);
    }

    @Override
    public int getCapacity(int index) {
        return container.getCapacity(index);
    }

    @Override
    public int insert(int amount, TransferAction action) {
        // Fills slots in order. Asking for 500 with one slot having 200 free and the next 1000
        // free puts 200 in the first and 300 in the second. An amount of 0 returns 0 at once, and
        // a negative amount gets nothing from any slot because each slot clamps it to 0.
        int handled = 0;
        for (int index = 0; index < size(); index++) {
            Objects.checkIndex(index, size());
            if (handled == amount) break;
            handled += indexInsert(index, amount - handled, action);
        }
        return handled;
    }

    @Override
    public int insert(int index, int amount, TransferAction action) {
        Objects.checkIndex(index, size());
        return indexInsert(index, amount, action);
    }

    /**
     * A slot the behaviour refuses takes nothing, whatever its free space.
     */
    private int indexInsert(int index, int amount, TransferAction action) {
        if (!behavior.canInsert(index)) return 0;
        int capacity = container.getCapacity(index);
        int currentAmount = container.get(index);
        // The amount is clamped to free space. A capacity of 1000 holding 800, asked for 500,
        // takes 200; a slot at or above capacity takes 0.
        int handledAmount = Math.max(0, Math.min(capacity - currentAmount, amount));
        if (handledAmount > 0 && action.isExecuting())
            set(index, currentAmount + handledAmount);
        return handledAmount;
    }

    @Override
    public int extract(int index, int amount, TransferAction action) {
        Objects.checkIndex(index, size());
        if (amount <= 0) return 0;
        return indexedExtract(index, amount, action);
    }

    /**
     * Takes at most what the slot holds: asking 300 from a slot with 120 returns 120 and leaves 0
     * when executing.
     */
    private int indexedExtract(int index, int amount, TransferAction action) {
        if (!behavior.canExtract(index)) return 0;
        int currentAmount = container.get(index);
        int handledAmount = Math.min(amount, currentAmount);
        if (action.isExecuting())
            set(index, currentAmount - handledAmount);
        return handledAmount;
    }

    @Override
    public int extract(int amount, TransferAction action) {
        // Zero or negative requests return 0 before any slot is touched.
        if (amount <= 0) return 0;
        int handled = 0;
        for (int index = 0; index < container.size(); index++) {
            Objects.checkIndex(index, size());
            if (handled == amount) break;
            handled += indexedExtract(index, amount - handled, action);
        }

        return handled;
    }

    @Override
    public void set(int index, int amount) {
        Objects.checkIndex(index, size());
        container.set(index, amount);
    }
}
