// Stand-in for the game's logging helper (com.mojang.logging.LogUtils): a logger named after the calling class.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogUtils {
    private LogUtils() {}

    private static final StackWalker Walker = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    public static Logger getLogger() { return LoggerFactory.getLogger(Walker.getCallerClass()); }
}
