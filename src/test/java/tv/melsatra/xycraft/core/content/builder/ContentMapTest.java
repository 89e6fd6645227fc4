/*
 * Tests ContentMap, a builder that registers blocks, items, fluids, torches and a creative tab
 * under one namespace. It takes each id from the name of the static field that holds the result.
 * Content's static block runs the registration: it hooks the map onto a fresh event bus, then
 * posts a NewRegistryEvent and a RegisterEvent for each built-in registry. This way every holder
 * resolves before a test reads it. The tests check ids, localized names, colored variants,
 * block-entity creation, the colorable lookups, and the error when a builder is called from a
 * class with no content field.
 */
package tv.melsatra.xycraft.core.content.builder;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.content.BlockContent;
import tv.melsatra.xycraft.core.content.FluidContent;
import tv.melsatra.xycraft.core.content.ItemContent;
import tv.melsatra.xycraft.core.content.TorchBlockContent;
import tv.melsatra.xycraft.core.content.blocks.IColoredBlock;
import tv.melsatra.xycraft.core.content.blocks.XyBlock;
import tv.melsatra.xycraft.core.content.blocks.XyBlockEntity;
import tv.melsatra.xycraft.core.content.items.XyItem;

class ContentMapTest {
    /**
     * Implementing IColoredBlock is what puts the Dye items into getColorableItems; both color
     * methods just return -1.
     */
    static final class TintedItem extends XyItem implements IColoredBlock {
        TintedItem(Properties properties) { super(properties); }

        @Override public int getColorOfBlock(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) { return -1; }

        @Override public int getColorOfItem(ItemStack stack, int tintIndex) { return -1; }
    }

    static final class TankEntity extends XyBlockEntity {
        /**
         * The entity type is read from Tank's content when an entity is built, which is only after
         * registration.
         */
        TankEntity(BlockPos pos, BlockState state) { super(Content.Tank.entityType(), pos, state); }
    }

    public static final class Content {
        public static final ContentMap Map = ContentMap.map("content_test");
        public static final DeferredHolder<CreativeModeTab, CreativeModeTab> Tab = Map.tab(CreativeModeTab::new);
        /**
         * The field name CopperLamp becomes the id copper_lamp, and withName adds a Finnish
         * display name next to the English one.
         */
        public static final BlockContent CopperLamp = Map.block("Copper Lamp").withName(MCLocale.FINNISH, "Kuparilamppu").build();
        public static final BlockContent Tank = Map.block("Tank", Block::new).withEntity(TankEntity::new).build();
        /**
         * "%s Cloud" builds one block per color. The color name fills the display name ("Blue
         * Cloud"), and the id becomes cloud_blue.
         */
        public static final EnumMap<CustomColors, BlockContent> Cloud = Map.coloredBlock("%s Cloud", CustomColors.class).build();
        public static final ItemContent Wrench = Map.item("Wrench").build();
        /**
         * The factory receives each color with its properties; here every Dye is a TintedItem.
         */
        public static final EnumMap<CustomColors, ItemContent> Dye = Map.coloredItem("%s Dye", CustomColors.class, (color, properties) -> new TintedItem(properties)).build();
        public static final FluidContent Goo = Map.fluid("Goo").build();
        /**
         * The two factories build the standing torch and the wall torch, and the wall block gets
         * the id torch_wall.
         */
        public static final TorchBlockContent Torch = Map.torch("Torch", (properties, particle) -> new Block(properties), (properties, particle) -> new Block(properties)).withParticle(() -> null).build();

        static {
            IEventBus bus = BusBuilder.builder().build();
            Map.register(bus);
            // The NewRegistryEvent is posted first and the RegisterEvent for each built-in
            // registry after it.
            bus.post(new NewRegistryEvent());
            BuiltInRegistries.all().forEach(registry -> bus.post(new RegisterEvent(registry)));
        }
    }

    @Test
    void registeredContentResolvesUnderIdsFromTheFieldNames() {
        assertEquals("content_test:copper_lamp", Content.CopperLamp.id().toString());
        assertInstanceOf(XyBlock.class, Content.CopperLamp.block());
        // en_us returns the name given to the builder and fi_fi the one from withName.
        assertEquals(List.of("Copper Lamp", "Kuparilamppu"), List.of(Content.CopperLamp.getLocalizedName("en_us"), Content.CopperLamp.getLocalizedName("fi_fi")));
        assertSame(Content.Tab, Content.CopperLamp.getTab());
        // The tab's display name reads as itemGroup. plus the namespace plus _tab.
        assertEquals("itemGroup.content_test_tab", Content.Tab.get().getDisplayName().getString());

        BlockContent blueCloud = Content.Cloud.get(CustomColors.Blue);
        assertEquals("content_test:cloud_blue", BuiltInRegistries.BLOCK.getKey(blueCloud.block()).toString());
        // The model path drops the color suffix ("cloud"), while the localized name keeps the
        // color ("Blue Cloud").
        assertEquals(List.of("cloud", "Blue Cloud"), List.of(blueCloud.modelPath(), blueCloud.getLocalizedName("en_us")));
        assertEquals(CustomColors.Blue.getColor(), blueCloud.getColor());
        assertEquals("content_test:dye_red", Content.Dye.get(CustomColors.Red).id().toString());

        // The flowing fluid's id is prefixed with flowing_, and the still texture sits under
        // block/fluids/ plus the fluid's name.
        assertEquals("content_test:flowing_goo", BuiltInRegistries.FLUID.getKey(Content.Goo.flowing()).toString());
        assertEquals("content_test:block/fluids/goo", IClientFluidTypeExtensions.of(Content.Goo.source()).getStillTexture(new FluidStack(Content.Goo.source(), 1)).toString());
        assertEquals("content_test:torch_wall", BuiltInRegistries.BLOCK.getKey(Content.Torch.wallBlock()).toString());
        assertInstanceOf(StandingAndWallBlockItem.class, Content.Torch.item());
    }

    @Test
    void blockWithEntityMakesItsEntityThroughTheRegisteredType() {
        var type = Content.Tank.entityType();
        assertEquals("content_test:tank", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).toString());
        var pos = new BlockPos(1, 2, 3);
        // create builds the entity through TankEntity::new with the given position.
        var entity = type.create(pos, Content.Tank.block().defaultBlockState());
        assertInstanceOf(TankEntity.class, entity);
        assertEquals(pos, entity.getBlockPos());
    }

    @Test
    void colorableLookupsReturnTheColoredContent() {
        var clouds = Content.Cloud.values();
        // Cloud blocks and their items are colorable and CopperLamp is not; Dye items are
        // colorable and Wrench is not.
        assertColorable(ContentMap.getColorableBlocks(), clouds.stream().map(BlockContent::block).toList(), Content.CopperLamp.block());
        assertColorable(ContentMap.getColorableItemBlocks(), clouds.stream().map(BlockContent::item).toList(), Content.CopperLamp.item());
        assertColorable(ContentMap.getColorableItems(), Content.Dye.values().stream().map(ItemContent::item).toList(), Content.Wrench.item());
    }

    private static void assertColorable(Object[] found, List<?> colored, Object uncolored) {
        // containsAll is used rather than equality because other registered content may also be
        // colorable.
        assertTrue(List.of(found).containsAll(colored));
        assertFalse(List.of(found).contains(uncolored));
    }

    @Test
    void builderCalledFromAClassWithoutContentFieldsThrows() {
        // The builder looks for a content field in the calling class. ContentMapTest has none, so
        // the call throws and names that class in the message.
        var error = assertThrows(IllegalStateException.class, () -> Content.Map.item("Stray"));
        assertEquals("ContentMap tried to access a name for a field in " + ContentMapTest.class, error.getMessage());
    }
}
