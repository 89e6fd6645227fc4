/*
 * Declares the client-only modifier key and registers it when key mappings are registered on the
 * mod bus, which makes it appear in the controls menu. The category and name strings match the
 * translation keys written by the language generator.
 */
package tv.melsatra.xycraft.core.utils;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "xycraft_core", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public interface CoreInput {
    /**
     * Defaults to left Control and is active in every context, including open screens.
     */
    KeyMapping ModifierKey = new KeyMapping(Constants.ModifierKey, KeyConflictContext.UNIVERSAL, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_CONTROL, Constants.Category);

    @SubscribeEvent
    static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ModifierKey);
    }

    interface Constants {
        String Category = "key.category.xycraft_core.key_binds";
        String ModifierKey = "key.xycraft_core.modifier_key";
    }
}
