// Stand-in for the mod loader's deferred register (net.neoforged.neoforge.registries.DeferredRegister): creates its entries when the RegisterEvent for its registry is posted.
package net.neoforged.neoforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

import org.jetbrains.annotations.Nullable;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> _registryKey;
    private final String _namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> _entries = new LinkedHashMap<>();
    private @Nullable Registry<T> _newRegistry;

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        _registryKey = registryKey;
        _namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry.key(), namespace);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }

    public static Items createItems(String namespace) { return new Items(namespace); }

    // The supplier runs when the RegisterEvent of this register's registry is posted.
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        // No check for a duplicate name or for registering after the registry event is made here;
        // NeoForge's DeferredRegister throws in both cases.
        DeferredHolder<T, I> holder = createHolder(_registryKey, ResourceLocation.fromNamespaceAndPath(_namespace, name));
        _entries.put(holder, supplier);
        return holder;
    }

    protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id) {
        return DeferredHolder.create(registryKey, id);
    }

    // The registry is added to the game's registries when NewRegistryEvent is posted.
    public Registry<T> makeRegistry(Consumer<RegistryBuilder<T>> consumer) {
        RegistryBuilder<T> builder = new RegistryBuilder<>(_registryKey);
        consumer.accept(builder);
        return _newRegistry = builder.create();
    }

    public Collection<DeferredHolder<T, ? extends T>> getEntries() { return Collections.unmodifiableSet(_entries.keySet()); }

    public void register(IEventBus bus) {
        // Calling this a second time adds the listeners again; NeoForge's DeferredRegister throws
        // when registered to a bus more than once.
        bus.addListener(RegisterEvent.class, this::onRegister);
        if (_newRegistry != null) bus.addListener(NewRegistryEvent.class, event -> event.register(_newRegistry));
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (!event.getRegistryKey().equals(_registryKey)) return;
        Registry<T> registry = (Registry<T>) event.getRegistry();
        _entries.forEach((holder, supplier) -> registry.register(holder.getId(), supplier.get()));
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }

        @Override
        @SuppressWarnings("unchecked")
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
            return (DeferredBlock<B>) super.<B>register(name, supplier);
        }

        @Override
        protected <I extends Block> DeferredHolder<Block, I> createHolder(ResourceKey<? extends Registry<Block>> registryKey, ResourceLocation id) {
            return new DeferredBlock<>(registryKey, id);
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }

        @Override
        @SuppressWarnings("unchecked")
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return (DeferredItem<I>) super.<I>register(name, supplier);
        }

        @Override
        protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceKey<? extends Registry<Item>> registryKey, ResourceLocation id) {
            return new DeferredItem<>(registryKey, id);
        }
    }
}
