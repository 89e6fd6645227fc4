// Stand-in for the loader's payload context (net.neoforged.neoforge.network.handling.IPayloadContext): the player on the receiving side.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    // The sender for a payload to the server, the receiving client's player for one to a client.
    Player player();
}
