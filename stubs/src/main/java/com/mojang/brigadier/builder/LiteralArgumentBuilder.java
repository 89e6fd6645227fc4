// Stand-in for the command parser's literal builder (com.mojang.brigadier.builder.LiteralArgumentBuilder): only what this project calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String _literal;

    protected LiteralArgumentBuilder(String literal) {
        _literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    /**
     * Unlike Brigadier's, the built node keeps no requirement, redirect or fork.
     */
    @Override
    public LiteralCommandNode<S> build() {
        return withChildren(new LiteralCommandNode<>(_literal, getCommand()));
    }
}
