// Stand-in for the game's id argument (net.minecraft.commands.arguments.ResourceLocationArgument): reads a namespaced id.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    public static ResourceLocationArgument id() { return new ResourceLocationArgument(); }

    public static ResourceLocation getId(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, ResourceLocation.class); }

    @Override
    public ResourceLocation parse(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && "abcdefghijklmnopqrstuvwxyz0123456789_-.:/".indexOf(reader.peek()) >= 0) reader.skip();
        return ResourceLocation.parse(reader.getString().substring(start, reader.getCursor()));
    }
}
