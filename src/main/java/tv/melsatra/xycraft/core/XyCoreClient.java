/*
 * Client-only event handlers for the core mod. ModBus runs during startup and registration: it
 * installs client lookups into Utils and registers the sprite source, geometry loader and block
 * and item tint handlers. It also adds a resource reload listener that reads colors.json into the
 * shared color constants. ForgeBus runs during play: it announces finished server data reloads,
 * and keeps the per-level Tick attachment's tick count and partial-frame totals. It also mirrors
 * the modifier key to the server and lists item tags in advanced tooltips.
 */
package tv.melsatra.xycraft.core;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.concurrent.CompletableFuture;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.atlas.SpriteSourceType;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ObserverBlock;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterSpriteSourceTypesEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import tv.melsatra.xycraft.api.client.render.model.ConnectedTextureModel;
import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.api.content.NotableColors;
import tv.melsatra.xycraft.core.client.render.texture.FXAtlasSpriteSource;
import tv.melsatra.xycraft.core.content.attachments.accessors.ModifierKey;
import tv.melsatra.xycraft.core.content.blocks.IColoredBlock;
import tv.melsatra.xycraft.core.content.builder.ContentMap;
import tv.melsatra.xycraft.core.content.registries.CoreAttachments;
import tv.melsatra.xycraft.core.imc.IMCRegistries;
import tv.melsatra.xycraft.core.network.packets.SBModifierKeyPacket;
import tv.melsatra.xycraft.core.utils.CoreInput;
import tv.melsatra.xycraft.core.utils.Utils;

@SuppressWarnings ("unused")
public class XyCoreClient {
    // Null until onRegisterSpriteLoader runs; it holds the registered type for the fxsprite atlas
    // source.
    public static SpriteSourceType FxType;

    @EventBusSubscriber (modid = XyCore.ModId, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    interface ModBus {
        @SubscribeEvent
        static void setup(FMLClientSetupEvent event) {
            IMCRegistries.Send.registerFramedBlockConnectivity();

            // Each supplier reads Minecraft.getInstance() when it is called, so it returns the
            // current level or player rather than the one present at setup.
            Utils.CLIENT_LEVEL_SUPPLIER = () -> Minecraft.getInstance().level;
            Utils.CLIENT_PLAYER_SUPPLIER = () -> Minecraft.getInstance().player;
            Utils.SHIFT_KEY_DOWN = Screen::hasShiftDown;
            Utils.DEBUG_SCREEN = () -> Minecraft.getInstance().getDebugOverlay().showDebugScreen();
        }

        @SubscribeEvent
        static void onRegisterSpriteLoader(RegisterSpriteSourceTypesEvent event) {
            FxType = event.register(XyCore.resource("fxsprite"), FXAtlasSpriteSource.CODEC);
        }

        @SubscribeEvent
        static void onRegisterGeometryLoaders(ModelEvent.RegisterGeometryLoaders event) {
            event.register(XyCore.resource("connected_textures"), new ConnectedTextureModel.Loader());
        }

        @SubscribeEvent
        static void onRegisterColorHandler(RegisterColorHandlersEvent.Block event) {
            // The cast requires every block from ContentMap.getColorableBlocks to implement
            // IColoredBlock; any other block would throw ClassCastException when tinted.
            event.register((s, g, p, t) -> ((IColoredBlock) s.getBlock()).getColorOfBlock(s, g, p, t), ContentMap.getColorableBlocks());
            // Tint layer 1 of the observer shows whether it is powered: bright red when powered,
            // dark red otherwise; -1 leaves the other layers untinted.
            event.register((s, g, p, t) -> t != 1 ? -1 : s.getValue(ObserverBlock.POWERED) ? 0xFFFF0000 : 0xFF600000, Blocks.OBSERVER);
        }

        @SubscribeEvent
        static void onRegisterColorHandler(RegisterColorHandlersEvent.Item event) {
            // Item blocks are colored by their block, so each item from getColorableItemBlocks
            // must be a BlockItem whose block implements IColoredBlock.
            event.register((s, t) -> ((IColoredBlock) ((BlockItem) s.getItem()).getBlock()).getColorOfItem(s, t), ContentMap.getColorableItemBlocks());
            // Here the item itself must implement IColoredBlock.
            event.register((s, t) -> ((IColoredBlock) s.getItem()).getColorOfItem(s, t), ContentMap.getColorableItems());
        }

        interface GsonInstance {
            /**
             * A single Gson reused for every reload; as an interface field it is implicitly static
             * and final.
             */
            Gson I = new Gson();
        }

        // The field initializers are the colors applied when colors.json is missing or fails to
        // parse. Each value is a string that Integer.decode accepts, such as a 0x-prefixed hex
        // value.
        class ColorSettings {
            public String blue = "0x1164FF";
            public String green = "0x00FF00";
            public String red = "0xFF0000";
            public String dark = "0x1E1E1E";
            public String light = "0xFFFFFF";
            public String creative = "0xE78122";
        }

        @SubscribeEvent
        static void onRegisterClientReloadListeners(RegisterClientReloadListenersEvent event) {
            // Reading runs on prepExecutor, and barrier::wait holds the result until every
            // listener has finished preparing. Only then are the colors written on applyExecutor,
            // so the shared colors change only in the apply phase.
            event.registerReloadListener(
                    (barrier, manager, prepProfiler, applyProfiler, prepExecutor, applyExecutor) ->
                        CompletableFuture.supplyAsync(
                            () -> {
                                var colorSettings = manager.getResource(XyCore.resource("settings/colors.json"));
                                // getResource returns an Optional, and an absent file falls
                                // through to orElseGet with default settings.
                                return colorSettings.map(
                                                        resource -> {
                                                            // The reader is closed by try-with-resources. Any
                                                            // exception, from I/O or JSON parsing, is logged and
                                                            // replaced by the defaults, so one bad file still
                                                            // yields complete settings.
                                                            try (var stream = new InputStreamReader(resource.open())) {
                                                                return GsonInstance.I.fromJson(stream, ColorSettings.class);
                                                            }
                                                            catch (Exception e) {
                                                                XyCore.Logger.error(e.toString());
                                                                XyCore.Logger.error("Aaaaah color settings is wrong!");
                                                                return new ColorSettings();
                                                            }
                                                        }
                                                    )
                                                    .orElseGet(ColorSettings::new);
                            }, prepExecutor
                        ).thenCompose(barrier::wait)
                         .thenAcceptAsync(settings -> {
                             // The alpha byte is forced to 0xFF: "0x1164FF" decodes to 0x1164FF
                             // and becomes 0xFF1164FF. A string that Integer.decode rejects throws
                             // in this apply stage, outside the try above.
                             CustomColors.Blue.setColor(Integer.decode(settings.blue) | 255 << 24);
                             CustomColors.Green.setColor(Integer.decode(settings.green) | 255 << 24);
                             CustomColors.Red.setColor(Integer.decode(settings.red) | 255 << 24);
                             CustomColors.Dark.setColor(Integer.decode(settings.dark) | 255 << 24);
                             CustomColors.Light.setColor(Integer.decode(settings.light) | 255 << 24);
                             NotableColors.Creative.setColor(Integer.decode(settings.creative) | 255 << 24);
                         }, applyExecutor)
            );
        }
    }

    @EventBusSubscriber (modid = XyCore.ModId, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
    interface ForgeBus {
        @SubscribeEvent
        static void onTagsUpdated(TagsUpdatedEvent event) {
            // Only reloads of server data show the message; other update causes do nothing here.
            if (event.getUpdateCause() == TagsUpdatedEvent.UpdateCause.SERVER_DATA_LOAD) {
                var player = Minecraft.getInstance().player;
                // Player is null when no world is loaded, and the config can turn the sound and
                // message off.
                if (player != null && XyCore.ClientConfig.ShowReloadMessage.get()) {
                    player.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.2f, 1f);
                    player.sendSystemMessage(Component.translatable("xycraft.core.system.finished_reloading"));
                }
            }
        }

        // HIGHEST priority makes the increment happen before lower-priority Pre handlers in the
        // same tick read the counter.
        @SubscribeEvent (priority = EventPriority.HIGHEST)
        static void onClientLevelTick(LevelTickEvent.Pre event) {
            var level = event.getLevel();
            // LevelTickEvent also fires for server levels, which are skipped so only client levels
            // count.
            if (!level.isClientSide()) return;
            var attachment = level.getData(CoreAttachments.Tick);
            attachment.Tick++;
            // The mutated attachment is stored back on the level after each change.
            level.setData(CoreAttachments.Tick, attachment);
        }

        @SubscribeEvent
        static void onClientPartial(RenderFrameEvent.Pre event) {
            var level = Minecraft.getInstance().level;
            if (level == null) return;
            var attachment = level.getData(CoreAttachments.Tick);
            // CurrentPartial holds the latest frame's realtime delta in ticks. PartialSum adds
            // each frame's delta and is never reset here, so it keeps growing for the life of the
            // level.
            attachment.CurrentPartial = event.getPartialTick().getRealtimeDeltaTicks();
            attachment.PartialSum += attachment.CurrentPartial;
            level.setData(CoreAttachments.Tick, attachment);
        }

        // The client keeps the modifier key's state on its player and sends it to the server
        // each time it changes.
        @SubscribeEvent
        static void onClientTick(ClientTickEvent.Post event) {
            var player = Minecraft.getInstance().player;
            var down = CoreInput.ModifierKey.isDown();
            // A packet is sent only when the key state differs from the value stored on the
            // player. Holding the key therefore sends one packet on press and one on release, not
            // one per tick.
            if (player == null || ModifierKey.of(player) == down) return;
            ModifierKey.set(player, down);
            XyCore.Network.send(new SBModifierKeyPacket(down));
        }

        @SubscribeEvent
        static void onItemTooltip(ItemTooltipEvent event) {
            // Needs both the config option and advanced tooltips.
            if (XyCore.ClientConfig.ShowItemTags.get() && event.getFlags().isAdvanced()) {
                var tags = event.getItemStack().getTags().toArray();
                // An item without tags gets no header line.
                if (tags.length == 0) return;
                event.getToolTip().add(Component.literal("  ").append(Component.literal("Item Tags").withStyle(ChatFormatting.GRAY, ChatFormatting.UNDERLINE)));
                for (var tag : tags) {
                    // toArray yields Object[], so each element is checked as a TagKey before its
                    // location is printed.
                    if (tag instanceof TagKey<?> tagKey) {
                        event.getToolTip().add(Component.literal("   " + tagKey.location()).withStyle(ChatFormatting.DARK_GRAY));
                    }
                }
            }
        }
    }
}
