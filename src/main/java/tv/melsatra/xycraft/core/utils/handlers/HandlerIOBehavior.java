/*
 * Pairs two slot predicates so a handler can ask, slot by slot, whether it may insert or extract;
 * the three constants allow both, insertion only and extraction only.
 */
package tv.melsatra.xycraft.core.utils.handlers;

import java.util.function.IntPredicate;

/**
 * Which slots of a handler may be inserted into and extracted from.
 */
public record HandlerIOBehavior(IntPredicate insert, IntPredicate extract) {
    /**
     * Neither lambda looks at its argument, so these answer the same for every index, negative
     * ones included.
     */
    public static final HandlerIOBehavior DEFAULT = new HandlerIOBehavior(slot -> true, slot -> true);
    public static final HandlerIOBehavior INSERT_ONLY = new HandlerIOBehavior(slot -> true, slot -> false);
    public static final HandlerIOBehavior EXTRACT_ONLY = new HandlerIOBehavior(slot -> false, slot -> true);

    public boolean canInsert(int slot) {
        return insert.test(slot);
    }

    public boolean canExtract(int slot) {
        return extract.test(slot);
    }
}
