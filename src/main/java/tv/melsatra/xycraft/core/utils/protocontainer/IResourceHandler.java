/*
 * Slot-based handler for IResource values, with amounts, capacities, insertion and extraction
 * permissions, and insert and extract calls taking a TransferAction, with or without a slot.
 */
package tv.melsatra.xycraft.core.utils.protocontainer;

public interface IResourceHandler<T extends IResource> {
  int size();

  int getAmount(int slot);

  int getCapacity(int slot, T resource);

  int getCapacity(int slot);

  boolean allowsInsertion();

  boolean allowsExtraction();

  boolean allowsInsertion(int slot);

  boolean allowsExtraction(int slot);

  int insert(int slot, T resource, int amount, TransferAction action);

  int insert(T resource, int amount, TransferAction action);

  int extract(int slot, T resource, int amount, TransferAction action);

  int extract(T resource, int amount, TransferAction action);

  boolean isValid(int slot, T resource);

  T getResource(int slot);

  /**
   * The double cast through Class<?> yields a generically typed class token; the cast is unchecked
   * and is still the raw IResourceHandler class at runtime.
   */
  static <T extends IResource> Class<IResourceHandler<T>> asClass() {
    return (Class<IResourceHandler<T>>) (Class<?>) IResourceHandler.class;
  }
}
