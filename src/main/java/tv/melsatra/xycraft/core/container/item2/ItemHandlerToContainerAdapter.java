/*
 * Wraps an item resource handler so it can be used wherever an item resource container is
 * expected. Reads go straight to the handler, and empty slots map to the shared empty item stack.
 * Writes and handler access use the handler's own modifiable interface when it has one. If not, a
 * write becomes an extract followed by an insert.
 */
package tv.melsatra.xycraft.core.container.item2;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

import tv.melsatra.xycraft.core.container.resource.IResourceContainer;
import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.utils.protocontainer.IResourceHandler;
import tv.melsatra.xycraft.core.utils.protocontainer.IResourceHandlerModifiable;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;
import tv.melsatra.xycraft.core.utils.protocontainer.TransferAction;

public record ItemHandlerToContainerAdapter(IResourceHandler<ItemResource> itemHandler) implements IResourceContainer<ItemResource> {

    @Override
    public int size() {
        return itemHandler.size();
    }

    @NotNull
    @Override
    public MutableResourceStack<ItemResource> get(final int index) {
        final var resource = itemHandler.getResource(index);
        // An empty slot yields the shared empty item stack rather than a new stack built from the
        // empty resource.
        if(resource.isEmpty()) return defaultResource();
        return MutableResourceStack.of(resource, itemHandler.getAmount(index));
    }

    @Override
    public void set(final int index, @NotNull MutableResourceStack<ItemResource> stack){
        // A modifiable handler can overwrite the slot directly with the new resource and amount.
        if(itemHandler instanceof IResourceHandlerModifiable<ItemResource> modifiable){
            modifiable.set(index, stack.resource(), stack.amount());
            return;
        }

        // Without direct set, the slot is emptied first by extracting with Integer.MAX_VALUE,
        // which takes whatever amount is there, and then the new stack is inserted.
        final var resource = itemHandler.getResource(index);
        if(!resource.isEmpty()) itemHandler.extract(index, resource, Integer.MAX_VALUE, TransferAction.EXECUTE);

        itemHandler.insert(index, stack.resource(), stack.amount(), TransferAction.EXECUTE);
    }

    @Override
    public boolean isValid(int index, @NotNull ItemResource resource) {
        return itemHandler.isValid(index, resource);
    }

    @Override
    public int getCapacity(int index, @NotNull ItemResource resource) {
        return itemHandler.getCapacity(index, resource);
    }

    @Override
    public int getCapacity(int index){
        return itemHandler.getCapacity(index);
    }

    @Nonnull
    @NotNull
    @Override
    public IResourceHandlerModifiable<ItemResource> asHandler() {
        // Hands back the wrapped handler itself when it is already modifiable; otherwise it falls
        // back to the interface's default handler view of this container.
        return itemHandler instanceof IResourceHandlerModifiable<ItemResource> modifiable ? modifiable : IResourceContainer.super.asHandler();
    }

    @NotNull
    @Override
    public MutableResourceStack<ItemResource> defaultResource() {
        return MutableResourceStack.Empty.ITEM;
    }

}
