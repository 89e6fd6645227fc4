/*
 * Tests the core packets end to end. It checks each SerDes round trip, each channel's direction,
 * and what each handler changes. Server-bound packets go out through XyCore.Network.send(packet),
 * and client-bound ones through send(player, packet). setUp builds a server and a level holding
 * two players, makes the first the client's player, and gives it a one-slot Menu. Server-bound
 * packets are therefore handled for that player, and client-bound ones update its client-side
 * state. received reads what a player was sent, unwrapping each NetworkHandler.Payload to its
 * packet.
 */
package tv.melsatra.xycraft.core.network.packets;

import static org.junit.jupiter.api.Assertions.*;

import example.HostExample;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.container.item.ItemContainer;
import tv.melsatra.xycraft.core.container.item.ItemContainerToContainerAdapter;
import tv.melsatra.xycraft.core.content.attachments.accessors.FavoredColor;
import tv.melsatra.xycraft.core.content.attachments.accessors.ModifierKey;
import tv.melsatra.xycraft.core.content.registries.CoreStages;
import tv.melsatra.xycraft.core.network.IComponentMessageReceiver;
import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.network.NetworkHandler;
import tv.melsatra.xycraft.core.utils.FastVolumeLookup;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;

class PacketsTest {
    private ServerPlayer _sender, _other;
    private Menu _menu;

    // The sender is the client's own player; both players are on the server.
    @BeforeEach
    void setUp() {
        // The host is loaded before any networking is used.
        HostExample.load();
        var server = new MinecraftServer();
        var level = new ServerLevel();
        _sender = new ServerPlayer(level);
        _other = new ServerPlayer(level);
        level.players().addAll(List.of(_sender, _other));
        server.getPlayerList().getPlayers().addAll(List.of(_sender, _other));
        Minecraft.getInstance().player = _sender;
        _sender.containerMenu = _menu = new Menu();
    }

    static List<?> received(ServerPlayer player) { return player.Payloads.stream().map(payload -> ((NetworkHandler.Payload) payload).packet()).toList(); }

    /**
     * With no player given, the packet goes server-bound and is handled for the client's player,
     * _sender.
     */
    static void toServer(IPacket packet) { XyCore.Network.send(packet); }

    private ItemStack slot() { return _menu.getSlot(0).getItem(); }

    /**
     * Serializes and then deserializes from the same buffer; the check depends on the packet's
     * equals.
     */
    static <T> void assertRoundTrip(BinarySerializer<T> serDes, T packet) {
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        serDes.serialize(buf, packet);
        assertEquals(packet, serDes.deserialize(buf));
    }

    @Test
    void packetsSurviveTheirSerDesAndChannelsHaveTheirDirection() {
        // A negative and a large coordinate exercise the block-position encoding across its range.
        var pos = new BlockPos(-5, 70, 300000);
        assertRoundTrip(CBPlayerColorSyncPacket.SerDes, new CBPlayerColorSyncPacket(7, CustomColors.Light));
        assertRoundTrip(CBRainShieldBlockPacket.SerDes, new CBRainShieldBlockPacket(pos, pos.offset(1, 2, 3), pos.offset(0, -9, 0), false));
        assertRoundTrip(CBStageSyncPacket.SerDes, new CBStageSyncPacket(Set.of("a", "b")));
        assertRoundTrip(SBGhostSlotClickPacket.SerDes, new SBGhostSlotClickPacket(4));
        assertRoundTrip(SBGhostSlotScrollPacket.SerDes, new SBGhostSlotScrollPacket(2, -3));
        assertRoundTrip(SBMenuComponentMessagePacket.SerDes, new SBMenuComponentMessagePacket(1, "go"));
        assertRoundTrip(SBModifierKeyPacket.SerDes, new SBModifierKeyPacket(true));
        assertRoundTrip(SBPlayerColorChangePacket.SerDes, new SBPlayerColorChangePacket(CustomColors.Dark));

        // Stage sync is sent to the client, and ghost_slot_set goes to the server.
        assertTrue(PayloadRegistrar.Channels.get(XyCore.resource("player_stage_sync")).toClient());
        assertFalse(PayloadRegistrar.Channels.get(XyCore.resource("ghost_slot_set")).toClient());
    }

    @Test
    void colorChangeIsKeptAndSyncedToEveryone() {
        // A player starts with Blue as the favored color.
        assertEquals(CustomColors.Blue, FavoredColor.of(_sender));
        toServer(new SBPlayerColorChangePacket(CustomColors.Red));
        assertEquals(CustomColors.Red, FavoredColor.of(_sender));
        var sync = new CBPlayerColorSyncPacket(_sender.getId(), CustomColors.Red);
        // The server stores the change and sends a sync packet with the sender's entity id to
        // every player, the sender included.
        assertEquals(List.of(sync), received(_sender));
        assertEquals(List.of(sync), received(_other));

        // A client-bound sync with _other's id changes _other's color, so the handler finds the
        // player by id.
        XyCore.Network.send(_sender, new CBPlayerColorSyncPacket(_other.getId(), CustomColors.Green));
        assertEquals(CustomColors.Green, FavoredColor.of(_other));
    }

    @Test
    void modifierKeyStateIsRecorded() {
        toServer(new SBModifierKeyPacket(true));
        assertTrue(ModifierKey.of(_sender));
        toServer(new SBModifierKeyPacket(false));
        assertFalse(ModifierKey.of(_sender));
    }

    @Test
    void ghostSlotsTakeOneOfTheCarriedStackScrollWithinBoundsAndSet() {
        _menu.setCarried(new ItemStack(Items.STICK, 5));
        toServer(new SBGhostSlotClickPacket(0));
        // A click with 5 sticks carried puts 1 stick in the slot and leaves the carried stack at
        // 5.
        assertEquals(List.of(Items.STICK, 1, 5), List.of(slot().getItem(), slot().getCount(), _menu.getCarried().getCount()));

        // Each pair holds a scroll amount and the expected count: 1 + 10 gives 11, +100 stops at
        // 64, and -100 stops at 1.
        for (var scroll : List.of(List.of(10, 11), List.of(100, 64), List.of(-100, 1))) {
            toServer(new SBGhostSlotScrollPacket(0, scroll.getFirst()));
            assertEquals(scroll.getLast(), slot().getCount());
        }

        toServer(new SBGhostSlotSetPacket(0, new ItemStack(Items.TOTEM_OF_UNDYING, 7)));
        // The set packet stores the stack as sent, count 7 included.
        assertEquals(List.of(Items.TOTEM_OF_UNDYING, 7), List.of(slot().getItem(), slot().getCount()));

        _menu.setCarried(ItemStack.EMPTY);
        // A click with nothing carried clears the slot.
        toServer(new SBGhostSlotClickPacket(0));
        assertTrue(slot().isEmpty());
    }

    @Test
    void menuMessagesReachMenusThatTakeThem() {
        toServer(new SBMenuComponentMessagePacket(3, "hello"));
        assertEquals("3 hello", _menu.Message);
        // The replacement menu does not implement IComponentMessageReceiver, so this message has
        // no effect and must not throw.
        _sender.containerMenu = new AbstractContainerMenu() {};
        toServer(new SBMenuComponentMessagePacket(3, "ignored"));
    }

    @Test
    void rainShieldBoxesAreAddedAndRemoved() {
        var shield = new BlockPos(8, 64, 8);
        // The shield covers (0, 64, 0) to (20, 80, 20), so (18, 70, 3) is inside it and the lookup
        // finds the shield's position.
        XyCore.Network.send(_sender, new CBRainShieldBlockPacket(shield, new BlockPos(0, 64, 0), new BlockPos(20, 80, 20), true));
        var lookup = FastVolumeLookup.of(_sender.level(), BlockPos.class);
        assertEquals(List.of(shield), lookup.find(new BlockPos(18, 70, 3)).toList());

        // With the flag false the packet removes the shield at its position, and the corners given
        // here play no part in finding it.
        XyCore.Network.send(_sender, new CBRainShieldBlockPacket(new BlockPos(8, 64, 8), shield, shield, false));
        assertEquals(List.of(), lookup.find(new BlockPos(18, 70, 3)).toList());
        assertTrue(lookup.getAll().isEmpty());
    }

    @Test
    void stagesReachThePlayersClientOnChangeAndLogin() {
        // Adding a stage sends the player the full new stage set.
        CoreStages.add(_sender, "iron");
        assertEquals(List.of(new CBStageSyncPacket(Set.of("iron"))), received(_sender));
        // A client-bound sync replaces the stored stages with the set it carries.
        XyCore.Network.send(_sender, new CBStageSyncPacket(Set.of("gold", "coal")));
        assertEquals(Set.of("gold", "coal"), CoreStages.of(_sender));
        CoreStages.remove(_sender, "gold");
        // Removing a stage sends the remaining set.
        assertEquals(new CBStageSyncPacket(Set.of("coal")), received(_sender).getLast());

        // On login the player is sent their current stages, here an empty set.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(_other));
        assertEquals(List.of(new CBStageSyncPacket(Set.of())), received(_other));
    }

    // Records the last component message.
    static class Menu extends AbstractContainerMenu implements IComponentMessageReceiver {
        String Message;

        /**
         * The single slot sits over a one-slot ItemContainer reached through
         * ItemContainerToContainerAdapter.
         */
        Menu() { addSlot(new Slot(new ItemContainerToContainerAdapter(ItemContainer.of(1)), 0, 0, 0)); }

        @Override
        public void onComponentMessage(int component, String message) { Message = component + " " + message; }
    }
}
