// Stand-in for the command parser's fixed-message error type (com.mojang.brigadier.exceptions.SimpleCommandExceptionType): only what this project calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class SimpleCommandExceptionType {
    private final Message _message;

    public SimpleCommandExceptionType(Message message) {
        _message = message;
    }

    public CommandSyntaxException createWithContext(StringReader reader) {
        return new CommandSyntaxException(_message, reader.getString(), reader.getCursor());
    }
}
