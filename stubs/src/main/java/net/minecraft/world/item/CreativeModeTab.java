// Stand-in for the game's creative inventory tab (net.minecraft.world.item.CreativeModeTab): a title; the builder makes the tab through its factory.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component _displayName;

    /**
     * Keeps only the builder's title, where the game's tab also takes its icon and items from it.
     */
    public CreativeModeTab(Builder builder) {
        _displayName = builder._title;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return _displayName; }

    public static class Builder {
        private Component _title = Component.literal("");
        private Function<Builder, CreativeModeTab> _tabFactory = CreativeModeTab::new;

        public Builder title(Component title) {
            _title = title;
            return this;
        }

        public Builder withTabFactory(Function<Builder, CreativeModeTab> tabFactory) {
            _tabFactory = tabFactory;
            return this;
        }

        public CreativeModeTab build() { return _tabFactory.apply(this); }
    }
}
