package tv.melsatra.xycraft.core.content.capabilities;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.jetbrains.annotations.Nullable;

/**
 * The core's own capabilities.
 */
public interface CoreCapabilities {
    interface XynergyStorage {
        // The item side of XyCore.BLOCK: what items hold under the Xynergy paradigm.
        ItemCapability<IEnergyStorage, @Nullable Void> ITEM = ItemCapability.createVoid(ResourceLocation.fromNamespaceAndPath("xycraft_core", "custom_energy"), IEnergyStorage.class);
    }
}
