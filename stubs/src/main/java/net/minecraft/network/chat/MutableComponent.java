// Stand-in for the game's changeable text component (net.minecraft.network.chat.MutableComponent): only what this project calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String _text;
    private int _color = -1;
    private final List<Component> _siblings = new ArrayList<>();

    MutableComponent(String text) {
        _text = text;
    }

    public int getColor() { return _color; }

    public MutableComponent withColor(int color) {
        _color = color;
        return this;
    }

    @Override
    public String getString() { return _text + String.join("", _siblings.stream().map(Component::getString).toList()); }

    @Override
    public MutableComponent copy() {
        var copy = plainCopy().withColor(_color);
        _siblings.forEach(sibling -> copy.append(sibling.copy()));
        return copy;
    }

    @Override
    public MutableComponent plainCopy() { return new MutableComponent(_text); }

    public MutableComponent append(Component sibling) {
        _siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    public MutableComponent withStyle(Style style) { return withColor(style.color()); }

    // Formats are not kept: nothing here draws text.
    public MutableComponent withStyle(ChatFormatting... formats) { return this; }
}
