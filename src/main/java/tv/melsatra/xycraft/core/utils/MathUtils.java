package tv.melsatra.xycraft.core.utils;

public final class MathUtils {
    private MathUtils() {}

    /**
     * Adds without wrapping: a sum past the long range stays at Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public static long longSumUp(long first, long second) {
        final long sum = first + second;
        // Overflow happened when both operands share a sign the sum does not.
        if (((first ^ sum) & (second ^ sum)) < 0) {
            return first < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return sum;
    }

    /**
     * Clamps a long into the int range.
     */
    public static int toInt(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
