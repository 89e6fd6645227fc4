// Stand-in for the game's data output (net.minecraft.data.PackOutput): the folder a data run writes into.
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    private final Path _outputFolder;

    public PackOutput(Path outputFolder) {
        _outputFolder = outputFolder;
    }

    public Path getOutputFolder() { return _outputFolder; }
}
