/*
 * Entry class for the "xycraft_core" mod. Its static fields build the objects shared across the
 * mod: a sided energy capability, the packet network and both configs. The constructor passes the
 * configs and registries to XyCraft, which registers each one in the given order. It then hooks
 * network setup and inter-mod message processing onto the mod bus, and command registration onto
 * the game bus.
 */
package tv.melsatra.xycraft.core;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.config.CoreClientConfig;
import tv.melsatra.xycraft.core.config.CoreServerConfig;
import tv.melsatra.xycraft.core.content.registries.CoreAttachments;
import tv.melsatra.xycraft.core.content.registries.CoreCommands;
import tv.melsatra.xycraft.core.content.registries.CoreContent;
import tv.melsatra.xycraft.core.content.registries.CoreItemDataComponents;
import tv.melsatra.xycraft.core.content.registries.CoreStages;
import tv.melsatra.xycraft.core.content.registries.CoreSystems;
import tv.melsatra.xycraft.core.imc.IMCRegistries;
import tv.melsatra.xycraft.core.network.NetworkHandler;
import tv.melsatra.xycraft.core.network.packets.CBPlayerColorSyncPacket;
import tv.melsatra.xycraft.core.network.packets.CBRainShieldBlockPacket;
import tv.melsatra.xycraft.core.network.packets.CBStageSyncPacket;
import tv.melsatra.xycraft.core.network.packets.SBGhostSlotClickPacket;
import tv.melsatra.xycraft.core.network.packets.SBGhostSlotScrollPacket;
import tv.melsatra.xycraft.core.network.packets.SBGhostSlotSetPacket;
import tv.melsatra.xycraft.core.network.packets.SBMenuComponentMessagePacket;
import tv.melsatra.xycraft.core.network.packets.SBModifierKeyPacket;
import tv.melsatra.xycraft.core.network.packets.SBPlayerColorChangePacket;
import tv.melsatra.xycraft.core.utils.rules.CoreRules;

@Mod (value = "xycraft_core")
public class XyCore extends XyCraft {
    // Hides XyCraft.ModId, so code inside this class resolves ids under "xycraft_core" rather than
    // "xycraft".
    public static final String ModId = "xycraft_core";

    // Registered as xycraft_core:custom_energy and exposes IEnergyStorage per side; the Direction
    // context may be null when no side is given.
    public static final BlockCapability<IEnergyStorage, @Nullable Direction> BLOCK = BlockCapability.createSided(resource("custom_energy"), IEnergyStorage.class);

    // Hides XyCraft.resource, so XyCore.resource("x") yields xycraft_core:x while
    // XyCraft.resource("x") yields xycraft:x.
    public static ResourceLocation resource(String value) {
        return ResourceLocation.fromNamespaceAndPath(ModId, value);
    }

    // Each packet is registered under a string name with its class and SerDes codec. The handler
    // is built with version string "1.0.0" and stays unusable for sending until Network::setup
    // runs on the mod bus. Client code sends the SB packets, and server code sends the CB packets
    // to players.
    public static final NetworkHandler Network = NetworkHandler.builder(ModId, "1.0.0")
                                                               .register("ghost_slot_click", SBGhostSlotClickPacket.class, SBGhostSlotClickPacket.SerDes)
                                                               .register("ghost_slot_scroll", SBGhostSlotScrollPacket.class, SBGhostSlotScrollPacket.SerDes)
                                                               .register("ghost_slot_set", SBGhostSlotSetPacket.class, SBGhostSlotSetPacket.SerDes)
                                                               .register("menu_component_msg", SBMenuComponentMessagePacket.class, SBMenuComponentMessagePacket.SerDes)
                                                               .register("modifier_key", SBModifierKeyPacket.class, SBModifierKeyPacket.SerDes)
                                                               .register("player_color_sync", CBPlayerColorSyncPacket.class, CBPlayerColorSyncPacket.SerDes)
                                                               .register("player_color_change", SBPlayerColorChangePacket.class, SBPlayerColorChangePacket.SerDes)
                                                               .register("rain_shield_block", CBRainShieldBlockPacket.class, CBRainShieldBlockPacket.SerDes)
                                                               .register("player_stage_sync", CBStageSyncPacket.class, CBStageSyncPacket.SerDes)
                                                               .build();

    // Both configs are created during static initialization so they already exist when the
    // constructor hands them to the base class.
    public static final CoreServerConfig ServerConfig = new CoreServerConfig();
    public static final CoreClientConfig ClientConfig = new CoreClientConfig();

    public static final Component Experimental = Component.translatable("xycraft.warning.experimental");

    public XyCore(IEventBus modEventBus) {
        // The base constructor registers every register with the mod bus and the loading context
        // in this argument order before the listeners below are added.
        super(modEventBus, ClientConfig, ServerConfig, CoreRules.Instance,
            CoreStages.Instance, CoreAttachments.Instance, CoreSystems.Instance,
            CoreContent.Map, CoreItemDataComponents.Instance);

        modEventBus.addListener(Network::setup);
        // Inter-mod messages addressed to this mod are handled in IMCRegistries.Receive during the
        // inter-mod processing phase.
        modEventBus.addListener(IMCRegistries.Receive::onInterModProcess);
        IMCRegistries.Send.registerNoDarkmode("tv.melsatra.xycraft");

        // Commands are a game event, so this listener goes on NeoForge.EVENT_BUS instead of the
        // mod bus.
        NeoForge.EVENT_BUS.addListener(CoreCommands::registerCommands);
    }
}
