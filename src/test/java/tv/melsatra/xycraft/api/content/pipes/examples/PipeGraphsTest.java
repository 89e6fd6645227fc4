/*
 * Tests the energy and heat pipe graphs on a three-pipe layout in a stub server level.
 * Capabilities answer from two static maps, so a test can change pipe sides or receivers before it
 * builds a graph. The constructor places the blocks and resets the sides, energy() links and loads
 * a fresh graph, and buffer() finds the buffer of a pipe's group; tests then set buffer contents,
 * tick, and check receivers and buffers.
 */
package tv.melsatra.xycraft.api.content.pipes.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.api.content.capabilities.IHeatHandler;
import tv.melsatra.xycraft.api.content.pipes.IPipeConnection;
import tv.melsatra.xycraft.api.content.pipes.PipeGroup;
import tv.melsatra.xycraft.api.content.pipes.PipeRoute;

// Pipes A, B, C along x: A and B link both ways (one group), B links one way to C. R1 sits above A, R2 above C.
class PipeGraphsTest {
    static final Block Pipe = new Block(BlockBehaviour.Properties.of()), Receiver = new Block(BlockBehaviour.Properties.of());
    /**
     * Pipe positions are packed longs, the key type of the route and of PosToPipeGroup; A is
     * written as 0L, the packed form of the origin.
     */
    static final long A = 0L, B = new BlockPos(1, 0, 0).asLong(), C = new BlockPos(2, 0, 0).asLong();
    static final BlockPos R1 = new BlockPos(0, 1, 0), R2 = new BlockPos(2, 1, 0);
    /**
     * These are static so the providers registered in the static block can reach them; the
     * constructor refills them for each test instance.
     */
    static final Map<BlockPos, Object> Receivers = new HashMap<>();
    static final Map<BlockPos, Sides> PipeSides = new HashMap<>();

    record Sides(Set<Direction> closed, Set<Direction> out) implements IPipeConnection {
        public Logic getLogic(Direction side) { return out.contains(side) ? Logic.Out : Logic.In; }

        public boolean isClosed(Direction side) { return closed.contains(side); }
    }

    /**
     * Accepts at most 70 heat per call and adds what it took to the shared array.
     */
    record Heater(long[] taken) implements IHeatHandler {
        public long receiveHeat(long available) {
            long take = Math.min(available, 70);
            taken[0] += take;
            return take;
        }
    }

    static {
        var event = new RegisterCapabilitiesEvent();
        event.registerBlock(IPipeConnection.BLOCK, (level, pos, state, side) -> PipeSides.getOrDefault(pos, new Sides(Set.of(), Set.of())), Pipe);
        // A receiver answers only for the capability its stored object implements and gives null
        // for the other one, so energy and heat tests can share R1 and R2.
        event.registerBlock(Capabilities.EnergyStorage.BLOCK, (level, pos, state, side) -> Receivers.get(pos) instanceof IEnergyStorage s ? s : null, Receiver);
        event.registerBlock(IHeatHandler.BLOCK, (level, pos, state, side) -> Receivers.get(pos) instanceof IHeatHandler h ? h : null, Receiver);
    }

    final ServerLevel level = new ServerLevel();
    /**
     * Capacity is 300 and maximum receive is 1000, with no extraction, so each receiver ends at
     * 300 at most however much it is offered.
     */
    final EnergyStorage r1 = new EnergyStorage(300, 1000, 0, 0), r2 = new EnergyStorage(300, 1000, 0, 0);

    PipeGraphsTest() {
        for (long pos : new long[] {A, B, C}) level.setBlock(BlockPos.of(pos), Pipe.defaultBlockState(), 3);
        level.setBlock(R1, Receiver.defaultBlockState(), 3);
        level.setBlock(R2, Receiver.defaultBlockState(), 3);
        Receivers.put(R1, r1);
        Receivers.put(R2, r2);
        // Because the map is static, clearing it here stops sides set by one test from reaching
        // the next; Receivers needs no clear because R1 and R2 are put again.
        PipeSides.clear();
    }

    <G extends PipeRoute<?>> G link(G route) {
        // C is never linked from its own side, and that is what leaves the B to C edge one way, as
        // the codec test checks.
        route.link(A, Direction.EAST);
        route.link(B, Direction.WEST);
        route.link(B, Direction.EAST);
        return route;
    }

    EnergyPipeGraph energy() {
        var graph = new EnergyPipeGraph(UUID.randomUUID());
        link(graph.getRouteContainer());
        return load(graph);
    }

    <G extends BufferedPipeGraph<?, ?>> G load(G graph) {
        graph.getRouteContainer().loadCaches(level);
        graph.rebuild(level);
        return graph;
    }

    /**
     * Looks up the pipe's group and then that group's buffer, so two pipes in one group give the
     * same PipeGroup.
     */
    static PipeGroup<IEnergyStorage> buffer(EnergyPipeGraph graph, long pos) { return graph.BufferMap.get(graph.PosToPipeGroup.get(pos)); }

    @Test
    void buffersFeedTheReceiversOfGroupsReachableFromThem() {
        var graph = energy();
        assertEquals(buffer(graph, A), buffer(graph, B));
        // C's group does not reach R1, so its 1000 goes only to R2, which stops at its 300
        // capacity.
        buffer(graph, C).Stored = 1000;
        graph.postTick(level);
        assertEquals(0, r1.getEnergyStored());
        assertEquals(300, r2.getEnergyStored());

        buffer(graph, A).Stored = 1000;
        graph.postTick(level);
        assertEquals(300, r1.getEnergyStored());
        // 1000 minus the 300 that R1 took leaves 700; R2 was already full, so nothing more was
        // drawn.
        assertEquals(700, buffer(graph, A).Stored);
    }

    @Test
    void distributeTakesWhatWasAbsorbedFromBuffersInOrder() {
        var first = new PipeGroup<IEnergyStorage>(500, 0, 0);
        var second = new PipeGroup<IEnergyStorage>(300, 0, 0);
        var receiver = new EnergyStorage(600, 1000, 0, 0);
        var map = new Object2ObjectOpenHashMap<IEnergyStorage, ObjectArraySet<PipeGroup<?>>>();
        map.put(receiver, new ObjectArraySet<>(new PipeGroup<?>[] {first, second}));
        new EnergyPipeGraph(UUID.randomUUID()).distribute(map);
        // The receiver of capacity 600 takes all 500 from the first buffer and 100 from the
        // second, leaving 0 and 200; the array-backed set keeps the order first, second.
        assertEquals(600, receiver.getEnergyStored());
        assertEquals(0, first.Stored);
        assertEquals(200, second.Stored);
    }

    @Test
    void allowancesAreDemandMinusStored() {
        var graph = energy();
        buffer(graph, A).Stored = 100;
        buffer(graph, C).Stored = 400;
        // The expected numbers fit demand minus stored with a floor of zero: 300 - 100 = 200 for
        // A, and 300 - 400 held at 0 for C.
        assertEquals(Set.of(buffer(graph, A), buffer(graph, C)), graph.initBufferAllowances(level, A));
        assertEquals(200, buffer(graph, A).AcceptanceBuffer);
        assertEquals(0, buffer(graph, C).AcceptanceBuffer);

        // Next tick, asked first from C, which reaches only its own buffer, then from A.
        graph.preTick(level);
        buffer(graph, A).Stored = 0;
        // After preTick, the query from C reaches only C's buffer; the later query from A, with A
        // emptied, sets A's allowance to the full 300.
        assertEquals(Set.of(buffer(graph, C)), graph.initBufferAllowances(level, C));
        graph.initBufferAllowances(level, A);
        assertEquals(300, buffer(graph, A).AcceptanceBuffer);
    }

    @Test
    void closedAndOutputSidesReceiveNothing() {
        // A's UP side, which faces R1, is made an output side, and C's UP side, which faces R2, is
        // closed, so A's 1000 stays in its buffer.
        PipeSides.put(BlockPos.of(A), new Sides(Set.of(), Set.of(Direction.UP)));
        PipeSides.put(BlockPos.of(C), new Sides(Set.of(Direction.UP), Set.of()));
        var graph = energy();
        buffer(graph, A).Stored = 1000;
        graph.postTick(level);
        assertEquals(0, r1.getEnergyStored() + r2.getEnergyStored());
        assertEquals(1000, buffer(graph, A).Stored);
    }

    @Test
    void codecRoundTripsRouteAndBuffers() {
        var graph = energy();
        buffer(graph, A).Stored = 70;
        buffer(graph, C).Stored = 30;
        // The JSON round trip must keep the id, the pipe vertices, the one-way B to C edge and the
        // stored amount of each group.
        var json = EnergyPipeGraph.CODEC.encodeStart(JsonOps.INSTANCE, graph).getOrThrow();
        var read = EnergyPipeGraph.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        // Saved again before its first rebuild.
        EnergyPipeGraph.CODEC.encodeStart(JsonOps.INSTANCE, read).getOrThrow();
        load(read);
        assertEquals(graph.getId(), read.getId());
        assertEquals(graph.getRouteContainer().Pipes.vertexSet(), read.getRouteContainer().Pipes.vertexSet());
        assertTrue(read.getRouteContainer().Pipes.containsEdge(B, C) && !read.getRouteContainer().Pipes.containsEdge(C, B));
        assertEquals(70, buffer(read, B).Stored);
        assertEquals(30, buffer(read, C).Stored);
    }

    @Test
    void copyDataFromMergesBuffersOnTheNextRebuild() {
        var from = energy();
        buffer(from, B).Stored = 100;
        var graph = energy();
        buffer(graph, A).Stored = 50;
        // Copying does not merge at once: the graph is marked unloaded and A still holds 50 until
        // load rebuilds it, and then A's group holds its own 50 plus the 100 from B's group in the
        // other graph, making 150.
        graph.copyDataFrom(from);
        assertFalse(graph.IsLoaded);
        assertEquals(50, buffer(graph, A).Stored);
        load(graph);
        assertEquals(150, buffer(graph, A).Stored);
    }

    @Test
    void heatBudgetReachesReceiversEachTickAndRoundTrips() {
        long[] h1 = {0}, h2 = {0};
        Receivers.put(R1, new Heater(h1));
        Receivers.put(R2, new Heater(h2));
        var graph = new HeatPipeGraph(UUID.randomUUID(), link(new PipeRoute<>(IHeatHandler.BLOCK)), 100);
        var read = HeatPipeGraph.CODEC.parse(JsonOps.INSTANCE, HeatPipeGraph.CODEC.encodeStart(JsonOps.INSTANCE, graph).getOrThrow()).getOrThrow();
        assertEquals(100, read.getValue());
        read.getRouteContainer().loadCaches(level);
        read.rebuild(level);
        for (int tick = 0; tick < 2; tick++) {
            read.preTick(level);
            read.postTick(level);
        }
        // Two ticks with a budget of 100 give 200 in total; one Heater call takes at most 70, and
        // the test also requires both heaters to get some.
        assertEquals(200, h1[0] + h2[0]);
        assertTrue(h1[0] > 0 && h2[0] > 0);
    }

    @Test
    void networkTicksItsGraphsOnTheServerLevelTickAndLoadsForTheLevelItIsReadFor() {
        long[] taken = {0};
        Receivers.put(R2, new Heater(taken));
        var type = NeoForgeRegistries.ATTACHMENT_TYPES.register(ResourceLocation.fromNamespaceAndPath("pipes_test", "heat_network"), HeatPipeGraph.NetworkBuilder.build());
        var graph = level.getData(type).createGraph();
        link(graph.getRouteContainer());
        graph.setValue(50);
        // A tick on a different ServerLevel must not drive this level's graphs, so R2 still has 0;
        // a tick on this level loads the graph and hands its 50 to R2.
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(new ServerLevel()));
        assertEquals(0, taken[0]);
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
        assertTrue(graph.IsLoaded);
        assertEquals(50, taken[0]);

        var copy = new ServerLevel();
        // Attachments are copied into a new level by serializing and deserializing them; the graph
        // read back loads only when the copy ticks, not when the original does.
        copy.deserializeAttachments(null, level.serializeAttachments(null));
        var loaded = copy.getData(type).Graphs.get(graph.getId());
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
        assertFalse(loaded.IsLoaded);
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(copy));
        assertTrue(loaded.IsLoaded);
    }
}
