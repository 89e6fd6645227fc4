// Stand-in for the mod loader's game folders (net.neoforged.fml.loading.FMLPaths): the game folder is the working directory.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR("config");

    private final String _relative;

    FMLPaths(String relative) {
        _relative = relative;
    }

    public Path get() {
        return Path.of(_relative).toAbsolutePath();
    }

    /** Creates the folder (relative paths are taken from the game folder) and gives it back. */
    public static Path getOrCreateGameRelativePath(Path path) {
        try {
            return Files.createDirectories(path.toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
