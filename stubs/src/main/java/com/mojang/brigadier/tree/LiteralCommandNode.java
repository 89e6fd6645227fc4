// Stand-in for the command parser's literal node (com.mojang.brigadier.tree.LiteralCommandNode): only what this project calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String _literal;

    public LiteralCommandNode(String literal, @Nullable Command<S> command) {
        super(command);
        _literal = literal;
    }

    public String getLiteral() {
        return _literal;
    }

    /**
     * A mismatch returns false here, whereas Brigadier's literal node throws a literal-incorrect
     * syntax error.
     */
    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        String input = reader.getString();
        int end = reader.getCursor() + _literal.length();
        if (!input.startsWith(_literal, reader.getCursor()) || end < input.length() && input.charAt(end) != ' ') {
            return false;
        }
        reader.setCursor(end);
        return true;
    }
}
