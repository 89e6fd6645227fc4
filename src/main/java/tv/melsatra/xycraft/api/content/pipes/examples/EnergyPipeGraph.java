/*
 * Energy version of the buffered pipe graph, built on the block energy storage capability. A
 * receiver's demand is a simulated receive of the largest int. Each tick, receivers take energy in
 * random order, and what each one accepts is subtracted from the buffers feeding it.
 */
package tv.melsatra.xycraft.api.content.pipes.examples;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArraySet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

import tv.melsatra.xycraft.api.content.pipes.PipeGraph;
import tv.melsatra.xycraft.api.content.pipes.PipeGroup;
import tv.melsatra.xycraft.api.content.pipes.PipeNetwork;
import tv.melsatra.xycraft.api.content.pipes.PipeRoute;
import tv.melsatra.xycraft.core.utils.MathUtils;

public final class EnergyPipeGraph extends BufferedPipeGraph<IEnergyStorage, EnergyPipeGraph> {
    /**
     * Combines the shared pipe-group fields with the buffers field and decodes through the
     * three-argument constructor.
     */
    public static final Codec<EnergyPipeGraph> CODEC = RecordCodecBuilder.create(s -> PipeGraph.<IEnergyStorage>pipeGroup(s, Capabilities.EnergyStorage.BLOCK)
        .and(bufferCodecRecord())
        .apply(s, EnergyPipeGraph::new));

    public static final AttachmentType.Builder<PipeNetwork<EnergyPipeGraph, IEnergyStorage>> NetworkBuilder = PipeNetwork.builder(CODEC, EnergyPipeGraph::new);

    public EnergyPipeGraph(UUID uuid) {
        super(uuid, new PipeRoute<>(Capabilities.EnergyStorage.BLOCK));
    }

    public EnergyPipeGraph(UUID uuid, PipeRoute<IEnergyStorage> pipeRoute, Set<PipeGroup<IEnergyStorage>> serializedBuffers) {
        super(uuid, pipeRoute, serializedBuffers);
    }

    @Override
    public long getDemand(IEnergyStorage handler) {
        // A simulated receive with the largest int asks how much the storage could take without
        // moving any energy.
        return handler.canReceive() ? handler.receiveEnergy(Integer.MAX_VALUE, true) : 0;
    }

    @Override
    protected long getMinimumBuffer() {
        return 0L;
    }

    /**
     * Reused scratch list that holds the receiver entries while they are shuffled, emptied at the
     * end of distribute.
     */
    private final ArrayList<Object2ObjectMap.Entry<IEnergyStorage, ObjectArraySet<PipeGroup<?>>>> _distributionList = new ArrayList<>();

    @Override
    public void distribute(Object2ObjectOpenHashMap<IEnergyStorage, ObjectArraySet<PipeGroup<?>>> receiverGroup) {
        if (receiverGroup.isEmpty()) return;

        //Shuffle it
        _distributionList.addAll(receiverGroup.object2ObjectEntrySet());
        // Random order stops the same receiver from always being filled first when buffers run
        // short.
        Collections.shuffle(_distributionList);

        for (var entry : _distributionList) {
            IEnergyStorage cap = entry.getKey();
            ObjectArraySet<PipeGroup<?>> buffers = entry.getValue();

            long sum = 0;
            for (PipeGroup<?> pipeGroup : buffers) {
                sum += pipeGroup.getStored();
            }

            // The receive call takes an int, so the long total is converted before it is offered.
            int stored = MathUtils.toInt(sum);
            int amountAbsorbed = cap.receiveEnergy(stored, false);
            for (var buffer : buffers) {
                // The accepted amount is drawn from buffers in set order. For example, buffers of
                // 300 and 500 with 600 accepted end at 0 and 200.
                long handled = Math.min(buffer.Stored, amountAbsorbed);
                buffer.Stored -= handled;
                amountAbsorbed -= MathUtils.toInt(handled);
            }
        }

        _distributionList.clear();
    }

}
