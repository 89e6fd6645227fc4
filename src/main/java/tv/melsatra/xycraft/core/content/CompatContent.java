package tv.melsatra.xycraft.core.content;

import tv.melsatra.xycraft.core.utils.compat.ExternalMod;

/**
 * The mods whose namespaces content and tags refer to. Common is the namespace shared across mods
 * for convention tags.
 */
public interface CompatContent {
    interface XyCraft { ExternalMod Mod = new ExternalMod("xycraft"); }

    interface Common { ExternalMod Mod = new ExternalMod("c"); }

    interface Create { ExternalMod Mod = new ExternalMod("create"); }

    interface AE2 { ExternalMod Mod = new ExternalMod("ae2"); }
}
