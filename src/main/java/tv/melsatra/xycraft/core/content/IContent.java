package tv.melsatra.xycraft.core.content;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.jetbrains.annotations.Nullable;

/**
 * Registered content: its main holder's value and id, names per locale, model path, tab and the
 * requirement that decides whether it is enabled.
 */
public interface IContent<T> extends Supplier<T> {
    ResourceLocation id();

    /**
     * Null when no name was given for the locale.
     */
    @Nullable String getLocalizedName(String locale);

    void withName(String locale, String name);

    /**
     * The path models are named by; the id's path unless withModelPath changed it.
     */
    String modelPath();

    @Nullable DeferredHolder<CreativeModeTab, CreativeModeTab> getTab();

    boolean isEnabled();

    abstract class Base<T> implements IContent<T> {
        private final Supplier<? extends T> _value;
        private final ResourceLocation _id;
        private final Map<String, String> _names = new HashMap<>();
        private @Nullable String _modelPath;
        private @Nullable DeferredHolder<CreativeModeTab, CreativeModeTab> _tab;
        private BooleanSupplier _requirement = () -> true;

        protected Base(Supplier<? extends T> value, ResourceLocation id) {
            _value = value;
            _id = id;
        }

        @Override public T get() { return _value.get(); }

        @Override public ResourceLocation id() { return _id; }

        @Override public @Nullable String getLocalizedName(String locale) { return _names.get(locale); }

        @Override public void withName(String locale, String name) { _names.put(locale, name); }

        @Override public String modelPath() { return _modelPath != null ? _modelPath : id().getPath(); }

        public void withModelPath(String modelPath) { _modelPath = modelPath; }

        @Override public @Nullable DeferredHolder<CreativeModeTab, CreativeModeTab> getTab() { return _tab; }

        public void setTab(@Nullable DeferredHolder<CreativeModeTab, CreativeModeTab> tab) { _tab = tab; }

        /**
         * Replaces the requirement; it is asked again at each isEnabled.
         */
        public void requires(BooleanSupplier requirement) { _requirement = requirement; }

        @Override public boolean isEnabled() { return _requirement.getAsBoolean(); }
    }
}
