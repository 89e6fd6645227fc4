/*
 * Tests ServerBlockTickSystem through CountingSystem, which records every added position and every
 * ticked position. The static block creates a bus and registers CoreSystems and this class's
 * DeferredRegister on it. It then posts a NewRegistryEvent and a RegisterEvent for the systems
 * registry so that Counting and Placed resolve; XyBlockTest uses Placed. Ticks are simulated by
 * posting LevelTickEvent.Post on the global NeoForge bus.
 */
package tv.melsatra.xycraft.core.content.systems;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.content.registries.CoreSystems;

public class LevelSystemsTest {
    public static final class CountingSystem extends ServerBlockTickSystem<Block> {
        /**
         * The lists are public so other tests can read what was added and what was ticked.
         */
        public final List<BlockPos> Added = new ArrayList<>(), Ticked = new ArrayList<>();

        @Override
        public void add(ServerLevel level, BlockPos pos) {
            Added.add(pos);
            // Calling super keeps the position in the system's own tracking, so it is still
            // ticked.
            super.add(level, pos);
        }

        @Override
        protected void tickBlock(ServerLevel level, BlockPos pos, Block block) { Ticked.add(pos); }
    }

    private static final DeferredRegister<LevelSystemBase<?>> Systems = DeferredRegister.create(CoreSystems.RegistryKey, "systems_test");
    public static final DeferredHolder<LevelSystemBase<?>, CountingSystem> Counting = Systems.register("counting", CountingSystem::new);
    public static final DeferredHolder<LevelSystemBase<?>, CountingSystem> Placed = Systems.register("placed", CountingSystem::new);

    static {
        IEventBus bus = BusBuilder.builder().build();
        CoreSystems.Instance.register(bus);
        Systems.register(bus);
        bus.post(new NewRegistryEvent());
        bus.post(new RegisterEvent(CoreSystems.Systems));
    }

    private static void tick(Level level, int times) {
        // Each post counts as one tick of that level.
        for (int i = 0; i < times; i++) NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
    }

    @Test
    void registeredSystemRunsOverItsPositionsEveryFrequencyTicksWhileEnabled() {
        CountingSystem system = Counting.get();
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(1, 2, 3);
        system.add(level, pos);
        system.setFrequency(3);
        // Seven ticks at frequency 3 tick the block twice.
        tick(level, 7);
        assertEquals(List.of(pos, pos), system.Ticked);

        system.setEnabled(false);
        // No ticks run while the system is disabled, none after the position is removed, and none
        // for the plain Level, so the count stays at 2.
        tick(level, 6);
        system.setEnabled(true);
        system.remove(level, pos);
        tick(level, 3);
        tick(new Level(true), 3);
        assertEquals(2, system.Ticked.size());
    }
}
