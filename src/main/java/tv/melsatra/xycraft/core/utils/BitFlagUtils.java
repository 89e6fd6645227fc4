/*
 * Reads, sets and toggles single bits of an int mask. setAccessFlag clears the bit first and then
 * ORs in the new value, so setting bit 2 to false on 0b111 gives 0b011.
 */
package tv.melsatra.xycraft.core.utils;

public final class BitFlagUtils {
    private BitFlagUtils() { }

    public static int setAccessFlag(int bitFlag, boolean flag, int bit) {
        final var set = (flag ? 0b1 : 0) << bit;
        final var cleared = bitFlag & ~(0b1 << bit);
        return cleared | set;
    }

    public static int toggleAccessFlag(int bitFlag, int bit) {
        return setAccessFlag(bitFlag, !getAccess(bitFlag, bit), bit);
    }

    public static boolean getAccess(int bitFlag, int bit) {
        return (bitFlag & (0b1 << bit)) != 0;
    }
}
