// Stand-in for the command parser's argument node (com.mojang.brigadier.tree.ArgumentCommandNode): only what this project calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private static final SimpleCommandExceptionType ExpectedSeparator = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));

    private final String _name;
    private final ArgumentType<T> _type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, @Nullable Command<S> command) {
        super(command);
        _name = name;
        _type = type;
    }

    /**
     * Brigadier's dispatcher checks for the separator after each node, while this stub's node does
     * that check itself.
     */
    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        arguments.put(_name, _type.parse(reader));
        if (reader.canRead() && reader.peek() != ' ') {
            throw ExpectedSeparator.createWithContext(reader);
        }
        return true;
    }
}
