/*
 * Drives XyCore's client setup through stub game classes. HostExample.load runs once for the class
 * and supplies the mod bus; mod() posts registration events there and returns them so tests can
 * read what the listeners added, and game() posts to the NeoForge game bus. The nested Content
 * class builds a colored glass set and a dye set and fires registry events on its own bus when it
 * is first used. Tests share the static client, so join() gives it a fresh level and player.
 */
package tv.melsatra.xycraft.core;

import static org.junit.jupiter.api.Assertions.*;
import static net.neoforged.neoforge.event.TagsUpdatedEvent.UpdateCause.*;
import static tv.melsatra.xycraft.core.client.shader.CoreRenderTypes.*;

import com.google.gson.JsonParser;

import example.HostExample;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.registries.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tv.melsatra.xycraft.api.client.render.model.ConnectedTextureModel;
import tv.melsatra.xycraft.api.content.*;
import tv.melsatra.xycraft.core.client.render.texture.FXAtlasSpriteSource;
import tv.melsatra.xycraft.core.content.BlockContent;
import tv.melsatra.xycraft.core.content.CoreTags;
import tv.melsatra.xycraft.core.content.ItemContent;
import tv.melsatra.xycraft.core.content.attachments.accessors.ModifierKey;
import tv.melsatra.xycraft.core.content.blocks.IColoredBlock;
import tv.melsatra.xycraft.core.content.builder.ContentMap;
import tv.melsatra.xycraft.core.content.registries.CoreAttachments;
import tv.melsatra.xycraft.core.utils.*;

class XyCoreClientTest {
    private static final HostExample.Loaded Loaded = HostExample.load();
    private static final Minecraft Client = Minecraft.getInstance();

    public static final class Content {
        public static final ContentMap Map = ContentMap.map("client_test");
        /**
         * Each map has one entry per CustomColors constant; the dye items are built by
         * TintedItem's constructor, which receives the color.
         */
        public static final EnumMap<CustomColors, BlockContent> Glass = Map.coloredBlock("%s Glass", CustomColors.class).build();
        public static final EnumMap<CustomColors, ItemContent> Dye = Map.coloredItem("%s Dye", CustomColors.class, TintedItem::new).build();

        static {
            // The content registers on a private bus; a NewRegistryEvent and then one
            // RegisterEvent per built-in registry are posted on it before any test reads an entry.
            var bus = BusBuilder.builder().build();
            Map.register(bus);
            bus.post(new NewRegistryEvent());
            BuiltInRegistries.all().forEach(registry -> bus.post(new RegisterEvent(registry)));
        }
    }

    // An item that is itself tinted by code.
    static final class TintedItem extends Item implements IColoredBlock {
        private final CustomColors _color;

        TintedItem(CustomColors color, Item.Properties properties) {
            super(properties);
            _color = color;
        }

        @Override public int getColorOfBlock(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) { return _color.getColor(); }

        /**
         * Adding the tint index means tint layer 1 of Green dye reads Green's color plus 1, as
         * colorHandlers expects.
         */
        @Override public int getColorOfItem(ItemStack stack, int tintIndex) { return _color.getColor() + tintIndex; }
    }

    /**
     * Returns the posted event itself, so a test can read the fields the listeners filled, such as
     * Types or Colors.
     */
    private static <T extends Event> T mod(T event) { return Loaded.modBus().post(event); }

    private static void game(Event event) { NeoForge.EVENT_BUS.post(event); }

    private static Player join() {
        // The true flag makes this the client-side level, in contrast to the Level(false) server
        // level in gameBusHandlers; a new player each time starts with no chat messages.
        Client.level = new Level(true);
        return Client.player = new Player(Client.level) {};
    }

    @Test
    void setupAndRegistrations() {
        var player = join();
        assertTrue(Utils.getClientPlayer() == player && Utils.CLIENT_LEVEL_SUPPLIER.get() == Client.level);
        Screen.ShiftDown = true;
        Client.getDebugOverlay().toggleOverlay();
        // The shift and debug suppliers must follow Screen.ShiftDown and the debug overlay as they
        // change, not values read at setup.
        assertTrue(Utils.SHIFT_KEY_DOWN.getAsBoolean() && Utils.DEBUG_SCREEN.getAsBoolean());
        Screen.ShiftDown = false;
        Client.getDebugOverlay().toggleOverlay();

        var types = mod(new RegisterSpriteSourceTypesEvent()).Types;
        assertSame(XyCoreClient.FxType, types.get(XyCore.resource("fxsprite")));
        assertSame(FXAtlasSpriteSource.CODEC, XyCoreClient.FxType.codec());
        assertInstanceOf(ConnectedTextureModel.Loader.class, mod(new ModelEvent.RegisterGeometryLoaders()).Loaders.get(XyCore.resource("connected_textures")));
        // The mod registers exactly one key mapping, the modifier key.
        assertEquals(List.of(CoreInput.ModifierKey), mod(new RegisterKeyMappingsEvent()).Mappings);
    }

    @Test
    void colorHandlers() {
        var red = Content.Glass.get(CustomColors.Red);
        var blocks = mod(new RegisterColorHandlersEvent.Block()).Colors;
        assertEquals(CustomColors.Red.getColor(), blocks.get(red.block()).getColor(red.block().defaultBlockState(), null, null, 0));
        var items = mod(new RegisterColorHandlersEvent.Item()).Colors;
        assertEquals(CustomColors.Red.getColor(), items.get(red.item()).getColor(new ItemStack(red.item()), 0));
        var dye = Content.Dye.get(CustomColors.Green).item();
        assertEquals(CustomColors.Green.getColor() + 1, items.get(dye).getColor(new ItemStack(dye), 1));

        var observer = blocks.get(Blocks.OBSERVER);
        var off = Blocks.OBSERVER.defaultBlockState();
        var on = off.setValue(ObserverBlock.POWERED, true);
        // Tint index 1 of the observer is 0xFFFF0000 when powered and 0xFF600000 when not, while
        // tint index 0 gives -1, which is 0xFFFFFFFF.
        assertEquals(List.of(0xFFFF0000, 0xFF600000, -1), List.of(observer.getColor(on, null, null, 1), observer.getColor(off, null, null, 1), observer.getColor(on, null, null, 0)));
    }

    @Test
    void colorSettingsReload() {
        // Only blue and creative change; the hex strings carry no alpha and come back with alpha
        // FF, so 0x123456 reads as 0xFF123456.
        var custom = json("{\"blue\": \"0x123456\", \"creative\": \"0xABCDEF\"}");
        reload(custom);
        assertEquals(List.of(0xFF123456, 0xFF00FF00, 0xFFFF0000, 0xFF1E1E1E, 0xFFFFFFFF, 0xFFABCDEF), colors());
        assertTrue(ResourceManager.Classpath.getResource(XyCore.resource("settings/colors.json")).isPresent());
        // Unparsable JSON, a manager that finds no resource, and the classpath file each give the
        // same defaults; every pass first loads the custom file, so the defaults must be put back
        // rather than just left in place.
        for (var fallback : List.<ResourceManager>of(json("not json"), location -> Optional.empty(), ResourceManager.Classpath)) {
            reload(custom);
            reload(fallback);
            assertEquals(List.of(0xFF1164FF, 0xFF00FF00, 0xFFFF0000, 0xFF1E1E1E, 0xFFFFFFFF, 0xFFE78122), colors());
        }
    }

    private static ResourceManager json(String text) {
        return location -> Optional.of(new Resource(() -> new ByteArrayInputStream(text.getBytes())));
    }

    private static void reload(ResourceManager manager) {
        // Runs the first client reload listener in place: the barrier completes at once and both
        // executors run tasks on the calling thread, so join returns only after the reload has
        // finished.
        mod(new RegisterClientReloadListenersEvent()).Listeners.getFirst()
                .reload(CompletableFuture::completedFuture, manager, null, null, Runnable::run, Runnable::run).join();
    }

    private static List<Integer> colors() {
        // Lists every CustomColors value followed by the Creative color, in the order of the
        // six-entry lists expected above.
        return Stream.concat(Stream.of(CustomColors.values()), Stream.of(NotableColors.Creative)).map(color -> color.getColor()).toList();
    }

    @Test
    void gameBusHandlers() {
        var player = join();
        XyCore.ClientConfig.ShowReloadMessage.set(false);
        game(new TagsUpdatedEvent(SERVER_DATA_LOAD));
        XyCore.ClientConfig.ShowReloadMessage.set(true);
        assertEquals(List.of(), player.Messages);
        // A tag update that arrives from a packet adds no message even with the setting on; the
        // server data load just after it does.
        game(new TagsUpdatedEvent(CLIENT_PACKET_RECEIVED));
        assertEquals(List.of(), player.Messages);
        game(new TagsUpdatedEvent(SERVER_DATA_LOAD));
        assertEquals(List.of("Reload has finished!"), player.Messages.stream().map(Component::getString).toList());

        var server = new Level(false);
        game(new LevelTickEvent.Pre(Client.level));
        game(new LevelTickEvent.Pre(server));
        // Only the client level's tick counter moves on a level tick; the server-side level stays
        // at 0.
        assertEquals(List.of(1L, 0L), List.of(Client.level.getData(CoreAttachments.Tick).Tick, server.getData(CoreAttachments.Tick).Tick));
        game(new RenderFrameEvent.Pre(() -> 0.25f));
        game(new RenderFrameEvent.Pre(() -> 0.5f));
        var ticks = Client.level.getData(CoreAttachments.Tick);
        // The frame events give partial ticks of 0.25 and then 0.5, and the expected values fit a
        // running sum: 0.5 is current and 0.75 is summed.
        assertEquals(List.of(0.5f, 0.75), List.of(ticks.CurrentPartial, ticks.PartialSum));

        CoreInput.ModifierKey.setDown(true);
        // The modifier flag on the player follows the key after a client tick, both when it is
        // pressed and when it is released.
        game(new ClientTickEvent.Post());
        assertTrue(ModifierKey.of(player));
        CoreInput.ModifierKey.setDown(false);
        game(new ClientTickEvent.Post());
        assertFalse(ModifierKey.of(player));
    }

    @Test
    void itemTagTooltips() {
        var tagged = new Item(new Item.Properties());
        TagKey.create(Registries.ITEM, XyCore.resource("client_test")).bind(List.of(tagged));
        // Tags are expected only when this flag is advanced and ShowItemTags is on; an item with
        // no tags adds no lines.
        TooltipFlag advanced = () -> true;
        assertEquals(List.of(), tooltip(tagged, advanced));
        XyCore.ClientConfig.ShowItemTags.set(true);
        assertEquals(List.of("  Item Tags", "   xycraft_core:client_test"), tooltip(tagged, advanced));
        assertEquals(List.of(), tooltip(tagged, TooltipFlag.NORMAL));
        assertEquals(List.of(), tooltip(new Item(new Item.Properties()), advanced));
        XyCore.ClientConfig.ShowItemTags.set(false);
    }

    private static List<String> tooltip(Item item, TooltipFlag flag) {
        var lines = new ArrayList<Component>();
        game(new ItemTooltipEvent(new ItemStack(item), lines, flag));
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void dataRunWritesItemTagsAndEnglish(@TempDir Path dir) throws IOException {
        // Runs the data generator into a temporary directory; tag files are read from
        // data/<namespace>/tags/item/<path>.json and only their values array is compared.
        HostExample.main(new String[] { "data", dir.toString() });
        assertEquals("[\"minecraft:totem_of_undying\"]", tag(dir, CoreTags.Items.PreventsPlayerDeathConsumable));
        // The actuator tag holds the stick plus the wrench tag as an optional entry, which the tag
        // format allows to be absent when the tag loads.
        assertEquals("[\"minecraft:stick\",{\"id\":\"#" + CoreTags.Items.Wrench.location() + "\",\"required\":false}]", tag(dir, CoreTags.Items.XyActuator));
        var lang = JsonParser.parseString(Files.readString(dir.resolve("assets/xycraft_core/lang/en_us.json"))).getAsJsonObject();
        assertEquals("Modifier Key", lang.get("key.xycraft_core.modifier_key").getAsString());
    }

    private static String tag(Path dir, TagKey<Item> tag) throws IOException {
        var id = tag.location();
        return JsonParser.parseString(Files.readString(dir.resolve("data/" + id.getNamespace() + "/tags/item/" + id.getPath() + ".json"))).getAsJsonObject().get("values").toString();
    }

    @Test
    void shadersAndCachedRenderTypes() {
        // The shader fields are cleared first, so the check shows that the registration event set
        // all three.
        Internal.laserShader = Internal.laserNodeShader = Internal.icosphereShader = null;
        mod(new RegisterShadersEvent(ResourceManager.Classpath));
        assertFalse(Stream.of(Internal.laserShader, Internal.laserNodeShader, Internal.icosphereShader).anyMatch(Objects::isNull));

        var a = XyCore.resource("a.png");
        assertSame(laser(a), laser(XyCore.resource("a.png")));
        // Render types are cached per texture: an equal location gives the same object, while
        // other kinds or other textures give four distinct ones.
        assertEquals(4, Stream.of(laser(a), laserNode(a), icosphere(a), laser(XyCore.resource("b.png"))).distinct().count());
    }
}
