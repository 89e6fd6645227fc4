/*
 * Base for the mod's config classes. Subclasses pass a config type and a file stem, and supply a
 * built spec. register makes sure the xycraft config folder exists, then registers that spec with
 * the active mod container.
 */
package tv.melsatra.xycraft.core.config;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

import tv.melsatra.xycraft.core.content.registries.IRegister;

public abstract class XyConfig implements IRegister {
    private final ModConfig.Type _type;
    private final String _path;

    public XyConfig(ModConfig.Type type, String path) {
        _type = type;
        _path = path;
    }

    public abstract ModConfigSpec getSpec();

    @Override
    public void register(ModLoadingContext context) {
        //create needed folder
        FMLPaths.getOrCreateGameRelativePath(FMLPaths.CONFIGDIR.get().resolve("xycraft"));

        //register config
        context.getActiveContainer().registerConfig(_type, getSpec(), "xycraft/%s-%s.toml".formatted(_path, _type.extension()));
    }
}
