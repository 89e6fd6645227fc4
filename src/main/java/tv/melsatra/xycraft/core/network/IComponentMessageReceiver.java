package tv.melsatra.xycraft.core.network;

/**
 * A menu whose components take messages from their client-side widgets (menu_component_msg).
 */
public interface IComponentMessageReceiver {
    void onComponentMessage(int component, String message);
}
