// Stand-in for the codec library's Products (com.mojang.datafixers): the field groups of RecordCodecBuilder, a small working replacement of what this project calls.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Groups of record fields. {@code and} adds a field; {@code apply} makes the builder of the whole
 * record, whose decoder passes the decoded fields to the function in group order. O, the record
 * type the group was made for, only guides inference in {@code and}: a field made for a subtype may
 * join, and {@code apply} takes the record type from the instance it is given.
 */
@SuppressWarnings("unchecked")
public final class Products {
    private Products() {}

    public record P2<O, T1, T2>(RecordCodecBuilder<? super O, T1> t1, RecordCodecBuilder<? super O, T2> t2) {
        public <T3> P3<O, T1, T2, T3> and(RecordCodecBuilder<? extends O, T3> t3) { return new P3<>(t1, t2, (RecordCodecBuilder<O, T3>) t3); }

        public <O2, R> RecordCodecBuilder<O2, R> apply(RecordCodecBuilder.Instance<O2> instance, BiFunction<T1, T2, R> function) {
            return build(v -> function.apply((T1) v[0], (T2) v[1]), t1, t2);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<? super O, T1> t1, RecordCodecBuilder<? super O, T2> t2, RecordCodecBuilder<? super O, T3> t3) {
        public <O2, R> RecordCodecBuilder<O2, R> apply(RecordCodecBuilder.Instance<O2> instance, Function3<T1, T2, T3, R> function) {
            return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]), t1, t2, t3);
        }
    }

    public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<? super O, T1> t1, RecordCodecBuilder<? super O, T2> t2, RecordCodecBuilder<? super O, T3> t3, RecordCodecBuilder<? super O, T4> t4, RecordCodecBuilder<? super O, T5> t5) {
        public <O2, R> RecordCodecBuilder<O2, R> apply(RecordCodecBuilder.Instance<O2> instance, Function5<T1, T2, T3, T4, T5, R> function) {
            return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]), t1, t2, t3, t4, t5);
        }
    }

    /**
     * The record type is the instance's: the fields' getters are applied to the records it encodes.
     */
    private static <O, R> RecordCodecBuilder<O, R> build(Function<Object[], R> function, RecordCodecBuilder<?, ?>... fields) {
        return new RecordCodecBuilder<>() {
            @Override
            public <T> DataResult<T> encode(O record, DynamicOps<T> ops, T map) {
                DataResult<T> result = DataResult.success(map);
                for (RecordCodecBuilder<?, ?> field : fields)
                    result = result.flatMap(m -> ((RecordCodecBuilder<O, ?>) field).encode(record, ops, m));
                return result;
            }

            @Override
            public <T> DataResult<R> decode(DynamicOps<T> ops, T map) {
                Object[] values = new Object[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    DataResult<?> value = fields[i].decode(ops, map);
                    if (value instanceof DataResult.Error<?> error)
                        return DataResult.error(error.messageSupplier());
                    values[i] = value.getOrThrow();
                }
                return DataResult.success(function.apply(values));
            }
        };
    }
}
