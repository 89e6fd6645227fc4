/*
 * Abstract base for block state and model generators, passing output, mod id and file helper
 * straight to BlockStateProvider; subclasses supply registerStatesAndModels.
 */
package tv.melsatra.xycraft.core.data;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class DataBlockStateProvider extends BlockStateProvider {
    public DataBlockStateProvider(PackOutput output, String modId, ExistingFileHelper exFileHelper) {
        super(output, modId, exFileHelper);
    }
}
