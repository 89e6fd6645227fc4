/*
 * Registers one item for every constant of a color enum, under the base id plus an underscore and
 * the color's serialized name, and returns an EnumMap from each color to its ItemContent. Item
 * properties are a function applied to a fresh Item.Properties for each item, and the factory
 * receives both the color and those properties. Each content is added to the map's item and
 * content lists, named per color, given the tab and requirement, and finally passed to the
 * optional consumer.
 */
package tv.melsatra.xycraft.core.content.builder;

import java.util.EnumMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.api.content.IColorSource;
import tv.melsatra.xycraft.core.content.ItemContent;

public class ColoredItemContentRegistrationBuilder<TColor extends Enum<TColor> & StringRepresentable & IColorSource> extends RegistrationContentBuilder<ColoredItemContentRegistrationBuilder<TColor>, EnumMap<TColor, ItemContent>> {
    /**
     * Identity by default, so the factory receives an unmodified new Item.Properties.
     */
    private Function<Item.Properties, Item.Properties> _itemProperties = Function.identity();
    private final BiFunction<TColor, Item.Properties, Item> _itemFactory;
    private final Class<TColor> _class;
    private DeferredHolder<CreativeModeTab, CreativeModeTab> _tab;
    /**
     * A no-op by default, so build works without withConsumer.
     */
    private BiConsumer<TColor, ItemContent> _contentConsumer = (tColor, itemContent) -> {
    };

    public ColoredItemContentRegistrationBuilder(ContentMap map, Class<TColor> c, String contentId, BiFunction<TColor, Item.Properties, Item> factory) {
        super(map, contentId);
        this._itemFactory = factory;
        this._class = c;
    }

    public ColoredItemContentRegistrationBuilder<TColor> withTab(@Nullable DeferredHolder<CreativeModeTab, CreativeModeTab> tab) {
        this._tab = tab;
        return this;
    }

    public ColoredItemContentRegistrationBuilder<TColor> withProperties(Function<Item.Properties, Item.Properties> itemProperties) {
        this._itemProperties = itemProperties;
        return this;
    }

    public ColoredItemContentRegistrationBuilder<TColor> withConsumer(BiConsumer<TColor, ItemContent> contentConsumer) {
        this._contentConsumer = contentConsumer;
        return this;
    }

    @Override
    public EnumMap<TColor, ItemContent> build() {
        return Util.make(new EnumMap<>(this._class), map -> {
            for (var color : this._class.getEnumConstants()) {
                // The supplier builds a new Item.Properties for every call, passes it through
                // _itemProperties, then through the factory with the captured color.
                var content = new ItemContent(this._map.ItemMap.register(this.Id + "_" + color.getSerializedName(),
                        () -> this._itemFactory.apply(color, this._itemProperties.apply(new Item.Properties()))));

                this._map.ListOfItems.add(content);
                this._map.MappedContent.add(content);
                this._localizations.forEach((mcLocale, name) -> {
                    // Same formatting as the colored block builder: "%s Dye" with RED gives "RED
                    // Dye".
                    content.withName(mcLocale.toString(), name.formatted(color.name()));
                });
                map.put(color, content);
                content.setTab(this._tab);
                content.requires(this._requirement);

                // Here the consumer runs last, after the content is already in the map's lists and
                // the result map.
                this._contentConsumer.accept(color, content);
            }
        });
    }
}
