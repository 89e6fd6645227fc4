// Stand-in for the command parser's tree node (com.mojang.brigadier.tree.CommandNode): only what this project calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public abstract class CommandNode<S> {
    private final List<CommandNode<S>> _children = new ArrayList<>();
    private final @Nullable Command<S> _command;
    private int _literals;

    protected CommandNode(@Nullable Command<S> command) {
        _command = command;
    }

    public @Nullable Command<S> getCommand() {
        return _command;
    }

    /** Literal children first, each kind in the order added. */
    public List<CommandNode<S>> getChildren() {
        return _children;
    }

    public void addChild(CommandNode<S> node) {
        _children.add(node instanceof LiteralCommandNode ? _literals++ : _children.size(), node);
    }

    /** Reads this node's part of the input at the cursor, putting any value into arguments; false if it does not match. */
    public abstract boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;
}
