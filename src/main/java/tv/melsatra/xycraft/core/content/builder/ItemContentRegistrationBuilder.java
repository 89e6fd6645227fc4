/*
 * Registers one item through the map's deferred item register and records the resulting
 * ItemContent in both the item list and the mapped content. The tab, requirement and localized
 * names set beforehand are copied onto the content during build.
 */
package tv.melsatra.xycraft.core.content.builder;

import java.util.function.Function;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.content.ItemContent;

public class ItemContentRegistrationBuilder extends RegistrationContentBuilder<ItemContentRegistrationBuilder, ItemContent> {
    Function<Item.Properties, Item> _itemFactory;
    /**
     * Identity by default, so the factory receives an unmodified Item.Properties.
     */
    private Function<Item.Properties, Item.Properties> _itemProperties = Function.identity();
    protected DeferredHolder<CreativeModeTab, CreativeModeTab> Tab;

    public ItemContentRegistrationBuilder(ContentMap map, String contentId, Function<Item.Properties, Item> factory) {
        super(map, contentId);
        _itemFactory = factory;
    }

    public ItemContentRegistrationBuilder inTab(@Nullable DeferredHolder<CreativeModeTab, CreativeModeTab> tab) {
        Tab = tab;
        return this;
    }

    public ItemContentRegistrationBuilder withProperties(Function<Item.Properties, Item.Properties> itemProperties) {
        _itemProperties = itemProperties;
        return this;
    }

    /// Builds the content from the data and adds the content internally
    @Override
    public ItemContent build() {
        // A fresh Item.Properties is made each time the registry runs the supplier and goes
        // through the transform before the factory sees it.
        ItemContent content = new ItemContent(_map.ItemMap.register(
                Id, () -> _itemFactory.apply(_itemProperties.apply(new Item.Properties()))));
        _map.ListOfItems.add(content);
        _map.MappedContent.add(content);
        // Tab is null when inTab was never called or was given null.
        content.setTab(Tab);
        content.requires(_requirement);

        _localizations.forEach((mcLocale, name) -> content.withName(mcLocale.toString(), name));
        return content;
    }

}
