// Stand-in for the command parser's node builder (com.mojang.brigadier.builder.ArgumentBuilder): only what this project calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> _arguments = new ArrayList<>();
    private @Nullable Command<S> _command;

    protected abstract T getThis();

    public abstract CommandNode<S> build();

    public T then(ArgumentBuilder<S, ?> argument) {
        _arguments.add(argument.build());
        return getThis();
    }

    public T executes(Command<S> command) {
        _command = command;
        return getThis();
    }

    public @Nullable Command<S> getCommand() {
        return _command;
    }

    /** Adds the children given to then to the node built. */
    protected <N extends CommandNode<S>> N withChildren(N node) {
        _arguments.forEach(node::addChild);
        return node;
    }
}
