/*
 * Fluid helpers: gas detection through the gaseous fluid tag, and match, which picks the stack two
 * stacks can share, or null.
 */
package tv.melsatra.xycraft.core.utils;

import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.fluids.FluidStack;

public class FluidUtils {
    public static boolean isGas(FluidStack fluid) {
        return fluid.is(Tags.Fluids.GASEOUS);
    }

    /**
     * An empty current yields other, and the same fluid with the same components keeps current
     * along with its amount.
     */
    public static FluidStack match(FluidStack current, FluidStack other) {
        if (current == null) return null;
        if (current.isEmpty()) return other;
        return FluidStack.isSameFluidSameComponents(current, other) ? current : null;
    }
}
