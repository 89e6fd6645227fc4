/*
 * Exercises MapSerializer against JSON and NBT. A MapWriter writes each value into a NodeEmitter,
 * the result is wrapped in a NodeToken, and the value is read back together with a previous value
 * that the read may merge into. Three nested record serializers are built once as static fields
 * and are shared by the parameterized cases and by the field-name and merge tests. Further tests
 * cover unknown enum names and the placeholder serializer.
 */
package tv.melsatra.xycraft.core.utils.serialization;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.nbt.NbtOps;
import net.minecraft.util.StringRepresentable;

import org.apache.commons.lang3.NotImplementedException;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import tv.melsatra.xycraft.core.utils.value.Reference;
import tv.melsatra.xycraft.core.utils.value.Value;

class MapSerializerTest {
    enum Shape implements StringRepresentable {
        ROUND, SQUARE;

        @Override
        public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
    }

    record Part(String name, int count) {}

    record Box(Part part, Shape shape) {}

    record Crate(Box box) {}

    /**
     * Field names are given here as strings. In BoxByRefs they come from the method references,
     * and namesComeFromMethodReferences checks that. The name field uses the nullable STRING, so a
     * null name is left out of the output.
     */
    static final MapSerializer<Part> PartNamed = MapSerializer.ofType(Part::new, "name", p -> p == null ? null : p.name(), Serializer.STRING.nullable(), "count", p -> p == null ? null : p.count(), Serializer.INTEGER);
    /**
     * Box::part becomes the key "part" and Box::shape the key "shape". ofEnum writes the
     * serialized name, so SQUARE is stored as "square".
     */
    static final MapSerializer<Box> BoxByRefs = MapSerializer.ofType(Box::new, Box::part, PartNamed, Box::shape, MapSerializer.ofEnum(Shape.class));
    /**
     * Crate nests Box, which nests Part, giving three levels of maps.
     */
    static final MapSerializer<Crate> CrateByRef = MapSerializer.ofType(Crate::new, Crate::box, BoxByRefs);

    static Stream<DynamicOps<?>> formats() {
        // Used as the method source here and in CommonCodecsTest.
        return Stream.of(JsonOps.INSTANCE, NbtOps.INSTANCE);
    }

    static <S, T> NodeToken<S> write(DynamicOps<S> ops, MapWriter<T> writer, T value) {
        // The emitter builds the node for the given ops, and the NodeToken wraps that node so a
        // serializer can read it back.
        return new NodeToken<>(ops, writer.serialize(value, new NodeEmitter<>(ops)));
    }

    static <T> T roundTrip(DynamicOps<?> ops, MapSerializer<T> serializer, T value, T previous) {
        // previous is passed through so that a case can check how the read merges into an earlier
        // value. Null means there is no earlier value.
        return serializer.deserialize(previous, write(ops, serializer, value));
    }

    static Stream<Arguments> cases() {
        final Box box = new Box(new Part("gear", 3), Shape.SQUARE);
        // Each row holds a serializer, a value and a previous value. Where previous is not null
        // (ROUND Box, Crate with null fields, "old"), the written value must still win. The mapped
        // INTEGER case writes SQUARE as ordinal 1 and reads it back as Shape.values()[1].
        final List<Object[]> cases = List.of(
                new Object[]{Serializer.BOOLEAN, true, null},
                new Object[]{Serializer.BYTE, (byte) -7, null},
                new Object[]{Serializer.BYTE_ARRAY, new byte[]{1, -2, 3}, null},
                new Object[]{Serializer.INTEGER, -40000, null},
                new Object[]{Serializer.INTEGER_ARRAY, new int[]{5, -6}, null},
                new Object[]{Serializer.LONG, 1L << 40, null},
                new Object[]{Serializer.LONG_ARRAY, new long[]{-1L, 1L << 50}, null},
                new Object[]{Serializer.STRING, "text", null},
                new Object[]{PartNamed, box.part(), null},
                new Object[]{BoxByRefs, box, new Box(new Part("old", 1), Shape.ROUND)},
                new Object[]{CrateByRef, new Crate(box), new Crate(new Box(null, null))},
                new Object[]{CrateByRef, new Crate(box), null},
                new Object[]{Serializer.STRING.map(String::valueOf, Integer::parseInt), 12, null},
                new Object[]{Serializer.INTEGER.map(Shape::ordinal, ordinal -> Shape.values()[ordinal]), Shape.SQUARE, null},
                new Object[]{Serializer.STRING.nullable(), "set", "old"},
                new Object[]{MapSerializer.ofEnum((String name) -> Shape.valueOf(name.toUpperCase(Locale.ROOT))), Shape.ROUND, null},
                new Object[]{MapSerializer.singleton("fixed"), "fixed", "old"}
        );
        // Crossing the 17 rows with the two formats gives 34 invocations.
        return formats().flatMap(ops -> cases.stream().map(c -> Arguments.of(ops, c[0], c[1], c[2])));
    }

    @ParameterizedTest
    @MethodSource("cases")
    void roundTripsThroughJsonAndNbt(DynamicOps<?> ops, MapSerializer<Object> serializer, Object value, Object previous) {
        // deepEquals compares the byte, int and long arrays by content.
        assertTrue(Objects.deepEquals(value, roundTrip(ops, serializer, value, previous)));
    }

    @ParameterizedTest
    @MethodSource("formats")
    void namesComeFromMethodReferences(DynamicOps<?> ops) {
        final Box box = new Box(new Part("gear", 3), Shape.SQUARE);
        final var map = write(ops, BoxByRefs, box).asMap();
        assertEquals("square", map.get("shape").asString());
        // The count read under "part" shows that the Part map is nested inside the Box map, not
        // flattened into it.
        assertEquals(3, map.get("part").asMap().get("count").asInt());
    }

    @ParameterizedTest
    @MethodSource("formats")
    @SuppressWarnings("unchecked")
    void readsMergeIntoThePreviousValue(DynamicOps<?> ops) {
        // A null field is left out and the missing node keeps the previous field value.
        assertEquals(new Part("kept", 2), roundTrip(ops, PartNamed, new Part(null, 2), new Part("kept", 9)));
        // The same rule holds for a whole value: a null written by the nullable STRING reads back
        // as the previous "old".
        assertEquals("old", roundTrip(ops, Serializer.STRING.nullable(), null, "old"));

        final var references = (MapSerializer<Reference<Integer>>) MapSerializer.ofReference(Serializer.INTEGER);
        final Reference<Integer> previous = new Value<>(1);
        // With a previous reference, the read stores 5 into it and returns that same instance, so
        // previous goes from 1 to 5.
        assertSame(previous, roundTrip(ops, references, new Value<>(5), previous));
        assertEquals(5, previous.get());
        // With no previous value, the read still returns a reference, holding 6.
        assertEquals(6, roundTrip(ops, references, new Value<>(6), null).get());

        final List<String> written = new ArrayList<>(List.of("a"));
        // A type with no fields writes nothing and reads by calling ArrayList::new. The ["a"] that
        // was written and passed as previous is neither read back nor reused.
        final List<String> read = roundTrip(ops, MapSerializer.ofType(ArrayList::new), written, written);
        assertTrue(read.isEmpty());
        assertNotSame(written, read);
    }

    @ParameterizedTest
    @MethodSource("formats")
    void unknownEnumNameReadsAsNull(DynamicOps<?> ops) {
        // "hexagon" matches no Shape name, so the read gives null, and the previous ROUND is not
        // kept.
        assertNull(MapSerializer.ofEnum(Shape.class).deserialize(Shape.ROUND, write(ops, Serializer.STRING, "hexagon")));
    }

    @ParameterizedTest
    @MethodSource("formats")
    void placeholderThrows(DynamicOps<?> ops) {
        // The placeholder throws both when writing and when reading.
        assertThrows(NotImplementedException.class, () -> write(ops, MapSerializer.placeholder(), "x"));
        assertThrows(NotImplementedException.class, () -> MapSerializer.placeholder().deserialize(null, write(ops, Serializer.STRING, "x")));
    }
}
