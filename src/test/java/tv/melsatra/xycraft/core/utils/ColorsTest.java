/*
 * Checks that color sources return their ARGB value, and that a colored block and its item read
 * the shared custom color on each call, so a setColor shows at once. Also checks how ColorUtils
 * splits ARGB into 0 to 1 RGBA components.
 */
package tv.melsatra.xycraft.core.utils;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.content.blocks.ColoredBlock;

class ColorsTest {
    @Test
    void colorSourcesGiveArbitraryAndDyeColors() {
        assertEquals(0x12345678, new ColorSource.Arbitrary(0x12345678).getColor());
        // The RED dye source gives opaque pure red.
        assertEquals(0xFFFF0000, new ColorSource.Dye(DyeColor.RED).getColor());
    }

    @Test
    void customColorsChangeWithSetColorAndColoredBlocksFollow() {
        ColoredBlock block = new ColoredBlock(CustomColors.Red, BlockBehaviour.Properties.of());
        int initial = CustomColors.Red.getColor();
        assertEquals(0xFFFF0000, initial);
        // CustomColors.Red is shared static state, so the finally puts the starting color back
        // even when an assertion fails.
        try {
            CustomColors.Red.setColor(0xFF112233);
            assertEquals(0xFF112233, block.getColorOfBlock(block.defaultBlockState(), null, null, 0));
            assertEquals(0xFF112233, block.getColorOfItem(ItemStack.EMPTY, 0));
        } finally {
            CustomColors.Red.setColor(initial);
        }
    }

    @Test
    void argbSplitsIntoUnitComponents() {
        // 0x80FF3300 splits into alpha 0x80, red 0xFF, green 0x33 and blue 0; alpha moves to the
        // last component and each byte is divided by 255.
        assertEquals(new Vector4f(1f, 0x33 / 255f, 0f, 0x80 / 255f), ColorUtils.convertToRGBAVec(0x80FF3300));
    }
}
