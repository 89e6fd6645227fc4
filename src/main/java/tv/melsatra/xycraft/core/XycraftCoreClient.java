/*
 * Registers client-side rendering hooks on the mod event bus: a sprite loader and a geometry
 * loader under fixed names, then block and item tint handlers. Colorable blocks and items listed
 * by ContentRegistry pass their tint to IColorable, and one vanilla block gets a tint that depends
 * on a state property.
 */
package tv.melsatra.xycraft.core;

import com.mojang.logging.LogUtils;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ObserverBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterTextureAtlasSpriteLoadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

import tv.melsatra.xycraft.core.client.render.model.ConnectedTextureModel;
import tv.melsatra.xycraft.core.client.render.texture.FXAtlasSpriteLoader;
import tv.melsatra.xycraft.core.content.ContentRegistry;
import tv.melsatra.xycraft.core.content.blocks.IColorable;

@Mod.EventBusSubscriber(modid = XycraftCore.ModId, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class XycraftCoreClient {
    public static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onRegisterSpriteLoader(RegisterTextureAtlasSpriteLoadersEvent event) {
        event.register("fxsprite", new FXAtlasSpriteLoader());
    }

    @SubscribeEvent
    public static void onRegisterGeometryLoaders(ModelEvent.RegisterGeometryLoaders event){
        event.register("connected_textures", new ConnectedTextureModel.Loader());
    }

    @SubscribeEvent
    public static void onRegisterColorHandler(RegisterColorHandlersEvent.Block event) {
        XycraftCore.TEST = true;
        // Every block from getColorableBlocks must implement IColorable, or the cast throws
        // ClassCastException when the block is tinted.
        event.register((state, level, pos, index) -> ((IColorable) state.m_60734_()).getColorOfBlock(state, level, pos, index), ContentRegistry.getColorableBlocks());
        // Tint layer 1 of the observer shows whether it is powered
        event.register((state, level, pos, tintIndex) -> {
            // Returning -1 leaves every other tint index uncoloured.
            if (tintIndex != 1) return -1;
            // Opaque bright red when the property is true, dark red otherwise.
            return state.m_61143_(ObserverBlock.f_55082_) ? 0xFFFF0000 : 0xFF600000;
        }, Blocks.f_50455_);
    }

    @SubscribeEvent
    public static void onRegisterColorHandler(RegisterColorHandlersEvent.Item event) {
        // Items here must be BlockItems whose block implements IColorable, or either cast fails.
        event.register(
                (i, tintLayer) -> ((IColorable)((BlockItem)i.m_41720_()).m_40614_()).getColorOfItem(i, tintLayer),
                ContentRegistry.getColorableItemBlocks()
        );

        // Here the item itself must implement IColorable.
        event.register(
                (i, tintLayer) -> ((IColorable) i.m_41720_()).getColorOfItem(i, tintLayer),
                ContentRegistry.getColorableItems()
        );
    }
}
