// Stand-in for the game's utilities (net.minecraft.Util): only what this project calls.
package net.minecraft;

import java.util.function.Consumer;

public final class Util {
    private Util() {}

    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
