/*
 * Tests three fluid pieces. The first is a proxy that forwards fills, drains and setters to a
 * wrapped FluidTank. The second is an infinite handler that gives out one selected fluid but
 * accepts none. The third is a pair of FluidUtils classes for gas-tag checks, bucket conversion
 * and stack matching. Each test builds its own objects. Only the last test binds a tag, and the
 * binding stays in place for any later read.
 */
package tv.melsatra.xycraft.core.container.fluid;

import static org.junit.jupiter.api.Assertions.*;
import static tv.melsatra.xycraft.core.container.TestContent.*;

import java.util.List;

import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.utils.FluidUtils;
import tv.melsatra.xycraft.core.utils.handlers.InfiniteFluidHandler;

class FluidHandlersTest {
    @Test
    void tankProxyForwardsToItsTank() {
        var tank = new FluidTank(1000);
        var proxy = new FluidTankProxy(tank);
        // All 600 fit in the 1000 tank, and the drain of 200 leaves 400 in the tank itself, so the
        // fluid is held by the tank and not by the proxy.
        assertEquals(600, proxy.fill(new FluidStack(Water, 600), FluidAction.EXECUTE));
        assertEquals(600, tank.getFluidAmount());
        assertEquals(200, proxy.drain(200, FluidAction.EXECUTE).getAmount());
        assertEquals(400, tank.getFluidAmount());
        // Both setters return the wrapped tank rather than the proxy, so any chained call after
        // them acts on the tank directly.
        assertSame(tank, proxy.setCapacity(2000));
        assertSame(tank, proxy.setValidator(stack -> stack.getFluid() == Water));
        // The validator set through the proxy lets only Water through, so Steam is rejected.
        assertFalse(proxy.isFluidValid(0, new FluidStack(Steam, 1)));
        proxy.setFluid(FluidStack.EMPTY);
        assertTrue(tank.isEmpty());
    }

    @Test
    void infiniteHandlerDrainsWithoutEndAndNeverFills() {
        var empty = new InfiniteFluidHandler();
        assertTrue(empty.getFluidInTank(0).isEmpty());
        var handler = new InfiniteFluidHandler(Water);
        assertEquals(0, handler.fill(new FluidStack(Water, 10), FluidAction.EXECUTE));
        // A drain of 2,000,000,000 is met in full even though the handler reports 1,000,000,000 in
        // its tank, so the reported amount does not limit what can be drained.
        assertEquals(2_000_000_000, handler.drain(2_000_000_000, FluidAction.EXECUTE).getAmount());
        assertEquals(1_000_000_000, handler.getFluidInTank(0).getAmount());
        assertEquals(300, handler.drain(new FluidStack(Water, 300), FluidAction.EXECUTE).getAmount());
        // Draining by stack only answers for the selected fluid; asking for Steam while Water is
        // selected gives an empty stack.
        assertTrue(handler.drain(new FluidStack(Steam, 300), FluidAction.EXECUTE).isEmpty());
        // setSelected returns false when the fluid is already the selected one (Water) and true
        // when it changes to another (Steam).
        assertFalse(handler.setSelected(new FluidStack(Water, 5)));
        assertTrue(handler.setSelected(new FluidStack(Steam, 5)));
    }

    @Test
    void fluidUtilsReadTheGasTagAndMatchStacks() {
        // Steam is bound into the gaseous tag so that isGas in both FluidUtils classes reads it as
        // a gas, while Water stays outside the tag.
        Tags.Fluids.GASEOUS.bind(List.of(Steam));
        var steam = new FluidStack(Steam, 1);
        var water = new FluidStack(Water, 1);
        assertTrue(FluidUtils.isGas(steam));
        assertFalse(tv.melsatra.xycraft.core.utils.resources.FluidUtils.isGas(water));
        assertTrue(tv.melsatra.xycraft.core.utils.resources.FluidUtils.isGas(steam));
        // One bucket is 1000 units, so 3 buckets give 3000.
        assertEquals(3000, tv.melsatra.xycraft.core.utils.resources.FluidUtils.inBuckets(3));
        // A null first argument gives null. An empty first stack returns the second stack. With
        // the same fluid the first stack is returned whatever the amounts. A different fluid gives
        // null.
        assertNull(FluidUtils.match(null, water));
        assertSame(water, FluidUtils.match(FluidStack.EMPTY, water));
        assertSame(water, FluidUtils.match(water, new FluidStack(Water, 50)));
        assertNull(FluidUtils.match(water, steam));
    }
}
