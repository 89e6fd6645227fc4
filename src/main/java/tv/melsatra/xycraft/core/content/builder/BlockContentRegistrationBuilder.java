/*
 * Collects the settings for one block and, in build, registers a deferred block, its item and,
 * only if an entity factory was given, a block entity type, all under the same id in the owning
 * ContentMap. The setters only store suppliers or functions, which the deferred registers run
 * later when they fill their registries, so setters may be called in any order before build. build
 * then wraps the three handles in a BlockContent, adds it to the map's block and content lists,
 * and copies the tab, model type, requirement and localized names onto it.
 */
package tv.melsatra.xycraft.core.content.builder;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.content.BlockContent;
import tv.melsatra.xycraft.core.content.blocks.XyBlockEntity;
import tv.melsatra.xycraft.core.content.items.XyBlockItem;
import tv.melsatra.xycraft.core.datagen.BlockModelType;

public class BlockContentRegistrationBuilder extends RegistrationContentBuilder<BlockContentRegistrationBuilder, BlockContent> {
    private Supplier<BlockBehaviour.Properties> _blockProperties = BlockBehaviour.Properties::of;
    private Supplier<Item.Properties> _itemProperties = Item.Properties::new;
    private final Function<BlockBehaviour.Properties, Block> _blockFactory;
    /**
     * Reads _itemProperties only when the item is created, so a later withItemProperties still
     * applies; withItem replaces this factory, and then the item properties are not used.
     */
    private Function<Block, Item> _itemBlockFactory = block -> new XyBlockItem(block, _itemProperties.get());
    /**
     * Stays null unless withEntity is called; null means build registers no block entity type.
     */
    private Function<Block, BlockEntityType<?>> _blockEntityFactory;

    private BlockModelType _model;

    protected DeferredHolder<CreativeModeTab, CreativeModeTab> Tab;

    public BlockContentRegistrationBuilder(ContentMap map, String contentId, Function<BlockBehaviour.Properties, Block> factory) {
        super(map, contentId);
        this._model = BlockModelType.Block;
        this._blockFactory = factory;
    }

    public BlockContentRegistrationBuilder inTab(@Nullable DeferredHolder<CreativeModeTab, CreativeModeTab> tab) {
        this.Tab = tab;
        return this;
    }

    public <T extends XyBlockEntity> BlockContentRegistrationBuilder withEntity(BlockEntityType.BlockEntitySupplier<T> factory) {
        // Adapts a plain entity constructor into a function of the registered block by way of
        // XyBlockEntity.supplier.
        return withEntity(blockRef -> XyBlockEntity.supplier(factory, blockRef));
    }

    public BlockContentRegistrationBuilder withEntity(Function<Block, BlockEntityType<?>> factory) {
        this._blockEntityFactory = factory;
        return this;
    }

    public BlockContentRegistrationBuilder withBlockProperties(Supplier<BlockBehaviour.Properties> properties) {
        this._blockProperties = properties;
        return this;
    }

    public BlockContentRegistrationBuilder copyPropertiesFrom(Supplier<Block> backingBlock) {
        // The copy is taken lazily inside the supplier, so the backing block only has to exist
        // when this block is registered, not when the builder is configured.
        this._blockProperties = () -> BlockBehaviour.Properties.ofFullCopy(backingBlock.get());
        return this;
    }

    public BlockContentRegistrationBuilder withItemProperties(Supplier<Item.Properties> itemProperties) {
        this._itemProperties = itemProperties;
        return this;
    }

    public BlockContentRegistrationBuilder withItem(Function<Block, Item> item) {
        this._itemBlockFactory = item;
        return this;
    }

    public BlockContentRegistrationBuilder withModelType(BlockModelType model) {
        this._model = model;
        return this;
    }

    @Override
    public BlockContent build() {
        // The supplier runs at registration time, creating a fresh properties object and passing
        // it to the block factory.
        DeferredBlock<Block> registryBlock = this._map.BlockMap.register(this.Id, () -> this._blockFactory.apply(this._blockProperties.get()));
        // The item supplier calls registryBlock.get(), so it must run after the block itself has
        // been registered.
        DeferredItem<Item> registryItem = this._map.ItemMap.register(this.Id, () -> this._itemBlockFactory.apply(registryBlock.get()));
        // Left null when no entity factory is set, and passed to BlockContent as null.
        DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> registryEntity = null;
        if (this._blockEntityFactory != null) {
            registryEntity = this._map.BlockEntityMap.register(this.Id, () -> this._blockEntityFactory.apply(registryBlock.get()));
        }
        var content = new BlockContent(registryBlock, registryItem, registryEntity);
        this._map.ListOfBlocks.add(content);
        this._map.MappedContent.add(content);
        // Tab may be null, since inTab accepts a null holder.
        content.setTab(this.Tab);
        content.withModelType(this._model);
        content.requires(this._requirement);
        // Each locale key is turned into its string form before being stored as a name.
        this._localizations.forEach((mcLocale, name) -> {
            content.withName(mcLocale.toString(), name);
        });
        return content;
    }
}
