// Stand-in for the command parser's argument builder (com.mojang.brigadier.builder.RequiredArgumentBuilder): only what this project calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.ArgumentCommandNode;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String _name;
    private final ArgumentType<T> _type;

    private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        _name = name;
        _type = type;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }

    /**
     * Unlike Brigadier's, the built node carries no requirement, redirect, fork or suggestion
     * provider.
     */
    @Override
    public ArgumentCommandNode<S, T> build() {
        return withChildren(new ArgumentCommandNode<>(_name, _type, getCommand()));
    }
}
