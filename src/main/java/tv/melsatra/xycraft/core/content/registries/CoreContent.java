package tv.melsatra.xycraft.core.content.registries;

import tv.melsatra.xycraft.core.content.builder.ContentMap;

/**
 * The core's content map. Content fields declared here take their ids from their names.
 */
public interface CoreContent {
    ContentMap Map = ContentMap.map("xycraft_core");
}
