// Stand-in for the codec library's DataResult (com.mojang.serialization): a small working replacement of what this project calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Either a value or an error message; no partial results.
 */
public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    /**
     * Unlike the library, where a success result is tagged with an experimental lifecycle, results
     * in this stub carry no lifecycle at all.
     */
    static <R> DataResult<R> success(R result) { return new Success<>(result); }

    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }

    Optional<R> result();

    <U> DataResult<U> map(Function<? super R, ? extends U> function);

    <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function);

    R getOrThrow();

    default boolean isError() { return this instanceof Error; }

    record Success<R>(R value) implements DataResult<R> {
        @Override public Optional<R> result() { return Optional.of(value); }

        @Override public <U> DataResult<U> map(Function<? super R, ? extends U> function) { return new Success<>(function.apply(value)); }

        @Override public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function) { return function.apply(value); }

        @Override public R getOrThrow() { return value; }
    }

    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() { return messageSupplier.get(); }

        @Override public Optional<R> result() { return Optional.empty(); }

        @Override public <U> DataResult<U> map(Function<? super R, ? extends U> function) { return new Error<>(messageSupplier); }

        @Override public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function) { return new Error<>(messageSupplier); }

        @Override public R getOrThrow() { throw new IllegalStateException(message()); }

        @Override public String toString() { return "DataResult.Error[" + message() + "]"; }
    }
}
