package tv.melsatra.xycraft.core.utils;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Client hooks shared code may read. The client setup sets them; elsewhere they give no level,
 * no player and no keys down.
 */
public final class Utils {
    public static Supplier<@Nullable Level> CLIENT_LEVEL_SUPPLIER = () -> null;
    public static Supplier<@Nullable Player> CLIENT_PLAYER_SUPPLIER = () -> null;
    public static BooleanSupplier SHIFT_KEY_DOWN = () -> false;
    public static BooleanSupplier DEBUG_SCREEN = () -> false;

    private Utils() { }

    public static @Nullable Player getClientPlayer() { return CLIENT_PLAYER_SUPPLIER.get(); }
}
