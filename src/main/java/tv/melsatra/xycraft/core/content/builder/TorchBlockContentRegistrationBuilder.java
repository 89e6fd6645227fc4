/*
 * Registers a torch as a standing block, a wall block and one item that places either, then
 * records them as a TorchBlockContent in the block list and the mapped content. Both blocks come
 * from caller-given factories that also receive a particle holder, and every registry supplier
 * reads the builder's settings only when the registry runs it. So withParticle must be set before
 * that point, while the tab, model type, requirement and names are copied onto the content during
 * build.
 */
package tv.melsatra.xycraft.core.content.builder;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.data.models.blockstates.PropertyDispatch;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.content.TorchBlockContent;
import tv.melsatra.xycraft.core.datagen.BlockModelType;

public class TorchBlockContentRegistrationBuilder extends RegistrationContentBuilder<TorchBlockContentRegistrationBuilder, TorchBlockContent> {
    /**
     * Each get yields a new Properties, so the standing and wall blocks never share one instance.
     */
    private Supplier<BlockBehaviour.Properties> _blockProperties = BlockBehaviour.Properties::of;
    private Supplier<Item.Properties> _itemProperties = Item.Properties::new;
    private final BiFunction<BlockBehaviour.Properties, DeferredHolder<ParticleType<?>, ? extends ParticleType<?>>, Block> _blockFactory;
    private final BiFunction<BlockBehaviour.Properties, DeferredHolder<ParticleType<?>, ? extends ParticleType<?>>, Block> _wallBlockFactory;
    /**
     * The default item is a StandingAndWallBlockItem over both blocks with Direction.DOWN as its
     * attachment direction, the same value vanilla torches use.
     */
    private PropertyDispatch.TriFunction<DeferredBlock<Block>, DeferredBlock<Block>, Item.Properties, Item> _itemBlockFactory = (block, wall, properties) -> new StandingAndWallBlockItem(block.get(), wall.get(), properties, Direction.DOWN);
    private BlockModelType _model = BlockModelType.Block;
    protected DeferredHolder<CreativeModeTab, CreativeModeTab> Tab;
    /**
     * Read inside both block suppliers; it stays null unless withParticle is called.
     */
    private Supplier<DeferredHolder<ParticleType<?>, ? extends ParticleType<?>>> _particle;

    public TorchBlockContentRegistrationBuilder(ContentMap map, String contentId,
                                                BiFunction<BlockBehaviour.Properties, DeferredHolder<ParticleType<?>, ? extends ParticleType<?>>, Block> factory,
                                                BiFunction<BlockBehaviour.Properties, DeferredHolder<ParticleType<?>, ? extends ParticleType<?>>, Block> wallFactory) {
        super(map, contentId);
        _blockFactory = factory;
        _wallBlockFactory = wallFactory;
    }

    public TorchBlockContentRegistrationBuilder withTab(@Nullable DeferredHolder<CreativeModeTab, CreativeModeTab> tab) {
        Tab = tab;
        return this;
    }

    public TorchBlockContentRegistrationBuilder withBlockProperties(Supplier<BlockBehaviour.Properties> properties) {
        _blockProperties = properties;
        return this;
    }

    public TorchBlockContentRegistrationBuilder withBlockPropertiesFrom(Supplier<Block> backingBlock) {
        // The copy is made when the registry runs the block supplier, so the backing block must be
        // registered by then.
        _blockProperties = () -> BlockBehaviour.Properties.ofFullCopy(backingBlock.get());
        return this;
    }

    public TorchBlockContentRegistrationBuilder withItemProperties(Supplier<Item.Properties> itemProperties) {
        _itemProperties = itemProperties;
        return this;
    }

    public TorchBlockContentRegistrationBuilder withItem(PropertyDispatch.TriFunction<DeferredBlock<Block>, DeferredBlock<Block>, Item.Properties, Item> item) {
        _itemBlockFactory = item;
        return this;
    }

    public TorchBlockContentRegistrationBuilder withModelType(BlockModelType model) {
        _model = model;
        return this;
    }

    /// Builds the content from the data and adds the content internally
    @Override
    public TorchBlockContent build() {
        DeferredBlock<Block> blockRef = _map.BlockMap.register(Id, () -> _blockFactory.apply(_blockProperties.get(), _particle.get()));
        // The wall block is registered under Id plus "_wall" and takes its loot from the standing
        // block, so both drop the same thing; for Id "torch" this gives "torch_wall".
        DeferredBlock<Block> wallRef = _map.BlockMap.register(Id + "_wall", () -> _wallBlockFactory.apply(_blockProperties.get().lootFrom(blockRef), _particle.get()));
        // The item reuses the standing block's id, so for Id "torch" the block and the item are
        // both named "torch" in their separate registries.
        DeferredItem<Item> registryItem = _map.ItemMap.register(Id, () -> _itemBlockFactory.apply(blockRef, wallRef, _itemProperties.get()));

        TorchBlockContent content = new TorchBlockContent(blockRef, wallRef, registryItem);
        _map.ListOfBlocks.add(content);
        _map.MappedContent.add(content);
        content.setTab(Tab);
        content.withModelType(_model);
        content.requires(_requirement);

        _localizations.forEach((mcLocale, name) -> content.withName(mcLocale.toString(), name));
        return content;
    }

    /**
     * Must be called before the registry runs the block suppliers, since both pass _particle.get()
     * to their factory.
     */
    public TorchBlockContentRegistrationBuilder withParticle(Supplier<DeferredHolder<ParticleType<?>, ? extends ParticleType<?>>> particle) {
        _particle = particle;
        return this;
    }

}
