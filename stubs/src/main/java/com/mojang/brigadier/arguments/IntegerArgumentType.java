// Stand-in for the command parser's integer argument (com.mojang.brigadier.arguments.IntegerArgumentType): only what this project calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int _minimum;
    private final int _maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        _minimum = minimum;
        _maximum = maximum;
    }

    public static IntegerArgumentType integer(int min) {
        return integer(min, Integer.MAX_VALUE);
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, int.class);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        int result = reader.readInt();
        // The text matches Brigadier's, but Brigadier raises it through its built-in integerTooLow
        // and integerTooHigh exception types, which this stub does not use.
        if (result < _minimum || result > _maximum) {
            reader.setCursor(start);
            String bound = result < _minimum ? "less than " + _minimum : "more than " + _maximum;
            throw new CommandSyntaxException(new LiteralMessage("Integer must not be " + bound + ", found " + result), reader.getString(), start);
        }
        return result;
    }
}
