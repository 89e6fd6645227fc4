/*
 * Two IColorSource records: Arbitrary returns its stored packed colour as it is, and Dye looks its
 * colour up through ColorUtils.
 */
package tv.melsatra.xycraft.core.utils;

import net.minecraft.world.item.DyeColor;

import tv.melsatra.xycraft.api.content.IColorSource;

public interface ColorSource {
    record Arbitrary(int color) implements IColorSource {
        public int getColor() { return this.color; }
    }

    record Dye(DyeColor color) implements IColorSource {
        public int getColor() { return ColorUtils.getColorFromDye(this.color); }
    }
}
