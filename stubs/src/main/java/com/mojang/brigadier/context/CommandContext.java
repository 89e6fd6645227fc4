// Stand-in for the command parser's context of a parsed command (com.mojang.brigadier.context.CommandContext): only what this project calls.
package com.mojang.brigadier.context;

import com.google.common.primitives.Primitives;
import java.util.Map;

public class CommandContext<S> {
    private final S _source;
    private final Map<String, Object> _arguments;

    public CommandContext(S source, Map<String, Object> arguments) {
        _source = source;
        _arguments = arguments;
    }

    public S getSource() {
        return _source;
    }

    public <V> V getArgument(String name, Class<V> type) {
        Object value = _arguments.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        return Primitives.wrap(type).cast(value);
    }
}
