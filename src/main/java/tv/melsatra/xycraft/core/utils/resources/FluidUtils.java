/*
 * Small fluid helpers: a gas check through the NeoForge gaseous fluid tag and a bucket multiplier.
 */
package tv.melsatra.xycraft.core.utils.resources;

import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.fluids.FluidStack;

public class FluidUtils {
  public static boolean isGas(final FluidStack fluid) {
    return fluid.is(Tags.Fluids.GASEOUS);
  }

  /**
   * Multiplies by 1000, so 3 buckets becomes 3000.
   */
  public static int inBuckets(int bucket) {
    return bucket * 1000;
  }
}
