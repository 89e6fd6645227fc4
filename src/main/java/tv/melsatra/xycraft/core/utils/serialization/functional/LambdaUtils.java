package tv.melsatra.xycraft.core.utils.serialization.functional;

import java.io.Serializable;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;

public final class LambdaUtils {
    private LambdaUtils() { }

    /**
     * The serialized form of a serializable lambda or method reference, taken from the
     * writeReplace method the compiler gives its class.
     */
    public static SerializedLambda serialize(Serializable lambda) {
        try {
            final Method writeReplace = lambda.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            return (SerializedLambda) writeReplace.invoke(lambda);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a serializable lambda: " + lambda, e);
        }
    }
}
