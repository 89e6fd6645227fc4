// Stand-in for the game's sound (net.minecraft.sounds.SoundEvent): sounds play nothing here.
package net.minecraft.sounds;

public class SoundEvent {
}
