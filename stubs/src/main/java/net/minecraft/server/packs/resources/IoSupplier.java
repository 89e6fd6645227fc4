// Stand-in for the game's input supplier (net.minecraft.server.packs.resources.IoSupplier): a getter that may throw IOException.
package net.minecraft.server.packs.resources;

import java.io.IOException;

public interface IoSupplier<T> {
    T get() throws IOException;
}
