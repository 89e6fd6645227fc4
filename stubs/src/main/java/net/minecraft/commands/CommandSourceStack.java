// Stand-in for the game's command source (net.minecraft.commands.CommandSourceStack): hands the feedback of commands to an output.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(Consumer<Component> output) {
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { output.accept(message.get()); }

}
