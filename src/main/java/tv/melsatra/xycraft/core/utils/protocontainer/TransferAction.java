package tv.melsatra.xycraft.core.utils.protocontainer;

/**
 * Whether a transfer really happens or only reports what it would move.
 */
public enum TransferAction {
    EXECUTE, SIMULATE;

    public boolean isExecuting() {
        return this == EXECUTE;
    }
}
