// Stand-in for the game's text formats (net.minecraft.ChatFormatting): only the formats this project names.
package net.minecraft;

public enum ChatFormatting { GRAY, DARK_GRAY, UNDERLINE }
