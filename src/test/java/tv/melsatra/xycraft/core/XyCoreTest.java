/*
 * Checks what loading the mod sets up and how its client config and inter-mod messages behave. One
 * loaded host, held in a static field, is shared by every test, so all registrations, config files
 * and sent messages seen here come from that single load. The config test reloads the first config
 * into a temporary directory to watch its file being written, edited and deleted.
 */
package tv.melsatra.xycraft.core;

import static org.junit.jupiter.api.Assertions.*;

import example.HostExample;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.fml.InterModComms;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.InterModProcessEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tv.melsatra.xycraft.core.content.registries.CoreAttachments;
import tv.melsatra.xycraft.core.content.registries.CoreSystems;
import tv.melsatra.xycraft.core.imc.IMCRegistries;
import tv.melsatra.xycraft.core.utils.rules.CoreRules;

class XyCoreTest {
    /**
     * Loaded when the class initialises; every test reads this same container and mod bus.
     */
    private static final HostExample.Loaded Loaded = HostExample.load();

    @Test
    void loadingConstructsTheModOnceAndFeedsEveryRegister() {
        assertSame(Loaded, HostExample.load());
        assertEquals(5, CoreRules.RegistryBuilder.entrySet().size());
        assertSame(CoreSystems.Systems, BuiltInRegistries.get(CoreSystems.RegistryKey));
        assertNotNull(CoreAttachments.Tick.get());
        // Only channels in the mod's namespace are counted, so payloads registered by other
        // namespaces don't change the expected nine, each at version 1.0.0.
        var channels = PayloadRegistrar.Channels.entrySet().stream().filter(channel -> channel.getKey().getNamespace().equals(XyCore.ModId)).toList();
        assertEquals(9, channels.size());
        channels.forEach(channel -> assertEquals("1.0.0", channel.getValue().version()));
        // The client config is listed before the server config, and both files must already exist
        // in the config directory after loading.
        assertEquals(List.of("xycraft/core-client.toml", "xycraft/core-server.toml"), Loaded.container().getConfigs().stream().map(ModConfig::fileName).toList());
        Loaded.container().getConfigs().forEach(config -> assertTrue(Files.exists(FMLPaths.CONFIGDIR.get().resolve(config.fileName()))));
    }

    @Test
    void configWritesAndReadsDefaultsReadsEditedValuesAndFallsBackOutOfRange(@TempDir Path dir) throws IOException {
        var config = XyCore.ClientConfig;
        // With no file in the directory, loading writes one with the defaults and returns its
        // path.
        Path file = Loaded.container().getConfigs().getFirst().load(dir);
        String text = Files.readString(file);
        assertTrue(text.contains("[\"Debug Settings\"]") && text.contains("# Play a ding and print a message upon successful reload\nshow_reload_message = true\n"));
        assertEquals(List.of(0.015, true), List.of(config.UIInterpolationSpeed.get(), config.ShowReloadMessage.get()));

        // Edits the text directly; the replacements hit the interpolation rate and reload-message
        // keys, and reloading must pick up 2.5 and false.
        Files.writeString(file, text.replace("rate = 0.015", "rate = 2.5").replace("message = true", "message = false"));
        Loaded.container().getConfigs().getFirst().load(dir);
        assertEquals(List.of(2.5, false), List.of(config.UIInterpolationSpeed.get(), config.ShowReloadMessage.get()));

        // A deleted file is written again with the defaults, not the values last read.
        Files.delete(file);
        Loaded.container().getConfigs().getFirst().load(dir);
        assertEquals(text, Files.readString(file));

        // 9.0 falls back to the default 0.015 while 2.5 was kept, so the allowed upper bound lies
        // between the two.
        Files.writeString(file, text.replace("rate = 0.015", "rate = 9.0"));
        Loaded.container().getConfigs().getFirst().load(dir);
        assertEquals(0.015, config.UIInterpolationSpeed.get());
    }

    @Test
    void interModMessagesAreSentAndThoseToTheCoreHandled() {
        // Loading sends no_darkmode with the mod's package name to the dark-mode mod and
        // block_connectivity to the framed-blocks mod.
        var darkMode = InterModComms.getMessages(IMCRegistries.DarkModeModId).toList();
        assertEquals(List.of("no_darkmode", "tv.melsatra.xycraft"), List.of(darkMode.getFirst().method(), darkMode.getFirst().messageSupplier().get()));
        assertEquals("block_connectivity", InterModComms.getMessages(IMCRegistries.FramedBlocksModId).toList().getFirst().method());

        var read = new AtomicBoolean();
        // Once InterModProcessEvent fires on the mod bus, this message's supplier has been read,
        // flipping the flag, and the core's queue is left with none.
        InterModComms.sendTo(XyCore.ModId, "test_method", () -> read.getAndSet(true));
        Loaded.modBus().post(new InterModProcessEvent());
        assertTrue(read.get());
        assertEquals(0, InterModComms.getMessages(XyCore.ModId).count());
    }
}
