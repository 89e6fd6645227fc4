/*
 * Holds the six deferred registers for one mod id and hands out content builders that register
 * into them. map() records the class that called it, and the constructor collects, per declaring
 * class, the names of that class's and its public member classes' public fields typed as content.
 * Each builder factory looks up its own caller and takes the next unused name from that class's
 * list as the content id, so builder calls have to come in the same order as the field names
 * getFields returned. register attaches all six registers to a mod event bus, and the static
 * lookups scan every ContentMap created so far.
 */
package tv.melsatra.xycraft.core.content.builder;

import com.google.common.base.CaseFormat;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import tv.melsatra.xycraft.api.content.IColorSource;
import tv.melsatra.xycraft.core.content.BlockContent;
import tv.melsatra.xycraft.core.content.IContent;
import tv.melsatra.xycraft.core.content.ItemContent;
import tv.melsatra.xycraft.core.content.blocks.ColoredBlock;
import tv.melsatra.xycraft.core.content.blocks.IColoredBlock;
import tv.melsatra.xycraft.core.content.blocks.XyBlock;
import tv.melsatra.xycraft.core.content.fluids.XyFluidType;
import tv.melsatra.xycraft.core.content.items.XyItem;
import tv.melsatra.xycraft.core.content.registries.IRegister;

public final class ContentMap implements IRegister {
    /**
     * Calls get() on every registered block of every map, so it is only usable after the block
     * registry has been filled.
     */
    public static Block[] getColorableBlocks() {
        return RegistryList.stream()
                .flatMap(contentRegistry -> contentRegistry.BlockMap.getEntries().stream()
                        .map(Supplier::get)
                        .filter(block -> block instanceof IColoredBlock))
                .toArray(Block[]::new);
    }

    public static Item[] getColorableItemBlocks() {
        return RegistryList.stream()
                .flatMap(contentRegistry -> contentRegistry.ItemMap.getEntries().stream()
                        .map(Supplier::get)
                        .filter(BlockItem.class::isInstance).map(BlockItem.class::cast)
                        .filter(blockItem -> blockItem.getBlock() instanceof IColoredBlock))
                .toArray(BlockItem[]::new);
    }

    /**
     * Keeps items whose own class implements IColoredBlock, unlike getColorableItemBlocks, which
     * tests the block behind a BlockItem.
     */
    public static Item[] getColorableItems() {
        return RegistryList.stream()
                .flatMap(contentRegistry -> contentRegistry.ItemMap.getEntries().stream()
                        .map(Supplier::get)
                        .filter(IColoredBlock.class::isInstance))
                .toArray(Item[]::new);
    }

    /**
     * Every ContentMap adds itself here in its constructor; the shown code never removes entries.
     */
    static final CopyOnWriteArrayList<ContentMap> RegistryList = new CopyOnWriteArrayList<>();
    /**
     * RETAIN_CLASS_REFERENCE is required for getCallerClass, which the factory methods use to find
     * the declaring class whose field names they consume.
     */
    private static final StackWalker STACK_WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    public final String ModId;
    final DeferredRegister.Blocks BlockMap;
    final DeferredRegister.Items ItemMap;
    final DeferredRegister<BlockEntityType<?>> BlockEntityMap;
    final DeferredRegister<CreativeModeTab> TabMap;
    final DeferredRegister<FluidType> FluidTypeMap;
    final DeferredRegister<Fluid> FluidMap;
    /**
     * The default tab set by tab(Function); builders created before it is set get a null tab.
     */
    DeferredHolder<CreativeModeTab, CreativeModeTab> Tab = null;

    public final ArrayList<BlockContent> ListOfBlocks = new ArrayList<>();
    public final ArrayList<ItemContent> ListOfItems = new ArrayList<>();
    public final ArrayList<IContent<?>> MappedContent = new ArrayList<>();

    /**
     * Maps each declaring class to its remaining content field names; getContentId removes one
     * name per call.
     */
    Map<Class<?>, List<String>> fieldNameMap;

    private ContentMap(Class<?> c, String modId) {
        this.ModId = modId;
        this.BlockMap = DeferredRegister.createBlocks(modId);
        this.ItemMap = DeferredRegister.createItems(modId);
        this.BlockEntityMap = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, modId);
        this.FluidTypeMap = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, modId);
        this.FluidMap = DeferredRegister.create(BuiltInRegistries.FLUID, modId);
        this.TabMap = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, modId);
        // getFields yields public fields including inherited ones and getClasses public member
        // classes, and grouping by declaring class keeps each class's names in a separate list.
        fieldNameMap = Stream.concat(
                        Arrays.stream(c.getFields()),
                        Arrays.stream(c.getClasses())
                                .map(Class::getFields)
                                .flatMap(Arrays::stream))
                .filter(ContentMap::isContentField)
                .collect(Collectors.groupingBy(Field::getDeclaringClass,
                        Collectors.mapping(Field::getName, Collectors.toList())));
        RegistryList.add(this);
    }

    private static boolean isContentField(Field field) {
        Class<?> fieldType = field.getType();
        // Accepts fields whose type is a subtype of IContent, BlockContent or ItemContent, or
        // whose declared type EnumMap can be assigned to and whose second type argument is exactly
        // BlockContent or ItemContent.
        return IContent.class.isAssignableFrom(fieldType) ||
                BlockContent.class.isAssignableFrom(fieldType) ||
                ItemContent.class.isAssignableFrom(fieldType) ||
                (fieldType.isAssignableFrom(EnumMap.class) &&
                        (((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1].getTypeName().equals(BlockContent.class.getTypeName()) ||
                                ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1].getTypeName().equals(ItemContent.class.getTypeName())));
    }

    public ContentMap with(Object... instances) {
        return this;
    }

    public static ContentMap map(String modId) {
        // Called from map(), getCallerClass returns the class that invoked map, whose fields
        // supply the content names.
        return new ContentMap(STACK_WALKER.getCallerClass(), modId);
    }

    public DeferredHolder<CreativeModeTab, CreativeModeTab> tab(Function<CreativeModeTab.Builder, CreativeModeTab> tabFactory) {
        // Registers under the title "tab", so with mod id "mymod" the tab id is "tab_mymod_tab"
        // and its translation key is "itemGroup.mymod_tab".
        this.Tab = this.tab("tab", tabFactory);
        return this.Tab;
    }

    public DeferredHolder<CreativeModeTab, CreativeModeTab> tab(String title, Function<CreativeModeTab.Builder, CreativeModeTab> tabFactory) {
        return this.TabMap.register("tab_" + this.ModId + "_" + title, () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.%s_%s".formatted(this.ModId, title)))
                .withTabFactory(tabFactory).build());
    }

    /**
     * Every builder factory consumes one name here whether or not build is later called.
     */
    String getContentId(Class<?> callingClass) {
        // Each call consumes the next content field name declared in the calling class
        var list = fieldNameMap.get(callingClass);
        if (list == null) {
            throw new IllegalStateException("ContentMap tried to access a name for a field in " + callingClass.toString());
        }
        // Converts the field name from UpperCamel to lower_underscore, so a field named CopperOre
        // yields "copper_ore"; once a class's list is empty, removeFirst throws
        // NoSuchElementException.
        return CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, list.removeFirst());
    }

    public BlockContentRegistrationBuilder block(String name) {
        // getCallerClass is evaluated inside this method, so it returns the class that called
        // block, which must be a class found in fieldNameMap.
        return new BlockContentRegistrationBuilder(this, getContentId(STACK_WALKER.getCallerClass()), XyBlock::new)
                .inTab(this.Tab)
                .withName(name);
    }

    public BlockContentRegistrationBuilder block(String name, Function<BlockBehaviour.Properties, Block> factory) {
        return new BlockContentRegistrationBuilder(this, getContentId(STACK_WALKER.getCallerClass()), factory)
                .inTab(this.Tab)
                .withName(name);
    }

    public TorchBlockContentRegistrationBuilder torch(
            String name,
            BiFunction<BlockBehaviour.Properties, DeferredHolder<ParticleType<?>, ? extends ParticleType<?>>, Block> factory,
            BiFunction<BlockBehaviour.Properties, DeferredHolder<ParticleType<?>, ? extends ParticleType<?>>, Block> wallFactory) {
        return new TorchBlockContentRegistrationBuilder(this, getContentId(STACK_WALKER.getCallerClass()), factory, wallFactory)
                .withTab(this.Tab)
                .withName(name);
    }

    public <T extends Enum<T> & StringRepresentable & IColorSource> ColoredBlockContentRegistrationBuilder<T> coloredBlock(String name, Class<T> c) {
        // The default factory builds a ColoredBlock from the color and the properties.
        return new ColoredBlockContentRegistrationBuilder<>(this, c, getContentId(STACK_WALKER.getCallerClass()), (color, properties) -> new ColoredBlock(color, properties))
                .withTab(this.Tab)
                .withName(name);
    }

    public <T extends Enum<T> & StringRepresentable & IColorSource> ColoredBlockContentRegistrationBuilder<T> coloredBlock(String name, Class<T> c, BiFunction<T, BlockBehaviour.Properties, Block> factory) {
        return new ColoredBlockContentRegistrationBuilder<>(this, c, getContentId(STACK_WALKER.getCallerClass()), factory).withTab(this.Tab).withName(name);
    }

    public ItemContentRegistrationBuilder item(String name) {
        return new ItemContentRegistrationBuilder(this, getContentId(STACK_WALKER.getCallerClass()), XyItem::new).inTab(this.Tab).withName(name);
    }

    public ItemContentRegistrationBuilder item(String name, Function<Item.Properties, Item> factory) {
        return new ItemContentRegistrationBuilder(this, getContentId(STACK_WALKER.getCallerClass()), factory).inTab(this.Tab).withName(name);
    }

    public <T extends Enum<T> & StringRepresentable & IColorSource> ColoredItemContentRegistrationBuilder<T> coloredItem(String name, Class<T> c) {
        // The default factory ignores the color and creates a plain XyItem.
        return new ColoredItemContentRegistrationBuilder<>(this, c, getContentId(STACK_WALKER.getCallerClass()), (t, properties) -> new XyItem(properties)).withTab(this.Tab).withName(name);
    }

    public <T extends Enum<T> & StringRepresentable & IColorSource> ColoredItemContentRegistrationBuilder<T> coloredItem(String name, Class<T> c, BiFunction<T, Item.Properties, Item> factory) {
        return new ColoredItemContentRegistrationBuilder<>(this, c, getContentId(STACK_WALKER.getCallerClass()), factory).withTab(this.Tab).withName(name);
    }

    public FluidContentRegistrationBuilder fluid() {
        // Unlike the other factories, this passes the caller class to
        // FluidContentRegistrationBuilder.begin instead of consuming a name here.
        return FluidContentRegistrationBuilder.begin(STACK_WALKER.getCallerClass(), this, XyFluidType::new);
    }

    public FluidContentRegistrationBuilder fluid(String name) {
        return FluidContentRegistrationBuilder.begin(STACK_WALKER.getCallerClass(), this, XyFluidType::new).withName(name);
    }

    public FluidContentRegistrationBuilder fluid(Function<FluidType.Properties, XyFluidType> factory) {
        return FluidContentRegistrationBuilder.begin(STACK_WALKER.getCallerClass(), this, factory);
    }

    public FluidContentRegistrationBuilder fluid(String name, Function<FluidType.Properties, XyFluidType> factory) {
        return FluidContentRegistrationBuilder.begin(STACK_WALKER.getCallerClass(), this, factory).withName(name);
    }


    @Override
    public void register(IEventBus bus) {
        // Each deferred register has to be attached to the bus before registration events fire, or
        // its entries are never created.
        this.BlockMap.register(bus);
        this.ItemMap.register(bus);
        this.BlockEntityMap.register(bus);
        this.FluidTypeMap.register(bus);
        this.FluidMap.register(bus);
        this.TabMap.register(bus);
    }
}
