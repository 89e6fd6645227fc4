package tv.melsatra.xycraft.core.datagen;

/**
 * How a block's models are made: a plain cube, a cloud, or connected textures.
 */
public enum BlockModelType {
    Block,
    Cloud,
    Connected
}
