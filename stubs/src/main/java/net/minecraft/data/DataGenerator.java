// Stand-in for the game's data generator (net.minecraft.data.DataGenerator): runs the providers added, each writing under one output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput _output;
    private final List<DataProvider> _providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        _output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() { return _output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) _providers.add(provider);
        return provider;
    }

    public void run() throws IOException {
        for (var provider : _providers) provider.run();
    }
}
