// Stand-in for the game's resource (net.minecraft.server.packs.resources.Resource): a file that can be opened.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

public class Resource {
    private final IoSupplier<InputStream> _stream;

    public Resource(IoSupplier<InputStream> stream) {
        _stream = stream;
    }

    public InputStream open() throws IOException { return _stream.get(); }
}
