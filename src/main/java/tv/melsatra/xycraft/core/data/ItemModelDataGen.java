/*
 * Base for generators that give items their models. Plain items get a flat generated model with
 * one texture layer. Block items get a model whose parent is a block model, chosen from the
 * wrapper's id path or its model path. Every block-backed path ends in customModel(Item,
 * ResourceLocation), which names the item model after the item's registry path.
 */
package tv.melsatra.xycraft.core.data;

import java.util.EnumMap;
import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.content.BlockContent;
import tv.melsatra.xycraft.core.content.ItemContent;

public abstract class ItemModelDataGen extends ItemModelProvider {

    public ItemModelDataGen(PackOutput output, String modId, ExistingFileHelper existingFileHelper) {
        super(output, modId, existingFileHelper);
    }

    /**
     * For model path "wrench", the layer0 texture becomes item/wrench in this mod's namespace, and
     * the model file takes the content id's path.
     */
    protected void customModel(ItemContent content) {
        var resource = modLoc(content.modelPath());
        getBuilder(content.id().getPath())
                .parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", resource.withPrefix("item/"));
    }

    protected void customModel(EnumMap<CustomColors, BlockContent> itemMap) {
        itemMap.values().forEach(wrapper -> customModel(wrapper.item(), modLoc("block/" + wrapper.modelPath())));
    }

    /**
     * Model types not listed in this switch generate no item model.
     */
    protected void customModel(BlockContent wrapper) {
        switch (wrapper.getModelType()) {
            case Block, Cloud -> customModel(wrapper.item(), modLoc("block/" + wrapper.id().getPath()));
            case Connected -> customModel(wrapper.item(), modLoc("block/" + wrapper.modelPath()));
        }
    }

    protected void customModel(Iterable<BlockContent> itemMap) {
        itemMap.forEach(wrapper -> customModel(wrapper.item(), modLoc("block/" + wrapper.modelPath())));
    }

    /**
     * Throws ClassCastException if the item is not a BlockItem; the parent is the block model
     * named after its block's registry path.
     */
    protected void customModel(Item item) {
        customModel(item, modLoc("block/" + Objects.requireNonNull(BuiltInRegistries.BLOCK.getKey(((BlockItem) item).getBlock())).getPath()));
    }

    protected void customModel(Item item, ResourceLocation loc) {
        withExistingParent(Objects.requireNonNull(BuiltInRegistries.ITEM.getKey(item)).getPath(), loc);
    }
}
