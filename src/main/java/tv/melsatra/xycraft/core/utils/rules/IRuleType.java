/*
 * Kind of rule, supplying the map codec that encodes it.
 */
package tv.melsatra.xycraft.core.utils.rules;

import com.mojang.serialization.MapCodec;

public interface IRuleType<P extends IRule> {
    MapCodec<P> codec();
}
