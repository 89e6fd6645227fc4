/*
 * Static helpers for a per-level energy network. Net maps a ServerLevel to an IXynergyNet and
 * returns null until setNet replaces it, so every query goes through of(level) and must handle
 * null. Energy is counted in thousandths of a display unit: xynergyUnit scales up, and
 * valueToString scales down for display.
 */
package tv.melsatra.xycraft.api.content.xynergy;

import java.text.DecimalFormat;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import tv.melsatra.xycraft.api.content.capabilities.IXynergyNet;
import tv.melsatra.xycraft.core.utils.PrimitiveUtils;

@SuppressWarnings ("UnusedReturnValue")
public class XynergyNet {
    private static final DecimalFormat formatter = new DecimalFormat("#0.##");

    static { //Setup formatter to group values.
        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);
    }

    public static Function<ServerLevel, IXynergyNet> Net = level -> null;
    public static final long XynergyUnit = 1000;

    private XynergyNet() { }

    // Multiplies by 1000, so 5 display units become 5000 stored units; large inputs overflow
    // silently.
    public static long xynergyUnit(long value) {
        return value * XynergyUnit;
    }

    public static String valueToString(long value) {
        // Values at or beyond PrimitiveUtils.LongLimit in either direction print as infinite
        // instead of as a number.
        if (value >= PrimitiveUtils.LongLimit) {
            return "Infinity";
        }
        else if (value <= -PrimitiveUtils.LongLimit) {
            return "-Infinity";
        }
        else {
            // Divides as a double, so 1234567 becomes 1234.567 and prints as "1,234.57" in a
            // comma-grouping locale, keeping at most two decimals.
            return formatter.format(value / (double) XynergyUnit);
        }
    }

    public static IXynergyNet of(ServerLevel level) {
        return Net.apply(level);
    }

    public static long xynergyOf(ServerLevel level, BlockPos pos) {
        var target = of(level);
        // -1 marks "no network installed", which keeps it apart from a real reading of zero.
        if (target == null) return -1;
        return target.getSubnetEnergy(pos);
    }

    public static boolean hasXynergy(ServerLevel level, BlockPos pos) {
        return XynergyNet.hasXynergy(level, pos, 0);
    }

    public static boolean hasXynergy(ServerLevel level, BlockPos pos, long amount) {
        var target = of(level);
        // A position that is not a node returns false even when amount is 0.
        if (target == null || !target.hasNode(pos)) return false;

        return target.getSubnetEnergy(pos) >= amount;
    }

    public static void setNet(Function<ServerLevel, IXynergyNet> net) {
        Net = net;
    }
}
