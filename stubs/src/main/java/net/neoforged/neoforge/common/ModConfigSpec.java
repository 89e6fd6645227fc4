// Stand-in for the mod loader's config spec (net.neoforged.neoforge.common.ModConfigSpec): only what this project calls, written to and read from a small TOML file.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jetbrains.annotations.Nullable;

public final class ModConfigSpec {
    private final Map<List<String>, String> _sections;
    private final List<ConfigValue<?>> _values;

    private ModConfigSpec(Map<List<String>, String> sections, List<ConfigValue<?>> values) {
        _sections = sections;
        _values = values;
    }

    /** Writes every value with its default: root values first, then each section as a table. */
    public void write(Path file) throws IOException {
        StringBuilder out = new StringBuilder();
        writeValues(out, List.of());
        for (var section : _sections.entrySet()) {
            if (!out.isEmpty()) out.append('\n');
            writeComment(out, section.getValue());
            out.append('[').append(section.getKey().stream().map(ModConfigSpec::key).collect(Collectors.joining("."))).append("]\n");
            writeValues(out, section.getKey());
        }
        Files.writeString(file, out);
    }

    /** Reads the file into the values; a value missing, of the wrong type or not allowed takes its default. */
    public void read(Path file) throws IOException {
        Map<List<String>, Object> read = new HashMap<>();
        List<String> section = List.of();
        for (String line : Files.readAllLines(file)) {
            Toml toml = new Toml(line.strip());
            try {
                if (toml._text.isEmpty() || toml._text.startsWith("#")) continue;
                if (toml._text.startsWith("[")) {
                    toml._index++;
                    section = toml.keys(']');
                    continue;
                }
                List<String> path = new ArrayList<>(section);
                path.addAll(toml.keys('='));
                read.put(path, toml.value());
            } catch (RuntimeException ignored) {
                // A line that is not in the TOML subset is skipped.
            }
        }
        for (var value : _values) {
            List<String> path = new ArrayList<>(value._section);
            path.add(value._name);
            value.load(read.get(path));
        }
    }

    private void writeValues(StringBuilder out, List<String> section) {
        for (var value : _values) {
            if (!value._section.equals(section)) continue;
            writeComment(out, value._comment);
            Object defaultValue = value._default;
            out.append(key(value._name)).append(" = ")
                    .append(defaultValue instanceof Enum<?> e ? quote(e.name()) : String.valueOf(defaultValue)).append('\n');
        }
    }

    private static void writeComment(StringBuilder out, @Nullable String comment) {
        if (comment == null) return;
        for (String line : comment.split("\n")) out.append("# ").append(line).append('\n');
    }

    private static String key(String name) {
        return name.matches("[A-Za-z0-9_-]+") ? name : quote(name);
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /** A cursor over one line of TOML: dotted keys (bare or quoted) and booleans, numbers, quoted strings. */
    private static final class Toml {
        private final String _text;
        private int _index;

        Toml(String text) {
            _text = text;
        }

        List<String> keys(char end) {
            List<String> keys = new ArrayList<>();
            while (true) {
                skipSpaces();
                if (_text.charAt(_index) == '"') {
                    keys.add(string());
                } else {
                    int start = _index;
                    while (Character.isLetterOrDigit(_text.charAt(_index)) || _text.charAt(_index) == '_' || _text.charAt(_index) == '-') _index++;
                    if (start == _index) throw new IllegalArgumentException("key expected");
                    keys.add(_text.substring(start, _index));
                }
                skipSpaces();
                char next = _text.charAt(_index++);
                if (next == end) return keys;
                if (next != '.') throw new IllegalArgumentException("'.' or '" + end + "' expected");
            }
        }

        Object value() {
            skipSpaces();
            if (_text.charAt(_index) == '"') return string();
            String rest = _text.substring(_index);
            if (rest.indexOf('#') >= 0) rest = rest.substring(0, rest.indexOf('#'));
            rest = rest.strip();
            if (rest.equals("true") || rest.equals("false")) return Boolean.parseBoolean(rest);
            return Double.parseDouble(rest.replace("_", ""));
        }

        private String string() {
            StringBuilder text = new StringBuilder();
            _index++;
            for (char c = _text.charAt(_index++); c != '"'; c = _text.charAt(_index++)) {
                text.append(c == '\\' ? _text.charAt(_index++) : c);
            }
            return text.toString();
        }

        private void skipSpaces() {
            while (_index < _text.length() && Character.isWhitespace(_text.charAt(_index))) _index++;
        }
    }

    public static class Builder {
        private final List<String> _path = new ArrayList<>();
        private final Map<List<String>, String> _sections = new LinkedHashMap<>();
        private final List<ConfigValue<?>> _values = new ArrayList<>();
        private @Nullable String _comment;

        public Builder comment(String comment) {
            _comment = comment;
            return this;
        }

        public Builder push(String name) {
            _path.add(name);
            List<String> section = List.copyOf(_path);
            if (!_sections.containsKey(section) || _comment != null) _sections.put(section, _comment);
            _comment = null;
            return this;
        }

        public Builder pop() {
            _path.removeLast();
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(name, defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(name, defaultValue, min, max));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            return add(new EnumValue<>(name, defaultValue));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(_sections, _values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            ConfigValue<?> entry = value;
            entry._section = List.copyOf(_path);
            entry._comment = _comment;
            _comment = null;
            _values.add(entry);
            return value;
        }
    }

    public abstract static class ConfigValue<T> {
        private final String _name;
        private final T _default;
        private final Function<Object, @Nullable T> _convert;
        private List<String> _section;
        private @Nullable String _comment;
        private T _value;

        /** convert gives the value a raw file value stands for, or null when it is of the wrong type or not allowed. */
        private ConfigValue(String name, T defaultValue, Function<Object, @Nullable T> convert) {
            _name = name;
            _default = defaultValue;
            _convert = convert;
            _value = defaultValue;
        }

        private void load(@Nullable Object raw) {
            T value = raw == null ? null : _convert.apply(raw);
            _value = value == null ? _default : value;
        }

        /**
         * Before any read this gives the default, unlike NeoForge, which throws until the config
         * is loaded.
         */
        public T get() {
            return _value;
        }

        // Changes the value in memory only; the file keeps what it holds.
        public void set(T value) { _value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        private BooleanValue(String name, boolean defaultValue) {
            super(name, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private DoubleValue(String name, double defaultValue, double min, double max) {
            // An out-of-range number falls back to the default here, unlike NeoForge, which clamps
            // it to the nearer bound.
            super(name, defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        private EnumValue(String name, E defaultValue) {
            // Only an exact constant name matches here, unlike NeoForge, whose enum values by
            // default match names ignoring case.
            super(name, defaultValue, raw -> Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants())
                    .filter(e -> e.name().equals(raw)).findFirst().orElse(null));
        }
    }
}
