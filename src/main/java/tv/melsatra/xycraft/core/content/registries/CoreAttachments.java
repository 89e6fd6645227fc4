package tv.melsatra.xycraft.core.content.registries;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.utils.FastVolumeLookup;

/**
 * The core's attachment types: level counters and lookups, and the player values the network
 * syncs. Only the favoured colour and the stages are saved, and they stay with a player who dies.
 */
public interface CoreAttachments {
    DeferredRegister<AttachmentType<?>> Types = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "xycraft_core");

    DeferredHolder<AttachmentType<?>, AttachmentType<TickCounter>> Tick = Types.register("tick", () -> AttachmentType.builder(TickCounter::new).build());
    DeferredHolder<AttachmentType<?>, AttachmentType<VolumeLookups>> FastVolumeLookUp = Types.register("fast_volume_lookup", () -> AttachmentType.builder(VolumeLookups::new).build());
    DeferredHolder<AttachmentType<?>, AttachmentType<CustomColors>> FavoredColor = Types.register("favored_color", () -> AttachmentType.builder(() -> CustomColors.Blue).serialize(Codec.STRING.xmap(CustomColors::valueOf, CustomColors::name)).copyOnDeath().build());
    DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> ModifierKey = Types.register("modifier_key", () -> AttachmentType.builder(() -> false).build());
    DeferredHolder<AttachmentType<?>, AttachmentType<Set<String>>> Stages = Types.register("stages", () -> AttachmentType.<Set<String>>builder(() -> new HashSet<>()).serialize(Codec.STRING.listOf().xmap(HashSet::new, List::copyOf)).copyOnDeath().build());

    IRegister Instance = new IRegister() {
        @Override public void register(IEventBus bus) {
            Types.register(bus);
        }
    };

    // A client level's counters: ticks, this frame's partial tick, and the partial ticks summed over all frames.
    class TickCounter {
        public long Tick;
        public float CurrentPartial;
        public double PartialSum;
    }

    // A level's volume lookups, one per value type.
    class VolumeLookups {
        private final Map<Class<?>, FastVolumeLookup<?>> _lookups = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> FastVolumeLookup<T> getLookup(Class<T> type) {
            return (FastVolumeLookup<T>) _lookups.computeIfAbsent(type, key -> new FastVolumeLookup<>());
        }
    }
}
