/*
 * Checks that a fluid gauge shows its contents and capacity as tooltip text in the configured
 * unit, and that a frame sizes itself, hit-tests, passes on child tooltips and draws its children.
 * The static block loads the host before any widget is built and installs a client player, which
 * ModifierKey later reads. tank and tip feed every assertion, so whole tooltips compare as single
 * strings. Shift, the modifier key and the fluid unit are shared static state, so each test that
 * changes one sets it back.
 */
package tv.melsatra.xycraft.core.ui;

import static org.junit.jupiter.api.Assertions.*;

import example.HostExample;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.config.CoreClientConfig.MeasuringUnit;
import tv.melsatra.xycraft.core.content.attachments.accessors.ModifierKey;
import tv.melsatra.xycraft.core.ui.widgets.DrawableWidget;
import tv.melsatra.xycraft.core.ui.widgets.drawable.*;

class DrawableWidgetsTest {
    /**
     * Anonymous fluid with no overrides, used as tank contents throughout.
     */
    private static final Fluid Goo = new Fluid() {};
    private static final Player Player;

    static {
        HostExample.load();
        Player = Minecraft.getInstance().player = new Player(new Level(true)) {};
    }

    /**
     * Binds the gauge to slot 0 of a fresh 4000 capacity tank and places it at x 4, y 4, 16 wide
     * and 48 high, so mouseX 8 lies over it and the right edge is at 20.
     */
    private static DrawableFluid tank(FluidStack stack) {
        var tank = new FluidTank(4000);
        tank.setFluid(stack);
        return DrawableFluid.create().tank(tank, 0).dimensions(4, 4, 16, 48);
    }

    /**
     * y is fixed at 30, inside the 4 to 52 height of every gauge here; lines are joined with " | "
     * so an empty list gives "".
     */
    private static String tip(DrawableWidget<?> widget, double mouseX) {
        var lines = new ArrayList<Component>();
        widget.appendToolTips(mouseX, 30, lines);
        return String.join(" | ", lines.stream().map(Component::getString).toList());
    }

    @Test
    void fluidTooltipInConfiguredUnit() {
        var stack = new FluidStack(Goo, 1500);
        var name = stack.getHoverName().getString() + ": ";
        var capacity = " | gui.xycraft_machines.tank.capacity: ";
        // In buckets 1500 is shown as 1.5 B and the 4000 capacity as 4 B.
        assertEquals(name + "1.5 B" + capacity + "4 B", tip(tank(stack), 8));
        // mouseX 20 sits on the right edge and gets no tooltip.
        assertEquals("", tip(tank(stack), 20));
        // A gauge with no tank bound adds no lines.
        assertEquals("", tip(DrawableFluid.create().dimensions(4, 4, 16, 48), 8));
        // Shift switches to exact millibuckets with a thousands separator.
        Screen.ShiftDown = true;
        assertEquals(name + "1,500 mB" + capacity + "4,000 mB", tip(tank(stack), 8));
        Screen.ShiftDown = false;
        // The player's modifier key has the same effect as Shift.
        ModifierKey.set(Player, true);
        assertTrue(tip(tank(stack), 8).startsWith(name + "1,500 mB"));
        ModifierKey.set(Player, false);

        XyCore.ClientConfig.FluidUnit.set(MeasuringUnit.Liters);
        // In liters 500 shows as 500 mL and the 4000 capacity as 4 L.
        assertEquals(name + "500 mL" + capacity + "4 L", tip(tank(new FluidStack(Goo, 500)), 8));
        XyCore.ClientConfig.FluidUnit.set(MeasuringUnit.Buckets);
        // With showCapacity(false) an empty tank gives only the empty line.
        assertEquals("gui.xycraft_machines.tank.empty", tip(tank(FluidStack.EMPTY).showCapacity(false), 8));
    }

    @Test
    void frameSizeHitTestAndDrawing() {
        // A requested width of 2 is stored as 8, while the height of 100 is kept; the padding is 4
        // on the left and top and -4 on width and height.
        var frame = DrawableFrame.create().dimensions(10, 20, 2, 100);
        var size = frame.Dimensions;
        assertEquals(List.of(10f, 20f, 8f, 100f, 4f, 4f, -4f, -4f), List.of(size.x, size.y, size.width, size.height, frame.Padding.x, frame.Padding.y, frame.Padding.width, frame.Padding.height));
        // With x 10, y 20, width 100, height 50 and 4 px padding, the inset area runs from 14,24
        // to 106,66: 13 and 23 fall short on the left and top, 107 and 67 pass the right and
        // bottom.
        frame.dimensions(10, 20, 100, 50);
        // The inset area ends where the scissor does: 4 px inside the right and bottom edges.
        assertEquals(List.of(true, true, false, false, false, false), List.of(frame.contains(14, 24), frame.contains(105.5, 65.5), frame.contains(13, 30), frame.contains(50, 23), frame.contains(107, 30), frame.contains(50, 67)));
        // With the padding set to zero, the outer corner itself is inside.
        assertTrue(frame.paddingOverride(0, 0, 0, 0).contains(10, 20));
        // Children give their tooltips through the frame.
        assertTrue(tip(frame.add(tank(new FluidStack(Goo, 250))), 20).endsWith("4 B"));

        // Empty, nearly empty and gas tanks draw against the plain renderer.
        var gas = new Fluid() {};
        // Binding the new fluid to the GASEOUS tag makes it count as a gas.
        Tags.Fluids.GASEOUS.bind(List.of(gas));
        // These three gauges join the one added above, so the frame draws four children.
        for (var stack : List.of(FluidStack.EMPTY, new FluidStack(Goo, 1), new FluidStack(gas, 300))) frame.add(tank(stack));
        assertDoesNotThrow(() -> frame.draw(new GuiGraphics(), 0, 0, 5, 5, 0));
    }
}
