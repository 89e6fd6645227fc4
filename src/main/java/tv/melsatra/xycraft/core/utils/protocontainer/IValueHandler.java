/*
 * Describes a store of integer amounts held in numbered slots, each with its own capacity. Insert
 * and extract work per slot or without a slot, and a TransferAction is passed to every transfer.
 */
package tv.melsatra.xycraft.core.utils.protocontainer;

public interface IValueHandler {
    int size();

    int getAmount(int slot);

    int getCapacity(int slot);

    boolean allowsInsertion();

    boolean allowsExtraction();

    boolean allowsInsertion(int slot);

    boolean allowsExtraction(int slot);

    int insert(int slot, int amount, TransferAction action);

    int extract(int slot, int amount, TransferAction action);

    int insert(int amount, TransferAction action);

    int extract(int amount, TransferAction action);


    @SuppressWarnings({"unused"})
    interface IValueHandlerModifiable extends IValueHandler {
        // Adds direct assignment of a slot's amount, outside the insert and extract methods.
        void set(int slot, int amount);
    }
}
