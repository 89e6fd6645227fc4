/*
 * Groups the deferred block, its item and an optional block entity type under the block's id,
 * along with the model type and ARGB tint that other code reads back. The getters resolve the
 * deferred holders on each call, so they only work once registration has bound them.
 */
package tv.melsatra.xycraft.core.content;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.datagen.BlockModelType;

/**
 * A block with its item and, optionally, its block entity type, all under one id.
 */
public class BlockContent extends IContent.Base<Block> {
    private final DeferredBlock<Block> _block;
    private final DeferredItem<Item> _item;
    private final @Nullable DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> _entity;
    private BlockModelType _modelType = BlockModelType.Block;
    /**
     * ARGB; -1 (white) unless withColor set it.
     */
    private int _color = -1;

    public BlockContent(DeferredBlock<Block> block, DeferredItem<Item> item) {
        // Passing null for the entity makes entityType() return null.
        this(block, item, null);
    }

    public BlockContent(DeferredBlock<Block> block, DeferredItem<Item> item, @Nullable DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> entity) {
        // The block is the value behind get(), and its id becomes the content's id, so the item
        // and entity type add nothing to either.
        super(block, block.getId());
        _block = block;
        _item = item;
        _entity = entity;
    }

    public Block block() { return _block.get(); }

    public Item item() { return _item.get(); }

    /**
     * Null when the block has no block entity.
     */
    public @Nullable BlockEntityType<?> entityType() { return _entity == null ? null : _entity.get(); }

    public BlockModelType getModelType() { return _modelType; }

    /**
     * Sets the field in place and returns nothing, so calls cannot be chained.
     */
    public void withModelType(BlockModelType modelType) { _modelType = modelType; }

    public int getColor() { return _color; }

    /**
     * Takes ARGB; the default of -1 leaves the tint white.
     */
    public void withColor(int color) { _color = color; }
}
