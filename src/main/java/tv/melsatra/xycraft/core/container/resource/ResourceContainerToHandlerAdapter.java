package tv.melsatra.xycraft.core.container.resource;

import java.util.Objects;

import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;
import tv.melsatra.xycraft.core.utils.protocontainer.IResource;
import tv.melsatra.xycraft.core.utils.protocontainer.IResourceHandlerModifiable;
import tv.melsatra.xycraft.core.utils.protocontainer.TransferAction;

/**
 * Presents a resource container as a handler. A slot takes a valid resource when it is empty or
 * holds the same one, up to the capacity for that resource; the behavior gates each slot. Every
 * change is written through the container's set.
 */
public record ResourceContainerToHandlerAdapter<T extends IResource>(IResourceContainer<T> container, HandlerIOBehavior behavior) implements IResourceHandlerModifiable<T> {
    @Override
    public int size() {
        return container.size();
    }

    @Override
    public int getAmount(int slot) {
        var stack = container.get(slot);
        return stack.isEmpty() ? 0 : stack.amount();
    }

    @Override
    public T getResource(int slot) {
        return container.get(slot).resource();
    }

    @Override
    public int getCapacity(int slot, T resource) {
        return container.getCapacity(slot, resource);
    }

    @Override
    public int getCapacity(int slot) {
        return container.getCapacity(slot);
    }

    @Override
    public boolean allowsInsertion() {
        for (int i = 0; i < size(); i++) if (allowsInsertion(i)) return true;
        return false;
    }

    @Override
    public boolean allowsExtraction() {
        for (int i = 0; i < size(); i++) if (allowsExtraction(i)) return true;
        return false;
    }

    @Override
    public boolean allowsInsertion(int slot) {
        return behavior.canInsert(slot);
    }

    @Override
    public boolean allowsExtraction(int slot) {
        return behavior.canExtract(slot);
    }

    @Override
    public boolean isValid(int slot, T resource) {
        return container.isValid(slot, resource);
    }

    @Override
    public int insert(int slot, T resource, int amount, TransferAction action) {
        Objects.checkIndex(slot, size());
        if (amount <= 0 || resource.isEmpty() || !behavior.canInsert(slot) || !container.isValid(slot, resource)) return 0;
        var stack = container.get(slot);
        if (!stack.isEmpty() && !stack.resource().equals(resource)) return 0;
        int held = stack.isEmpty() ? 0 : stack.amount();
        int inserted = Math.min(container.getCapacity(slot, resource) - held, amount);
        if (inserted <= 0) return 0;
        if (action.isExecuting()) container.set(slot, MutableResourceStack.of(resource, held + inserted));
        return inserted;
    }

    /**
     * Fills the slots in index order until the amount is placed.
     */
    @Override
    public int insert(T resource, int amount, TransferAction action) {
        int handled = 0;
        for (int i = 0; i < size() && handled < amount; i++) handled += insert(i, resource, amount - handled, action);
        return handled;
    }

    @Override
    public int extract(int slot, T resource, int amount, TransferAction action) {
        Objects.checkIndex(slot, size());
        if (amount <= 0 || !behavior.canExtract(slot)) return 0;
        var stack = container.get(slot);
        if (stack.isEmpty() || !stack.resource().equals(resource)) return 0;
        int extracted = Math.min(amount, stack.amount());
        // A slot taken down to nothing gets the container's empty stack.
        if (action.isExecuting())
            container.set(slot, extracted == stack.amount() ? container.defaultResource() : MutableResourceStack.of(resource, stack.amount() - extracted));
        return extracted;
    }

    /**
     * Drains the slots holding the resource in index order until the amount is taken.
     */
    @Override
    public int extract(T resource, int amount, TransferAction action) {
        int handled = 0;
        for (int i = 0; i < size() && handled < amount; i++) handled += extract(i, resource, amount - handled, action);
        return handled;
    }

    @Override
    public void set(int slot, T resource, int amount) {
        Objects.checkIndex(slot, size());
        container.set(slot, MutableResourceStack.of(resource, amount));
    }
}
