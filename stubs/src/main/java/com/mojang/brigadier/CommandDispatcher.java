// Stand-in for the command parser's dispatcher (com.mojang.brigadier.CommandDispatcher): only what this project calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UnknownCommand = new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
    private static final SimpleCommandExceptionType IncorrectArgument = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private static final SimpleCommandExceptionType UnknownOrIncomplete = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));

    /**
     * The root is a literal node with an empty name and no command, where Brigadier uses a
     * RootCommandNode, so getRoot returns a LiteralCommandNode here.
     */
    private final LiteralCommandNode<S> _root = new LiteralCommandNode<>("", null);

    public LiteralCommandNode<S> getRoot() {
        return _root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        _root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Match<S> match = parse(_root, new StringReader(input), new HashMap<>());
        if (match.error() != null) {
            throw match.error();
        }
        if (match.command() == null) {
            StringReader end = new StringReader(input);
            end.setCursor(input.length());
            throw UnknownOrIncomplete.createWithContext(end);
        }
        return match.command().run(new CommandContext<>(source, match.arguments()));
    }

    /** The command and arguments of the first branch under node that reads the rest of the input, else the error that got furthest. */
    private Match<S> parse(CommandNode<S> node, StringReader reader, Map<String, Object> arguments) {
        Match<S> failed = null;
        for (CommandNode<S> child : node.getChildren()) {
            StringReader next = new StringReader(reader);
            Map<String, Object> childArguments = new HashMap<>(arguments);
            Match<S> match;
            try {
                if (!child.parse(next, childArguments)) {
                    continue;
                }
                if (!next.canRead()) {
                    return new Match<>(child.getCommand(), childArguments, null);
                }
                // Brigadier throws when the character after a parsed node is not a space, but this
                // skip moves past one character without checking it.
                next.skip();
                match = parse(child, next, childArguments);
                if (match.error() == null) {
                    return match;
                }
            } catch (CommandSyntaxException e) {
                match = new Match<>(null, childArguments, e);
            }
            if (failed == null || match.error().getCursor() > failed.error().getCursor()) {
                failed = match;
            }
        }
        return failed != null ? failed : new Match<>(null, arguments, (node == _root ? UnknownCommand : IncorrectArgument).createWithContext(reader));
    }

    private record Match<S>(@Nullable Command<S> command, Map<String, Object> arguments, @Nullable CommandSyntaxException error) {
    }
}
