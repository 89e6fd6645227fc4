package tv.melsatra.xycraft.core.utils.protocontainer;

public interface IValueHandler {
    int size();

    int getAmount(int handler);

    int getCapacity(int handler);

    boolean allowsInsertion();

    boolean allowsExtraction();

    boolean allowsInsertion(int handler);

    boolean allowsExtraction(int handler);

    int insert(int handler, int amount, TransferAction action);

    int extract(int handler, int amount, TransferAction action);

    int insert(int amount, TransferAction action);

    int extract(int amount, TransferAction action);


    /**
     * The set method takes no TransferAction, so it writes amounts outside the insert and extract
     * paths.
     */
    @SuppressWarnings({"unused"})
    interface IValueHandlerModifiable extends IValueHandler {
        void set(int handler, int amount);
    }
}
