package tv.melsatra.xycraft.core.utils.serialization.functional;

import java.io.Serializable;
import java.util.function.Function;

/**
 * A Function the compiler makes serializable, so LambdaUtils can see which method it refers to.
 */
@FunctionalInterface
public interface SerializableFunction<T, R> extends Function<T, R>, Serializable {
}
