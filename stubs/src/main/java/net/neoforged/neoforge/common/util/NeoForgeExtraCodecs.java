// Stand-in for the loader's extra codecs (net.neoforged.neoforge.common.util.NeoForgeExtraCodecs): only what this project calls.
package net.neoforged.neoforge.common.util;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class NeoForgeExtraCodecs {
    private NeoForgeExtraCodecs() {}

    // Written as a list; reading keeps the list's order.
    public static <T> Codec<Set<T>> setOf(Codec<T> codec) {
        return codec.listOf().xmap(LinkedHashSet::new, ArrayList::new);
    }
}
