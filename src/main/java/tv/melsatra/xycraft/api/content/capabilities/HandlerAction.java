package tv.melsatra.xycraft.api.content.capabilities;

/**
 * Whether a handler call only reports what it would do or does it.
 */
public enum HandlerAction {
    Simulate,
    Execute;

    public boolean simulate() { return this == Simulate; }
}
