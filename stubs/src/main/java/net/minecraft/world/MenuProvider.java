// Stand-in for the game's menu provider (net.minecraft.world.MenuProvider): only what this project calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface MenuProvider {
    Component getDisplayName();
}
