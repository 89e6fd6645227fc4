/*
 * Writes the core mod's translation table for the locale passed to the constructor. It covers
 * system messages, the energy unit, slot and command text, key-binding labels and a recipe-lock
 * label. Each %s is filled in order by the arguments given when the text is shown, while %1$s
 * explicitly names the first argument.
 */
package tv.melsatra.xycraft.core.data;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;
import net.neoforged.neoforge.common.data.LanguageProvider;

import tv.melsatra.xycraft.core.content.BlockContent;
import tv.melsatra.xycraft.core.content.ItemContent;

public class CoreLanguageDataGen extends LanguageProvider implements IConditionBuilder {
    /**
     * Kept so handleLang asks each wrapper for its name in this provider's language.
     */
    private final String locale;

    public CoreLanguageDataGen(PackOutput output, String modId, String locale) {
        super(output, modId, locale);
        this.locale = locale;
    }

    @Override
    protected void addTranslations() {
        // 167 is the section sign, the character that starts a Minecraft text formatting code.
        char sectionSign = 167;
        add("xycraft.core.system.finished_reloading", "Reload has finished!");

        add("unit.xycraft.xynergy", "%s Xynergy");
        add("gui.xycraft.slot.strict", "Strict Mode");
        add("gui.xycraft.slot.strict.set", "Use %1$s to toggle Strict Mode");

        add("xycraft.commands.system.frequency", "%s frequency is now set to %s tick(s)");
        add("xycraft.commands.system.enabled", "%s world tick system is now %s");

        add("description.xycraft.xynergy.consume", "Energy per action: %s");

        add("key.category.xycraft_core.key_binds", "XyCraft");
        add("key.xycraft_core.modifier_key", "Modifier Key");

        add("jei.xycraft.recipe.general.requirement.locked", "Unresearched Recipe");

        add("client.xycraft_machines.xynergy.error.distanceSquared","Nodes are too far apart.");
    }

    private void handleLang(BlockContent wrapper) {
        add(wrapper.block(), wrapper.getLocalizedName(locale));
    }
    private void handleLang(ItemContent wrapper) {
        add(wrapper.item(), wrapper.getLocalizedName(locale));
    }
}
