/*
 * Registers the system commands. Each command's executor first resolves the id through
 * CoreSystems.Systems, applies the change to that system, and then reports it. An unknown id is
 * rejected before anything is changed.
 */
package tv.melsatra.xycraft.core.content.registries;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import tv.melsatra.xycraft.core.content.systems.LevelSystemBase;

/**
 * "xycraft system &lt;id&gt; frequency &lt;ticks&gt;" and "xycraft system &lt;id&gt; enabled &lt;true|false&gt;"
 * set a level system of CoreSystems by its registry id.
 */
public interface CoreCommands {
    /**
     * Builds the error reported when the id matches no registered system.
     */
    DynamicCommandExceptionType UnknownSystem = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown level system " + id));

    static void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("xycraft").then(Commands.literal("system").then(Commands.argument("system", ResourceLocationArgument.id())
                .then(Commands.literal("frequency").then(Commands.argument("ticks", IntegerArgumentType.integer(1)).executes(context -> {
                    int ticks = IntegerArgumentType.getInteger(context, "ticks");
                    system(context).setFrequency(ticks);
                    // Passing true also relays the success message to other operators and the
                    // server log.
                    context.getSource().sendSuccess(() -> Component.translatable("xycraft.commands.system.frequency", ResourceLocationArgument.getId(context, "system"), ticks), true);
                    // The ticks value becomes the command's result number.
                    return ticks;
                })))
                .then(Commands.literal("enabled").then(Commands.argument("enabled", BoolArgumentType.bool()).executes(context -> {
                    boolean enabled = BoolArgumentType.getBool(context, "enabled");
                    system(context).setEnabled(enabled);
                    context.getSource().sendSuccess(() -> Component.translatable("xycraft.commands.system.enabled", ResourceLocationArgument.getId(context, "system"), enabled ? "enabled" : "disabled"), true);
                    // Returns 1 whether the system was enabled or disabled.
                    return 1;
                }))))));
    }

    /**
     * Throws CommandSyntaxException, which Brigadier reports to the sender, when no system has the
     * id; the caller then never reaches the setter, so the command changes nothing.
     */
    private static LevelSystemBase<?> system(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        var id = ResourceLocationArgument.getId(context, "system");
        var system = CoreSystems.Systems.get(id);
        if (system == null) throw UnknownSystem.create(id);
        return system;
    }
}
