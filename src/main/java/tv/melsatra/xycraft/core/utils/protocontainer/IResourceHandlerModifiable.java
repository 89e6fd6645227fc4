/*
 * Adds direct assignment of a slot's resource and size to IResourceHandler.
 */
package tv.melsatra.xycraft.core.utils.protocontainer;

public interface IResourceHandlerModifiable<T extends IResource> extends IResourceHandler<T> {
  void set(int slot, T resource, int size);
}
