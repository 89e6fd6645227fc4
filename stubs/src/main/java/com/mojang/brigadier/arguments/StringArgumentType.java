// Stand-in for the command parser's string argument (com.mojang.brigadier.arguments.StringArgumentType): only what this project calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean _quotable;

    private StringArgumentType(boolean quotable) {
        _quotable = quotable;
    }

    public static StringArgumentType string() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        return _quotable ? reader.readString() : reader.readUnquotedString();
    }
}
