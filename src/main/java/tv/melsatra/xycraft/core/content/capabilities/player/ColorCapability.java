/*
 * Keeps one color per player as a capability, saved to NBT as a single int tag and starting as the
 * Blue custom color. Static helpers read the color, falling back to Blue when the player lacks the
 * capability, and run a callback only when it is present. setColor derives a new color from the
 * clock, stores it locally, then sends it over the network. Handle is the concrete holder and
 * serves itself through one cached LazyOptional.
 */
package tv.melsatra.xycraft.core.content.capabilities.player;

import java.awt.Color;

import net.minecraft.core.Direction;
import net.minecraft.nbt.IntTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.content.CoreCapabilities;
import tv.melsatra.xycraft.core.content.CustomColors;
import tv.melsatra.xycraft.core.content.capabilities.level.AccurateTime;
import tv.melsatra.xycraft.core.network.packets.CBColorSyncPacket;
import tv.melsatra.xycraft.core.network.packets.SBColorChangePacket;

@AutoRegisterCapability
public interface ColorCapability extends ICapabilityProvider, INBTSerializable<IntTag> {

	static int colorOf(Player player) {
		return player.getCapability(CoreCapabilities.Player.Color).map(ColorCapability::getColor).orElse(CustomColors.Blue.getColor());
	}

	static void use(Player player, IUseColorCapability use) {
		player.getCapability(CoreCapabilities.Player.Color).resolve().ifPresent(use::handle);
	}

	static void setColor(Player player) {
		// Hue is the time modulo 100, scaled into [0, 1): time 250 gives 50, so hue 0.5.
		// Saturation and brightness are both full.
		var color = Color.HSBtoRGB(AccurateTime.ofClient() % 100f / 100f, 1, 1);
		use(player, (cc) -> cc.setColor(color));
		// The local value is set before either packet goes out. The packet in the second branch
		// also carries the player's entity id.
		if (player.m_9236_().m_5776_()) {
			XyCore.Network.send(new SBColorChangePacket(color));
		} else {
			XyCore.Network.broadcast(new CBColorSyncPacket(player.m_19879_(), color));
		}
	}

	int getColor();

	void setColor(int color);

	@FunctionalInterface
	interface IUseColorCapability {
		void handle(ColorCapability capability);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	class Handle implements ColorCapability {

		// Built once, so every capability query returns the same optional, which yields this
		// holder.
		private final LazyOptional<ColorCapability> optional = LazyOptional.of(() -> this);
		private       int                           _color   = CustomColors.Blue.getColor();

		@Override
		public int getColor() {
			return this._color;
		}

		@Override
		public void setColor(int color) {
			this._color = color;
		}

		@Override
		public IntTag serializeNBT() {
			return IntTag.m_128679_(getColor());
		}

		@Override
		public void deserializeNBT(IntTag nbt) {
			setColor(nbt.m_7047_());
		}

		@Override
		@NotNull
		public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
			// Returns the cached optional only when cap is the color capability; otherwise it
			// returns an empty one. The raw cast is why unchecked warnings are suppressed.
			return CoreCapabilities.Player.Color.orEmpty(cap, (LazyOptional) this.optional);
		}
	}
}
