/*
 * Registers one block and one item for every constant of a color enum and returns an EnumMap from
 * each color to its BlockContent. Ids are the base content id plus an underscore and the color's
 * serialized name. Like the single-block builder, setters only store lazily run suppliers and
 * functions, and no block entity is registered. For each color, build configures the content
 * (shared model path, color value, per-color names, model type, tab, requirement), hands it to the
 * optional consumer, and only then adds it to the map's lists and the result map.
 */
package tv.melsatra.xycraft.core.content.builder;

import java.util.EnumMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.api.content.IColorSource;
import tv.melsatra.xycraft.core.content.BlockContent;
import tv.melsatra.xycraft.core.content.items.XyBlockItem;
import tv.melsatra.xycraft.core.datagen.BlockModelType;

public class ColoredBlockContentRegistrationBuilder<TColor extends Enum<TColor> & StringRepresentable & IColorSource> extends RegistrationContentBuilder<ColoredBlockContentRegistrationBuilder<TColor>, EnumMap<TColor, BlockContent>> {
    private Supplier<BlockBehaviour.Properties> _blockProperties = BlockBehaviour.Properties::of;
    private Supplier<Item.Properties> _itemProperties = Item.Properties::new;
    private final BiFunction<TColor, BlockBehaviour.Properties, Block> _blockFactory;
    /**
     * The default item factory ignores the color and builds the item from the current item
     * properties.
     */
    private BiFunction<TColor, Block, Item> _itemBlockFactory = (color, block) -> new XyBlockItem(block, _itemProperties.get());
    private final Class<TColor> _class;
    private DeferredHolder<CreativeModeTab, CreativeModeTab> _tab;
    /**
     * A no-op by default, so build works without withConsumer.
     */
    private BiConsumer<TColor, BlockContent> _contentConsumer = (tColor, blockContent) -> {
    };

    private BlockModelType _model;


    public ColoredBlockContentRegistrationBuilder(ContentMap map, Class<TColor> c, String contentId, BiFunction<TColor, BlockBehaviour.Properties, Block> factory) {
        super(map, contentId);
        this._model = BlockModelType.Block;
        this._blockFactory = factory;
        // The enum class serves both as the EnumMap key type and as the source of the constants
        // looped over in build.
        this._class = c;
    }

    public ColoredBlockContentRegistrationBuilder<TColor> withTab(@Nullable DeferredHolder<CreativeModeTab, CreativeModeTab> tab) {
        this._tab = tab;
        return this;
    }

    public ColoredBlockContentRegistrationBuilder<TColor> withBlockProperties(Supplier<BlockBehaviour.Properties> properties) {
        this._blockProperties = properties;
        return this;
    }

    public ColoredBlockContentRegistrationBuilder<TColor> copyPropertiesFrom(Supplier<Block> backingBlock) {
        this._blockProperties = () -> BlockBehaviour.Properties.ofFullCopy(backingBlock.get());
        return this;
    }

    public ColoredBlockContentRegistrationBuilder<TColor> withItemProperties(Supplier<Item.Properties> itemProperties) {
        this._itemProperties = itemProperties;
        return this;
    }

    public ColoredBlockContentRegistrationBuilder<TColor> withItem(BiFunction<TColor, Block, Item> item) {
        this._itemBlockFactory = item;
        return this;
    }

    public ColoredBlockContentRegistrationBuilder<TColor> withModelType(BlockModelType model) {
        this._model = model;
        return this;
    }

    public ColoredBlockContentRegistrationBuilder<TColor> withConsumer(BiConsumer<TColor, BlockContent> contentConsumer) {
        this._contentConsumer = contentConsumer;
        return this;
    }

    @Override
    public EnumMap<TColor, BlockContent> build() {
        // Util.make fills the new EnumMap inside the lambda and returns it, so the result holds
        // one entry per enum constant.
        return Util.make(new EnumMap<>(this._class), map -> {
            for (var color : this._class.getEnumConstants()) {
                // For example, base id "lamp" and a color serialized as "red" give the registry id
                // "lamp_red"; the lambda captures this loop's color, so each block is created with
                // its own color.
                DeferredBlock<Block> registryBlock = this._map.BlockMap.register(this.Id + "_" + color.getSerializedName(), () -> this._blockFactory.apply(color, this._blockProperties.get()));
                DeferredItem<Item> registryItem = this._map.ItemMap.register(this.Id + "_" + color.getSerializedName(), () -> this._itemBlockFactory.apply(color, registryBlock.get()));
                var content = new BlockContent(registryBlock, registryItem);

                // Every color points at the base id as its model path, so all colors share one
                // model.
                content.withModelPath(this.Id);
                content.withColor(color.getColor());
                this._localizations.forEach((mcLocale, name) -> {
                    // Each localized name is a format string that receives the enum constant's
                    // name(), so "%s Lamp" with RED becomes "RED Lamp"; a name without a format
                    // specifier is used unchanged.
                    content.withName(mcLocale.toString(), name.formatted(color.name()));
                });
                content.withModelType(this._model);
                content.setTab(this._tab);
                content.requires(this._requirement);

                // The consumer runs after all defaults are applied, so it can override them, and
                // before the content is listed in the map.
                this._contentConsumer.accept(color, content);

                this._map.ListOfBlocks.add(content);
                this._map.MappedContent.add(content);
                map.put(color, content);
            }
        });
    }
}
