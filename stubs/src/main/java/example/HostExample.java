// Host example: does the mod loader's part for xycraft_core, then runs server console commands read from standard input, or with the arguments "data <folder>" a data run.
package example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.InterModEnqueueEvent;
import net.neoforged.fml.event.lifecycle.InterModProcessEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import net.neoforged.neoforge.client.event.RegisterSpriteSourceTypesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import tv.melsatra.xycraft.core.XyCore;

public final class HostExample {
    public record Loaded(IEventBus modBus, XyCore mod, ModContainer container, CommandDispatcher<CommandSourceStack> dispatcher) {}

    private static Loaded _loaded;

    private HostExample() {}

    /** Loads the mod as the loader does, once per JVM: later calls return the first result. */
    public static synchronized Loaded load() {
        if (_loaded != null) return _loaded;
        IEventBus bus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(XyCore.ModId);
        ModLoadingContext.get().setActiveContainer(container);
        ModList.get().add(XyCore.ModId);
        XyCore mod = new XyCore(bus);
        // Client and server in one process: subscribers of every side are registered.
        for (Class<?> subscriber : subscribers()) {
            bus(subscriber.getAnnotation(EventBusSubscriber.class).bus(), bus).register(subscriber);
        }

        bus.post(new NewRegistryEvent());
        BuiltInRegistries.all().forEach(registry -> bus.post(new RegisterEvent(registry)));
        container.loadConfigs();
        bus.post(new RegisterPayloadHandlersEvent());
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        bus.post(new RegisterSpriteSourceTypesEvent());
        bus.post(new ModelEvent.RegisterGeometryLoaders());
        bus.post(new RegisterColorHandlersEvent.Block());
        bus.post(new RegisterColorHandlersEvent.Item());
        // One resource reload over the classpath: each listener prepares and applies at once.
        for (var listener : bus.post(new RegisterClientReloadListenersEvent()).Listeners) {
            listener.reload(CompletableFuture::completedFuture, ResourceManager.Classpath, ProfilerFiller.INACTIVE, ProfilerFiller.INACTIVE, Runnable::run, Runnable::run).join();
        }
        bus.post(new RegisterKeyMappingsEvent());
        bus.post(new RegisterShadersEvent(ResourceManager.Classpath));
        bus.post(new InterModEnqueueEvent());
        bus.post(new InterModProcessEvent());

        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // The game posts this event whenever a server builds its command tree; here it is posted
        // once per load, into a fresh dispatcher that only this host's console uses.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return _loaded = new Loaded(bus, mod, container, dispatcher);
    }

    private static IEventBus bus(EventBusSubscriber.Bus bus, IEventBus modBus) {
        return bus == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS;
    }

    /** The mod's classes annotated as subscribers of it, found in the folder or jar holding XyCore. */
    private static List<Class<?>> subscribers() {
        try {
            // The loader finds subscribers from annotation data scanned out of the mod file
            // without loading any class; here every class file under the mod's package is loaded,
            // uninitialized, so its annotation can be read.
            Path source = Path.of(XyCore.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path root = Files.isDirectory(source) ? source : FileSystems.newFileSystem(source).getPath("/");
            try (Stream<Path> files = Files.walk(root.resolve("tv/melsatra/xycraft"))) {
                List<Class<?>> subscribers = new ArrayList<>();
                for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                    Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, HostExample.class.getClassLoader());
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (subscriber != null && subscriber.modid().equals(XyCore.ModId)) subscribers.add(type);
                }
                return subscribers;
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        Loaded loaded = load();
        // "data <folder>": a data run, as the loader starts one, writing what the mod's providers make into the folder.
        if (args.length == 2 && args[0].equals("data")) {
            DataGenerator generator = new DataGenerator(Path.of(args[1]));
            loaded.modBus().post(new GatherDataEvent(generator));
            generator.run();
            System.out.println("Data written to " + Path.of(args[1]).toAbsolutePath());
            return;
        }
        System.out.println("Loaded " + XyCore.ModId);
        BuiltInRegistries.all().forEach(registry -> {
            long count = registry.entrySet().stream().filter(entry -> entry.getKey().getNamespace().equals(XyCore.ModId)).count();
            if (count > 0) System.out.println("Registry " + registry.key().location() + ": " + count + " entries");
        });
        System.out.println("Payload channels: " + PayloadRegistrar.Channels.size() + " " + PayloadRegistrar.Channels.keySet());
        loaded.container().getConfigs().forEach(config -> System.out.println("Config written: " + FMLPaths.CONFIGDIR.get().resolve(config.fileName())));
        System.out.println("Commands: " + loaded.dispatcher().getRoot().getChildren().stream().map(node -> ((LiteralCommandNode<?>) node).getLiteral()).toList());

        CommandSourceStack console = new CommandSourceStack(message -> System.out.println(message.getString()));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (line.isBlank()) continue;
            try {
                loaded.dispatcher().execute(line.strip().replaceFirst("^/", ""), console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
