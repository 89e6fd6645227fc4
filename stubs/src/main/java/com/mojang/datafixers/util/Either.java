// Stand-in for the codec library's Either (com.mojang.datafixers.util): a small working replacement of what this project calls.
package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Holds exactly one of a left or a right value.
 */
public final class Either<L, R> {
    private final L _left;
    private final R _right;
    private final boolean _isLeft;

    private Either(L left, R right, boolean isLeft) {
        _left = left;
        _right = right;
        _isLeft = isLeft;
    }

    public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null, true); }

    public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value, false); }

    public Optional<L> left() { return _isLeft ? Optional.of(_left) : Optional.empty(); }

    public Optional<R> right() { return _isLeft ? Optional.empty() : Optional.of(_right); }

    public Either<L, R> ifLeft(Consumer<? super L> consumer) {
        if (_isLeft)
            consumer.accept(_left);
        return this;
    }

}
