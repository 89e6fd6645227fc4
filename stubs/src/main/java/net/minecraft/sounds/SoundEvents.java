// Stand-in for the game's sound list (net.minecraft.sounds.SoundEvents): only the sounds this project names.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = new SoundEvent();
}
