/*
 * Minimal contract for a transferable resource that can report being empty.
 */
package tv.melsatra.xycraft.core.utils.protocontainer;

public interface IResource {
  boolean isEmpty();
}
