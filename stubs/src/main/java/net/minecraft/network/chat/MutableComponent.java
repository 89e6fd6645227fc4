// Stand-in for the game's changeable text component (net.minecraft.network.chat.MutableComponent): only what this project calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
    private final String _text;
    // Null for literal text; a translatable text's _text is its key.
    private final Object @Nullable [] _args;
    private int _color = -1;
    private final List<Component> _siblings = new ArrayList<>();

    MutableComponent(String text) {
        this(text, null);
    }

    MutableComponent(String text, Object @Nullable [] args) {
        _text = text;
        _args = args;
    }

    public int getColor() { return _color; }

    public MutableComponent withColor(int color) {
        _color = color;
        return this;
    }

    @Override
    public String getString() { return text() + String.join("", _siblings.stream().map(Component::getString).toList()); }

    @Override
    public MutableComponent copy() {
        // Siblings are copied deeply here; the game's copy keeps the same sibling objects in a new
        // list.
        var copy = plainCopy().withColor(_color);
        _siblings.forEach(sibling -> copy.append(sibling.copy()));
        return copy;
    }

    @Override
    public MutableComponent plainCopy() { return new MutableComponent(_text, _args); }

    private String text() {
        if (_args == null) return _text;
        String format = Language.getOrDefault(_text);
        try {
            // String.format also fills conversions such as %d, where the game accepts only %s,
            // %n$s and %%.
            return String.format(format, Arrays.stream(_args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    public MutableComponent append(Component sibling) {
        _siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    public MutableComponent withStyle(Style style) { return withColor(style.color()); }

    // Formats are not kept: nothing here draws text.
    public MutableComponent withStyle(ChatFormatting... formats) { return this; }
}
