// Stand-in for the command parser's input reader (com.mojang.brigadier.StringReader): only what this project calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringReader {
    private static final SimpleCommandExceptionType ExpectedInt = new SimpleCommandExceptionType(new LiteralMessage("Expected integer"));
    private static final DynamicCommandExceptionType InvalidInt = new DynamicCommandExceptionType(value -> new LiteralMessage("Invalid integer '" + value + "'"));
    private static final SimpleCommandExceptionType ExpectedBool = new SimpleCommandExceptionType(new LiteralMessage("Expected bool"));
    private static final DynamicCommandExceptionType InvalidBool = new DynamicCommandExceptionType(value -> new LiteralMessage("Invalid bool, expected true or false but found '" + value + "'"));
    private static final SimpleCommandExceptionType ExpectedStartOfQuote = new SimpleCommandExceptionType(new LiteralMessage("Expected quote to start a string"));
    private static final SimpleCommandExceptionType ExpectedEndOfQuote = new SimpleCommandExceptionType(new LiteralMessage("Unclosed quoted string"));
    private static final DynamicCommandExceptionType InvalidEscape = new DynamicCommandExceptionType(value -> new LiteralMessage("Invalid escape sequence '" + value + "' in quoted string"));

    private final String _string;
    private int _cursor;

    public StringReader(String string) {
        _string = string;
    }

    public StringReader(StringReader other) {
        _string = other._string;
        _cursor = other._cursor;
    }

    public String getString() {
        return _string;
    }

    public int getCursor() {
        return _cursor;
    }

    public void setCursor(int cursor) {
        _cursor = cursor;
    }

    public boolean canRead(int length) {
        return _cursor + length <= _string.length();
    }

    public boolean canRead() {
        return canRead(1);
    }

    public char peek() {
        return _string.charAt(_cursor);
    }

    public char read() {
        return _string.charAt(_cursor++);
    }

    public void skip() {
        _cursor++;
    }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    public String readUnquotedString() {
        int start = _cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) {
            skip();
        }
        return _string.substring(start, _cursor);
    }

    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) {
            return "";
        }
        char quote = peek();
        if (quote != '"' && quote != '\'') {
            throw ExpectedStartOfQuote.createWithContext(this);
        }
        skip();
        StringBuilder result = new StringBuilder();
        boolean escaped = false;
        while (canRead()) {
            char c = read();
            if (escaped) {
                if (c != quote && c != '\\') {
                    _cursor--;
                    throw InvalidEscape.createWithContext(this, String.valueOf(c));
                }
                result.append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == quote) {
                return result.toString();
            } else {
                result.append(c);
            }
        }
        throw ExpectedEndOfQuote.createWithContext(this);
    }

    public String readString() throws CommandSyntaxException {
        return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
    }

    public int readInt() throws CommandSyntaxException {
        int start = _cursor;
        // Only digits and '-' are taken here. Brigadier's readInt also takes '.', so "1.5" fails
        // there as an invalid integer, while this stub reads 1 and stops at the '.'.
        while (canRead() && (peek() >= '0' && peek() <= '9' || peek() == '-')) {
            skip();
        }
        String number = _string.substring(start, _cursor);
        if (number.isEmpty()) {
            throw ExpectedInt.createWithContext(this);
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            _cursor = start;
            throw InvalidInt.createWithContext(this, number);
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = _cursor;
        String value = readString();
        if (value.isEmpty()) {
            throw ExpectedBool.createWithContext(this);
        }
        if (value.equals("true") || value.equals("false")) {
            return value.equals("true");
        }
        _cursor = start;
        throw InvalidBool.createWithContext(this, value);
    }
}
