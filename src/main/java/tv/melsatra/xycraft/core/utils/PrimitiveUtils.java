/*
 * Holds shared numeric ceilings and reusable constant suppliers, grouped by primitive type in
 * nested holder classes that cannot be instantiated.
 */
package tv.melsatra.xycraft.core.utils;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public final class PrimitiveUtils {
    /**
     * One billion, well under Integer.MAX_VALUE, so it stays in range as an int.
     */
    public static final int IntLimit = 1_000_000_000;
    /**
     * 10^18, below Long.MAX_VALUE of about 9.2 * 10^18.
     */
    public static final long LongLimit = 1_000_000_000_000_000_000L;

    public static final class Suppliers {
        public static final class Int {
            public static final Supplier<Integer> Zero = () -> 0;

            private Int() {}
        }

        public static final class Long {
            public static final Supplier<java.lang.Long> Zero = () -> 0L;

            private Long() {}
        }

        public static final class Bool {
            public static final Supplier<Boolean> False = () -> false;

            /**
             * Each call of the result re-evaluates the suppliers in order and stops at the first
             * false; with no suppliers it yields true.
             */
            public static BooleanSupplier aggregate(BooleanSupplier... suppliers) {
                return () -> Arrays.stream(suppliers).allMatch(BooleanSupplier::getAsBoolean);
            }

            private Bool() {}
        }

        private Suppliers() {}
    }

    private PrimitiveUtils() {}
}
