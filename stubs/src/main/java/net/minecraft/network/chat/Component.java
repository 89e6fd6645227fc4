// Stand-in for the game's text component (net.minecraft.network.chat.Component): only what this project calls.
package net.minecraft.network.chat;

public interface Component {
    // A translatable text reads as its English translation with its arguments, or as its key when no loaded mod translates it.
    String getString();

    MutableComponent copy();

    // The text alone, without siblings or style.
    MutableComponent plainCopy();

    static MutableComponent empty() { return literal(""); }

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
