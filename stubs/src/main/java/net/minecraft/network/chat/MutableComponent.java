// Stand-in for the game's changeable text component (net.minecraft.network.chat.MutableComponent): only what this project calls.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String _text;
    private int _color = -1;

    MutableComponent(String text) {
        _text = text;
    }

    public int getColor() { return _color; }

    public MutableComponent withColor(int color) {
        _color = color;
        return this;
    }

    @Override
    public String getString() { return _text; }

    @Override
    public MutableComponent copy() { return new MutableComponent(_text).withColor(_color); }
}
