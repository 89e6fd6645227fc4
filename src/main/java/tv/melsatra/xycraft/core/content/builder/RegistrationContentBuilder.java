/*
 * Shared base for the fluid, item and torch builders: it holds the content map, the id, localized
 * names and a requirement check. Its setters return the concrete builder type, so chained calls
 * keep subclass methods available.
 */
package tv.melsatra.xycraft.core.content.builder;

import it.unimi.dsi.fastutil.objects.Reference2ObjectMap;
import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.function.BooleanSupplier;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("UnusedReturnValue")
public abstract class RegistrationContentBuilder<TBuilder extends RegistrationContentBuilder<TBuilder, TContent>, TContent> {
    protected final ContentMap _map;
    public final String Id;
    /**
     * Keyed by enum reference; naming the same locale again replaces its earlier name.
     */
    protected final Reference2ObjectMap<MCLocale, String> _localizations = new Reference2ObjectOpenHashMap<>();
    @NotNull
    protected BooleanSupplier _requirement = () -> true;

    public RegistrationContentBuilder(ContentMap map, String contentId) {
        _map = map;
        Id = contentId;
    }

    @NotNull
    @SuppressWarnings("unchecked")
    private TBuilder self() {
        // The cast holds because each subclass passes itself as TBuilder.
        return (TBuilder) this;
    }

    public TBuilder withName(String englishName) {
        return withName(MCLocale.ENGLISH, englishName);
    }

    public TBuilder withName(MCLocale locale, String name) {
        _localizations.put(locale, name);
        return self();
    }

    public TBuilder requires(@NotNull BooleanSupplier predicate) {
        _requirement = predicate;
        return self();
    }

    abstract TContent build();

}
