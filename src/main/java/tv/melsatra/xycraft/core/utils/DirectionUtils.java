package tv.melsatra.xycraft.core.utils;

import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Reference2IntMap;
import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.core.Direction;

public final class DirectionUtils {
    private DirectionUtils() { }

    /**
     * range(0, 7) covers subset sizes 0 through 6 inclusive, giving 1+6+15+20+15+6+1 = 64 sets,
     * the empty set included.
     */
    public static final Set<Set<Direction>>         DirectionMapping = IntStream.range(0, 7)
                                                                                .mapToObj(index -> Sets.combinations(EnumSet.allOf(Direction.class), index))
                                                                                .flatMap(Collection::stream)
                                                                                .collect(Collectors.toSet());
    /**
     * Each direction gets its own bit from its ordinal, for example DOWN is 1, UP is 2 and EAST is
     * 32.
     */
    public static final Reference2IntMap<Direction> DirectionCodes   = Direction.stream()
                                                                                .collect(Reference2IntOpenHashMap::new, (intMap, direction) -> intMap.put(direction, 1 << direction.ordinal()), Map::putAll);

    /**
     * Runs the consumer once for each of the 64 subsets with a shared map, and the consumer
     * chooses the key and value it stores.
     */
    public static <T> Int2ObjectMap<T> map(BiConsumer<Int2ObjectOpenHashMap<T>, Set<Direction>> consumer) {
        return DirectionMapping.stream().collect(Int2ObjectOpenHashMap::new, consumer, Int2ObjectOpenHashMap::putAll);
    }

    /**
     * Sums the bit codes, so any set of distinct directions gets a value from 0 to 63: {DOWN, UP}
     * gives 1 + 2 = 3, and an empty iterable gives 0. A direction that repeats is added twice and
     * no longer matches a single bit.
     */
    public static int hash(Iterable<Direction> direction) {
        var hash = 0;
        for (var dir : direction) {
            hash += hash(dir);
        }

        return hash;
    }

    public static int hash(Direction direction) {
        return DirectionCodes.getInt(direction);
    }
}
