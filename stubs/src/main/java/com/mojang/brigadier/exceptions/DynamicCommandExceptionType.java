// Stand-in for the command parser's one-value error type (com.mojang.brigadier.exceptions.DynamicCommandExceptionType): only what this project calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;
import java.util.function.Function;

public class DynamicCommandExceptionType {
    private final Function<Object, Message> _function;

    public DynamicCommandExceptionType(Function<Object, Message> function) {
        _function = function;
    }

    /**
     * Unlike Brigadier's, the exception made here does not record this type.
     */
    public CommandSyntaxException create(Object arg) {
        return new CommandSyntaxException(_function.apply(arg));
    }

    public CommandSyntaxException createWithContext(StringReader reader, Object arg) {
        return new CommandSyntaxException(_function.apply(arg), reader.getString(), reader.getCursor());
    }
}
