/*
 * Shared constant suppliers returning integer zero, long zero and false, usable wherever a
 * default-value source is needed.
 */
package tv.melsatra.xycraft.core.utils;

import java.util.function.Supplier;

public interface Suppliers {
    interface Int{
        Supplier<Integer> Zero = ()->0;
    }
    interface Long{
        Supplier<java.lang.Long> Zero = ()->0L;
    }
    interface Bool{
        Supplier<Boolean> False = ()->false;
    }
}
