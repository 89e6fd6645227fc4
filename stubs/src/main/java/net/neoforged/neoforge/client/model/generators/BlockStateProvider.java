// Stand-in for the loader's block state generator (net.neoforged.neoforge.client.model.generators.BlockStateProvider): nothing here adds states, so a run writes no file.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    public BlockStateProvider(PackOutput output, String modId, ExistingFileHelper existingFileHelper) {}

    protected abstract void registerStatesAndModels();

    @Override
    public void run() { registerStatesAndModels(); }
}
