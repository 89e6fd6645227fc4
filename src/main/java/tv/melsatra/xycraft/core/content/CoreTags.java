/*
 * Declares fixed tag keys for blocks, items and fluids, grouped into nested interfaces by registry
 * and by whether the tag belongs to this code's own content or to other mods. Locations come from
 * commonResource (the shared "c" namespace), from XyCraft.resource, from the resource helpers on
 * CompatContent, or from one literal namespace. A key only names a tag, and the game fills in its
 * members from tag data. Code elsewhere tests blocks, items or fluids against these constants.
 * Because interface fields are static final, each key is built once, when its nested interface is
 * first initialized.
 */
package tv.melsatra.xycraft.core.content;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

import tv.melsatra.xycraft.core.XyCraft;

public interface CoreTags {
    /**
     * Shared namespace for common tags; commonResource puts it in front of a path, so
     * commonResource("budding") yields c:budding.
     */
    String CommonPath = "c";
    String XyCraftPath = "xycraft";

    /**
     * The path is used as given, so "valid_soil/nether_wart" gives c:valid_soil/nether_wart, which
     * is a tag nested one directory deeper in the tag data.
     */
    static ResourceLocation commonResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(CommonPath, path);
    }

    @SuppressWarnings("unused")
    interface Blocks {
        /**
         * Each key pairs the block registry key with a location, and the two together identify the
         * tag, so the same location under the item registry would be a different tag.
         */
        TagKey<Block> ColoredCloud = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("colored_cloud"));
        TagKey<Block> FluidVoid = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("fluid_void"));
        TagKey<Block> MushroomBlock = TagKey.create(BuiltInRegistries.BLOCK.key(), commonResource("mushroom_block"));
        TagKey<Block> Budding = TagKey.create(BuiltInRegistries.BLOCK.key(), commonResource("budding"));
        TagKey<Block> PlantHead = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("plant_head"));
        TagKey<Block> ValidSoil = TagKey.create(BuiltInRegistries.BLOCK.key(), commonResource("valid_soil"));
        TagKey<Block> ValidSoilChorusFruit = TagKey.create(BuiltInRegistries.BLOCK.key(), commonResource("valid_soil/chorus_fruit"));
        TagKey<Block> ValidSoilCocoaBeans = TagKey.create(BuiltInRegistries.BLOCK.key(), commonResource("valid_soil/cocoa_beans"));
        TagKey<Block> ValidSoilNetherWart = TagKey.create(BuiltInRegistries.BLOCK.key(), commonResource("valid_soil/nether_wart"));
        TagKey<Block> RelocateUnsupported = TagKey.create(BuiltInRegistries.BLOCK.key(), commonResource("relocation_not_supported"));
        TagKey<Block> Immovable = TagKey.create(BuiltInRegistries.BLOCK.key(), commonResource("immovable"));
        TagKey<Block> NotVeinMineable = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("not_vein_mineable"));
        TagKey<Block> TAGGG = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("octothorpe"));
        /**
         * These six keys form valid/invalid pairs for faces, frames and empty positions, all under
         * the multiblock/ prefix.
         */
        TagKey<Block> MultiBlockValidFace = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("multiblock/valid_face"));
        TagKey<Block> MultiBlockInvalidFace = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("multiblock/invalid_face"));
        TagKey<Block> MultiBlockValidFrame = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("multiblock/valid_frame"));
        TagKey<Block> MultiBlockInvalidFrame = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("multiblock/invalid_frame"));
        TagKey<Block> MultiBlockValidEmpty = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("multiblock/valid_empty"));
        TagKey<Block> MultiBlockInvalidEmpty = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("multiblock/invalid_empty"));

        TagKey<Block> DragonHead = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("dragon_head"));

        TagKey<Block> ChorusFruitStem = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("chorus_stem"));
        TagKey<Block> PurpurBlocks = TagKey.create(BuiltInRegistries.BLOCK.key(), XyCraft.resource("purpur"));
    }

    @SuppressWarnings("unused")
    interface Items {
        /**
         * Item keys mix the common namespace and XyCraft.resource locations, and each key matches
         * only items.
         */
        TagKey<Item> PreventsPlayerDeathConsumable = TagKey.create(
                BuiltInRegistries.ITEM.key(),
                commonResource("consumables/prevents_player_death")
        );

        TagKey<Item> Wrench = TagKey.create(
                BuiltInRegistries.ITEM.key(),
                commonResource("tools/wrenches")
        );

        TagKey<Item> BrassLikeNugget = TagKey.create(
                BuiltInRegistries.ITEM.key(),
                commonResource("nuggets/brass_like")
        );

        TagKey<Item> XyActuator = TagKey.create(
                BuiltInRegistries.ITEM.key(),
                XyCraft.resource("tools/actuators")
        );

        /**
         * Built through ItemTags.create rather than TagKey.create, yet it still yields an item tag
         * key at the given location.
         */
        TagKey<Item> SmoothStoneGroup = ItemTags.create(XyCraft.resource("building/smooth_stone"));
    }

    interface Fluids {
        /**
         * The single fluid key, placed in the common namespace.
         */
        TagKey<Fluid> HiddenFromViewer = TagKey.create(
                BuiltInRegistries.FLUID.key(),
                commonResource("hidden_from_recipe_viewers")
        );
    }

    @SuppressWarnings("unused")
    interface ExternalBlocks {
        /**
         * Keys in other mods' namespaces, taken from CompatContent helpers. A key can exist even
         * when its tag is never loaded, and such a tag simply has no members.
         */
        TagKey<Block> PassiveBoilerHeaters = TagKey.create(
                BuiltInRegistries.BLOCK.key(),
                CompatContent.Create.Mod.resource("passive_boiler_heaters")
        );

        TagKey<Block> FanTransparent = TagKey.create(BuiltInRegistries.BLOCK.key(), CompatContent.Create.Mod.resource("fan_transparent"));
        TagKey<Block> WrenchPickup = TagKey.create(BuiltInRegistries.BLOCK.key(), CompatContent.Create.Mod.resource("wrench_pickup"));

        TagKey<Block> AE2WhitelistedFacades = TagKey.create(
                BuiltInRegistries.BLOCK.key(),
                CompatContent.AE2.Mod.resource("whitelisted/facades")
        );
    }

    @SuppressWarnings("unused")
    interface ExternalItems {
        /**
         * The namespace is written out literally here instead of coming from CompatContent.
         */
        TagKey<Item> FTBUltimineExcludedTools = TagKey.create(
                BuiltInRegistries.ITEM.key(),
                ResourceLocation.fromNamespaceAndPath("ftbultimine", "excluded_tools")
        );

        /**
         * Listed with the external keys although it uses commonResource. Its path,
         * c:nuggets/brass, differs from Items.BrassLikeNugget at c:nuggets/brass_like.
         */
        TagKey<Item> BrassNuggets = TagKey.create(
                BuiltInRegistries.ITEM.key(),
                commonResource("nuggets/brass")
        );

        /**
         * The three attunement keys share the p2p_attunements/ prefix and differ only in their
         * last path segment.
         */
        TagKey<Item> P2PFluidAttunement = TagKey.create(
                BuiltInRegistries.ITEM.key(),
                CompatContent.AE2.Mod.resource("p2p_attunements/fluid_p2p_tunnel")
        );

        TagKey<Item> P2PEnergyAttunement = TagKey.create(
                BuiltInRegistries.ITEM.key(),
                CompatContent.AE2.Mod.resource("p2p_attunements/fe_p2p_tunnel")
        );

        TagKey<Item> P2PItemAttunement = TagKey.create(
                BuiltInRegistries.ITEM.key(),
                CompatContent.AE2.Mod.resource("p2p_attunements/item_p2p_tunnel")
        );
    }
}
