package tv.melsatra.xycraft.core;

import static org.junit.jupiter.api.Assertions.*;

import example.HostExample;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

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
import tv.melsatra.xycraft.core.utils.StreamUtils;
import tv.melsatra.xycraft.core.utils.rules.CoreRules;

class XyCoreTest {
    private static final HostExample.Loaded Loaded = HostExample.load();

    @Test
    void loadingConstructsTheModOnceAndFeedsEveryRegister() {
        assertSame(Loaded, HostExample.load());
        assertEquals(List.of(Loaded.mod()), StreamUtils.mods().toList());
        assertEquals(5, CoreRules.RegistryBuilder.entrySet().size());
        assertSame(CoreSystems.Systems, BuiltInRegistries.get(CoreSystems.RegistryKey));
        assertNotNull(CoreAttachments.Tick.get());
        assertEquals(9, PayloadRegistrar.Channels.keySet().stream().filter(id -> id.getNamespace().equals(XyCore.ModId)).count());
        assertEquals(List.of("xycraft/core-client.toml", "xycraft/core-server.toml"), Loaded.container().getConfigs().stream().map(ModConfig::fileName).toList());
        Loaded.container().getConfigs().forEach(config -> assertTrue(Files.exists(FMLPaths.CONFIGDIR.get().resolve(config.fileName()))));
    }

    @Test
    void configReadsDefaultsAndEditedValuesAndFallsBackOutOfRange(@TempDir Path dir) throws IOException {
        var config = XyCore.ClientConfig;
        Path file = Loaded.container().getConfigs().getFirst().load(dir);
        String text = Files.readString(file);
        assertTrue(text.contains("[\"Debug Settings\"]") && text.contains("# Play a ding and print a message upon successful reload\nshow_reload_message = true\n"));
        assertEquals(List.of(0.015, true), List.of(config.UIInterpolationSpeed.get(), config.ShowReloadMessage.get()));

        Files.writeString(file, text.replace("rate = 0.015", "rate = 2.5").replace("message = true", "message = false"));
        Loaded.container().getConfigs().getFirst().load(dir);
        assertEquals(List.of(2.5, false), List.of(config.UIInterpolationSpeed.get(), config.ShowReloadMessage.get()));

        Files.writeString(file, text.replace("rate = 0.015", "rate = 9.0"));
        Loaded.container().getConfigs().getFirst().load(dir);
        assertEquals(0.015, config.UIInterpolationSpeed.get());
    }

    @Test
    void interModMessagesAreSentAndThoseToTheCoreHandled() {
        var darkMode = InterModComms.getMessages(IMCRegistries.DarkModeModId).toList();
        assertEquals(List.of("no_darkmode", "tv.melsatra.xycraft"), List.of(darkMode.getFirst().method(), darkMode.getFirst().messageSupplier().get()));
        assertEquals("block_connectivity", InterModComms.getMessages(IMCRegistries.FramedBlocksModId).toList().getFirst().method());

        InterModComms.sendTo(XyCore.ModId, "test_method", () -> "value");
        Loaded.modBus().post(new InterModProcessEvent());
        assertEquals(List.of("value"), IMCRegistries.Receive.Received.get("test_method"));
        assertEquals(0, InterModComms.getMessages(XyCore.ModId).count());
    }
}
