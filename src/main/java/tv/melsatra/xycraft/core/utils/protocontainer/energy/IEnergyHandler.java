/*
 * Slot-based energy store shaped like IResourceHandler but with plain int amounts and no resource
 * type. The nested modifiable variant adds direct slot assignment.
 */
package tv.melsatra.xycraft.core.utils.protocontainer.energy;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.utils.protocontainer.TransferAction;

public interface IEnergyHandler {
  /**
   * Sided block capability registered under the id neoforge:energy, whose Direction context may be
   * null.
   */
  BlockCapability<IEnergyHandler, @Nullable Direction> BLOCK = BlockCapability.createSided(
      ResourceLocation.fromNamespaceAndPath("neoforge", "energy"),
      IEnergyHandler.class
  );

  int size();

  int getAmount(int slot);

  int getCapacity(int slot);

  boolean allowsInsertion();

  boolean allowsExtraction();

  boolean allowsInsertion(int slot);

  boolean allowsExtraction(int slot);

  int insert(int slot, int amount, TransferAction action);

  int extract(int slot, int amount, TransferAction action);

  int insert(int amount, TransferAction action);

  int extract(int amount, TransferAction action);

  interface IEnergyHandlerModifiable extends IEnergyHandler {
    void set(int slot, int size);
  }
}
