// Stand-in for the mod loader's registered config (net.neoforged.fml.config.ModConfig): the type, spec and file a mod registered, and loading it.
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    /** Writes the file under configDir with the default values if it is missing, then reads it back into the spec's values. */
    public Path load(Path configDir) {
        Path file = configDir.resolve(fileName);
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                spec.write(file);
            }
            spec.read(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    public enum Type {
        CLIENT, SERVER;

        public String extension() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
