// Stand-in for the command parser's plain text message (com.mojang.brigadier.LiteralMessage): only what this project calls.
package com.mojang.brigadier;

public record LiteralMessage(String text) implements Message {
    @Override
    public String getString() {
        return text;
    }
}
