// Stand-in for the codec library's RecordCodecBuilder (com.mojang.serialization.codecs): a small working replacement of what this project calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/**
 * One or more fields of a record O: encoding reads them from the record, decoding yields F.
 */
public abstract class RecordCodecBuilder<O, F> {
    public abstract <T> DataResult<T> encode(O record, DynamicOps<T> ops, T map);

    public abstract <T> DataResult<F> decode(DynamicOps<T> ops, T map);

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>() {
            @Override
            public <T> DataResult<T> encode(O record, DynamicOps<T> ops, T map) { return codec.encode(getter.apply(record), ops, map); }

            @Override
            public <T> DataResult<F> decode(DynamicOps<T> ops, T map) { return codec.decode(ops, map); }
        };
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> fields = builder.apply(new Instance<>());
        return new MapCodec<>() {
            @Override
            public <T> DataResult<T> encode(O input, DynamicOps<T> ops, T map) { return fields.encode(input, ops, map); }

            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, T map) { return fields.decode(ops, map); }
        };
    }

    /**
     * Only two- and five-field groups exist in this stub, while the library's Instance has a group
     * overload for every field count from one to sixteen.
     */
    public static final class Instance<O> {
        public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) { return new Products.P2<>(t1, t2); }

        public <T1, T2, T3, T4, T5> Products.P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
                                                                             RecordCodecBuilder<O, T5> t5) {
            return new Products.P5<>(t1, t2, t3, t4, t5);
        }
    }
}
