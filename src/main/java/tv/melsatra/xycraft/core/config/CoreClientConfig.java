/*
 * Defines the client-side core options in two sections: Visuals, holding the UI interpolation rate
 * and the fluid display unit, and Debug Settings, holding three toggles. The constructor builds
 * the spec once, keeping each value handle in a public field. getSpec returns the finished spec,
 * which XyConfig registers as a CLIENT config under the path core.
 */
package tv.melsatra.xycraft.core.config;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class CoreClientConfig extends XyConfig {
    private final ModConfigSpec _configs;

    public final ModConfigSpec.BooleanValue ShowItemTags;
    public final ModConfigSpec.BooleanValue ShowReloadMessage;
    public final ModConfigSpec.BooleanValue ShowHiddenRecipes;
    public final ModConfigSpec.DoubleValue UIInterpolationSpeed;
    public final ModConfigSpec.EnumValue<MeasuringUnit> FluidUnit;

    public CoreClientConfig() {
        super(ModConfig.Type.CLIENT, "core");
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("Visuals");
        // The accepted range is 0.0001 to 4.0, with a default of 0.015 per tick.
        UIInterpolationSpeed = builder
                .comment("How fast a ui should change states each tick (example between two colors)")
                .defineInRange("ui_interpolation_rate", 0.015, 0.0001, 4.0);

        FluidUnit = builder
                .comment("The unit that should be displayed when measuring fluids. Buckets, Liters, and Units are interchangeable.")
                .defineEnum("fluid_unit", MeasuringUnit.Buckets);
        builder.pop();

        // A comment given just before push attaches to the section being opened, not to a value.
        builder.comment("Used primarily for debugging or pack creation. May not be ideal to have turned on when playing the game");
        builder.push("Debug Settings");

        ShowItemTags = builder
                .comment("Show item tags in the tooltip of an item, when using advanced tooltips (F3 + h).")
                .define("show_item_tags", false);

        ShowReloadMessage = builder
                .comment("Play a ding and print a message upon successful reload")
                .define("show_reload_message", true);

        ShowHiddenRecipes = builder
                .comment("Display recipes that would otherwise be hidden to the player in a recipe viewer")
                .define("show_hidden_recipes", false);

        builder.pop();
        // The spec is built only after both pops, so every section is closed. The value handles
        // above become readable once the spec is registered and loaded.
        _configs = builder.build();
    }

    @Override
    public ModConfigSpec getSpec() {
        return _configs;
    }

    public enum MeasuringUnit {
        Buckets("Bucket", "B", "mB"),
        Liters("Liter", "L", "mL"),
        Units("Units", "", "");

        public final String Unit;
        public final String MilliUnit;
        public final String Name;

        /**
         * The arguments run name, unit, milli-unit, which differs from the field declaration
         * order. Units has empty symbols for both unit and milli-unit.
         */
        MeasuringUnit(String name, String unit, String milliUnit) {
            Unit = unit;
            MilliUnit = milliUnit;
            Name = name;
        }
    }
}
