/*
 * Defines the server-side core options: an energy paradigm at the top level, defaulting to
 * Xynergy, and an incomplete_features flag in an Experiments section that is off by default.
 * getSpec returns the built spec for registration as a SERVER config.
 */
package tv.melsatra.xycraft.core.config;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class CoreServerConfig extends XyConfig {
    private final ModConfigSpec _configs;

    public final ModConfigSpec.EnumValue<EnergyParadigm> Paradigm;
    public final ModConfigSpec.BooleanValue ExperimentalFeatures;

    public CoreServerConfig() {
        super(ModConfig.Type.SERVER, "core");
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Declared before any push, so this value sits at the root of the file rather than in a
        // section.
        Paradigm = builder
                .comment("Whether or not XyCraft uses neo or internal energy handling with items. The intended way is to use internal.")
                .defineEnum("energy_paradigm", EnergyParadigm.Xynergy);

        builder.push("Experiments");
        ExperimentalFeatures = builder
                .comment("Unfinished, unpolished, possibly INCREDIBLY broken features. Please, avoid turning this on for a world file you are wanting to play.")
                .define("incomplete_features", false);
        builder.pop();

        _configs = builder.build();
    }

    @Override
    public ModConfigSpec getSpec() {
        return _configs;
    }
}
