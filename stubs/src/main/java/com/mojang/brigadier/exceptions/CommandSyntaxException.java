// Stand-in for the command parser's syntax error (com.mojang.brigadier.exceptions.CommandSyntaxException): only what this project calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import org.jetbrains.annotations.Nullable;

public class CommandSyntaxException extends Exception {
    private final Message _message;
    private final @Nullable String _input;
    private final int _cursor;

    public CommandSyntaxException(Message message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(Message message, @Nullable String input, int cursor) {
        super(message.getString());
        _message = message;
        _input = input;
        _cursor = cursor;
    }

    public int getCursor() {
        return _cursor;
    }

    /** The message, then where the input failed: up to ten characters before the cursor. */
    @Override
    public String getMessage() {
        if (_input == null) {
            return _message.getString();
        }
        int start = Math.max(0, _cursor - 10);
        return _message.getString() + " at position " + _cursor + ": " + (start > 0 ? "..." : "") + _input.substring(start, _cursor) + "<--[HERE]";
    }
}
