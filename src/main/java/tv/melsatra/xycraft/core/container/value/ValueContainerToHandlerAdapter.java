/*
 * Exposes a ValueContainer as a modifiable value handler. The behavior object decides, per index,
 * whether insertion and extraction are allowed. Insert and extract either target one index or
 * spread an amount across indices from 0 upward. TransferAction decides whether changes are
 * written or only computed. Every write goes through this adapter's set, which checks the index
 * and forwards it to the container.
 */
package tv.melsatra.xycraft.core.container.value;

import java.util.Objects;

import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;
import tv.melsatra.xycraft.core.utils.protocontainer.IValueHandler;
import tv.melsatra.xycraft.core.utils.protocontainer.TransferAction;

public record ValueContainerToHandlerAdapter(ValueContainer container, HandlerIOBehavior behavior) implements IValueHandler.IValueHandlerModifiable {

    @Override
    public int size() {
        return container.size();
    }

    @Override
    public boolean allowsInsertion() {
        // True as soon as any single index allows insertion.
        for (var i = 0; i < container.size(); i ++) if(allowsInsertion(i)) return true;
        return false;
    }

    @Override
    public boolean allowsExtraction() {
        for (var i = 0; i < container.size(); i ++) if(allowsExtraction(i)) return true;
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
        // Fills slots from index 0 onward until the amount is placed. For example, with capacity
        // 10, slots at 8 and 0, and an insert of 5, slot 0 takes 2 and slot 1 takes 3, so 5 is
        // returned.
        int handled = 0;
        for (var i = 0; i < size(); i++) {
            Objects.checkIndex(i, size());
            // An amount of 0 stops the loop immediately; a negative amount yields 0 from every
            // slot, because indexInsert clamps at zero.
            if (handled == amount) break;
            handled += indexInsert(i, amount - handled, action);
        }
        return handled;
    }

    @Override
    public int insert(int index, int amount, TransferAction action) {
        Objects.checkIndex(index, size());
        return indexInsert(index, amount, action);
    }

    private int indexInsert(int index, int amount, TransferAction action) {
        if (!behavior.canInsert(index)) return 0;

        var capacity = container.getCapacity(index);
        var currentAmount = container.get(index);
        // Limited by free space. A slot at or above capacity yields 0 and is not written.
        var handledAmount = Math.max(0, Math.min(capacity - currentAmount, amount));
        // When simulating, the amount is computed but the container is left unchanged.
        if (handledAmount > 0 && action.isExecuting()) {
            set(index, currentAmount + handledAmount);
        }
        return handledAmount;
    }

    @Override
    public int extract(int index, int amount, TransferAction action) {
        Objects.checkIndex(index, size());
        // Non-positive amounts return 0 before the behavior is consulted.
        if (amount <= 0) return 0;
        return indexedExtract(index, amount, action);
    }

    private int indexedExtract(int index, int amount, TransferAction action) {
        if (!behavior.canExtract(index)) return 0;

        var currentAmount = container.get(index);
        // The amount taken is capped by what the slot holds; for example, a slot holding 4 asked
        // for 10 gives 4 and is set to 0.
        final var handledAmount = Math.min(amount, currentAmount);
        if (action.isExecuting()) set(index, currentAmount - handledAmount);
        return handledAmount;
    }

    @Override
    public int extract(int amount, TransferAction action) {
        // Drains slots from index 0 upward until the requested amount is reached or the slots run
        // out.
        if (amount <= 0) return 0;
        int handled = 0;
        for (var i = 0; i < container.size(); i++) {
            Objects.checkIndex(i, size());
            if (handled == amount) break;
            handled += indexedExtract(i, amount - handled, action);
        }
        return handled;
    }

    @Override
    public void set(int index, int amount) {
        Objects.checkIndex(index, size());
        container.set(index, amount);
    }

}
