/*
 * Declares the named tag handles that the rest of the mod uses to look up blocks, fluids, items
 * and biomes by tag. Each constant is built once by Tag.create from a registry key, a namespace
 * taken from CompatContent (or a literal string), and a slash-separated path. Most are then
 * chained through withName to attach a readable label. The constants are grouped into nested
 * interfaces by registry type and by whether the namespace belongs to this mod, the shared common
 * namespace or another mod. Nothing here holds mutable state; callers only read these fields.
 */
package tv.melsatra.xycraft.core.content;

import java.util.EnumMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

import tv.melsatra.xycraft.api.content.CustomColors;

/**
 * Every field in these nested interfaces is implicitly public static final. Each nested interface
 * is initialized on first access to one of its fields, so its Tag.create calls run then, in
 * declaration order.
 */
public interface XyCraftTags {
    /**
     * Block-registry tags, mixing the XyCraft namespace with the shared Common namespace. The
     * region markers below group fields by topic, while the namespace argument on each line sets
     * which namespace the tag uses.
     */
    interface Blocks {
        Tag<Block> ColoredCloud = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "colored_clouds").withName("Colored Cloud Blocks");
        /**
         * This is a block tag. The only fluid-registry tag is in Fluids.
         */
        Tag<Block> FluidVoid = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "fluid_voids").withName("Fluid Void");
        //<editor-fold desc="Common Blocks">
        Tag<Block> MushroomBlock = Tag.create(Registries.BLOCK, CompatContent.Common.Mod, "mushroom_blocks").withName("Mushroom Blocks");
        /**
         * Budding and PlantHead skip withName, so they get no readable label here. PlantHead sits
         * in the common region but passes the XyCraft namespace.
         */
        Tag<Block> Budding = Tag.create(Registries.BLOCK, CompatContent.Common.Mod, "budding");
        Tag<Block> PlantHead = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "plant_heads");
        Tag<Block> ValidSoil = Tag.create(Registries.BLOCK, CompatContent.Common.Mod, "valid_soils").withName("Valid Soil");
        /**
         * The valid_soils/... paths are separate tags from "valid_soils" above. Nothing in this
         * file links their contents, so a block in one is not in the others.
         */
        Tag<Block> ValidSoilChorusFruit = Tag.create(Registries.BLOCK, CompatContent.Common.Mod, "valid_soils/chorus_fruit").withName("Valid Chorus Fruit Soil");
        Tag<Block> ValidSoilCocoaBeans = Tag.create(Registries.BLOCK, CompatContent.Common.Mod, "valid_soils/cocoa_beans").withName("Valid Cocoa Beans Soil");
        Tag<Block> ValidSoilNetherWart = Tag.create(Registries.BLOCK, CompatContent.Common.Mod, "valid_soils/nether_wart").withName("Valid Nether Wart Soil");
        Tag<Block> Immovable = Tag.create(Registries.BLOCK, CompatContent.Common.Mod, "immovable").withName("Immovable");
        //</editor-fold>

        //<editor-fold desc="XyCraft Blocks">
        Tag<Block> NotVeinMineable = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "not_vein_mineable").withName("Not Vein Mineable");
        /**
         * General multiblock tags in valid/invalid pairs for face, frame and interior positions.
         * Keep each pair's paths distinct, or both handles would name the same tag.
         */
        Tag<Block> MultiBlockValidFace = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/valid_face").withName("Multiblock Valid Face");
        Tag<Block> MultiBlockInvalidFace = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/invalid_face").withName("Multiblock Invalid Face");
        Tag<Block> MultiBlockValidFrame = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/valid_frame").withName("Multiblock Valid Frame");
        Tag<Block> MultiBlockInvalidFrame = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/invalid_frame").withName("Multiblock Invalid Frame");
        /**
         * The field names say Empty but the paths say "interior". The path string, not the field
         * name, is what Tag.create receives, so renaming a field does not change the tag.
         */
        Tag<Block> MultiBlockValidEmpty = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/valid_interior").withName("Multiblock Valid Interior");
        Tag<Block> MultiBlockInvalidEmpty = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/invalid_interior").withName("Multiblock Invalid Interior");
        Tag<Block> DragonHead = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "dragon_head").withName("Dragon Head");
        Tag<Block> ChorusFruitStem = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "chorus_stem").withName("Chorus Fruit Stem");
        Tag<Block> PurpurBlocks = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "purpur").withName("Purpur Blocks");
        Tag<Block> VoidContainmentImmune = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "immune/void_containment").withName("Void Container Immune");
        Tag<Block> FabricatorIgnore = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "immune/fabricator").withName("Fabricator Immune");

        /**
         * A second, separate set of multiblock tags nested under "multiblock/tank/". Unlike the
         * general set, its empty-space tags use "valid_empty" and "invalid_empty" as the last path
         * segment.
         */
        Tag<Block> TankMultiBlockValidFace = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/tank/valid_face").withName("Tank MultiBlock Valid Face");
        Tag<Block> TankMultiBlockInvalidFace = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/tank/invalid_face").withName("Tank MultiBlock Invalid Face");
        Tag<Block> TankMultiBlockValidFrame = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/tank/valid_frame").withName("Tank MultiBlock Valid Frame");
        Tag<Block> TankMultiBlockInvalidFrame = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/tank/invalid_frame").withName("Tank MultiBlock Invalid Frame");
        Tag<Block> TankMultiBlockValidEmpty = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/tank/valid_empty").withName("Tank MultiBlock Valid Empty");
        Tag<Block> TankMultiBlockInvalidEmpty = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "multiblock/tank/invalid_empty").withName("Tank MultiBlock Invalid Empty");
        /**
         * Uses the XyCraft namespace, while the related Kivi item tags below mix XyCraft and
         * Common namespaces.
         */
        Tag<Block> KiviOreReplaceables = Tag.create(Registries.BLOCK, CompatContent.XyCraft.Mod, "kivi_ore_replaceables").withName("Kivi Ore Replaceables");
        //</editor-fold>

        //<editor-fold desc="Ore Blocks">
        Tag<Block> XychoriumOre = Tag.create(Registries.BLOCK, CompatContent.Common.Mod, "ores/xychorium").withName("Xychorium Ores");
        /**
         * Same namespace and path as Items.AluminumOre, but created against Registries.BLOCK, so
         * the two are separate tags that can hold different entries. The Xychorium ore tags follow
         * the same pattern.
         */
        Tag<Block> AluminumOre = Tag.create(Registries.BLOCK, CompatContent.Common.Mod, "ores/aluminum").withName("Aluminum Ores");
        //</editor-fold>

        //<editor-fold desc="XyColor Tags">
        EnumMap<CustomColors, Tag<Block>> XyColor = Tag.createColored(Registries.BLOCK, CompatContent.XyCraft.Mod, "colors/");
        //</editor-fold>
    }

    interface Fluids {
        /**
         * The only fluid-registry tag here. It is keyed by Registries.FLUID, so it is distinct
         * from any block tag with a similar name.
         */
        Tag<Fluid> UnstorableFluid = Tag.create(Registries.FLUID, CompatContent.XyCraft.Mod, "unstorable_fluid").withName("Unstorable Fluid");
    }

    /**
     * Item-registry tags. Several share a path with a block tag in Blocks but remain separate
     * because the registry key differs.
     */
    interface Items {
        //<editor-fold desc="XyColor Tags">
        EnumMap<CustomColors, Tag<Item>> XyColor = Tag.createColored(Registries.ITEM, CompatContent.XyCraft.Mod, "colors/");
        //</editor-fold>

        //<editor-fold desc="Common Items">
        Tag<Item> PreventsPlayerDeathConsumable = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "consumables/prevents_player_death").withName("Prevents Player Death Consumables");
        /**
         * Wrench lives in the Common namespace, while the mod's own actuator tool tag uses the
         * XyCraft namespace under the same "tools/" prefix.
         */
        Tag<Item> Wrench = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "tools/wrench").withName("Wrench");
        /**
         * The path "nuggets/brass_like" differs from ExternalItems.BrassNuggets ("nuggets/brass"),
         * even though both use the Common namespace, so they are two different tags.
         */
        Tag<Item> BrassLikeNugget = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "nuggets/brass_like").withName("Brass-like Nuggets");
        //</editor-fold>

        //<editor-fold desc="XyCraft Items">
        Tag<Item> XyActuator = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "tools/actuator").withName("Actuator");
        Tag<Item> SmoothStoneGroup = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "groupings/smooth_stone").withName("Smooth Stone Group");
        /**
         * Gem and ore tags here use the Common namespace, unlike the neighbouring
         * XyCraft-namespace tags in this region.
         */
        Tag<Item> XychoriumGem = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "gems/xychorium").withName("Xychorium Gems");
        Tag<Item> XychoriumOre = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "ores/xychorium").withName("Xychorium Ores");
        Tag<Item> Lamp = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "lamp").withName("Lamps");
        Tag<Item> Kivi = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "kivi").withName("Kivi");

        //<editor-fold desc="Aluminum">
        Tag<Item> AluminumOre = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "ores/aluminum").withName("Aluminum Ores");
        /**
         * Raw, ingot and nugget forms each get their own common-namespace tag under the matching
         * plural category prefix, e.g. "ingots/aluminum".
         */
        Tag<Item> AluminumRaw = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "raw_materials/aluminum").withName("Raw Aluminum");
        Tag<Item> AluminumIngot = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "ingots/aluminum").withName("Aluminum Ingots");
        Tag<Item> AluminumNugget = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "nuggets/aluminum").withName("Aluminum Nuggets");
        //</editor-fold>

        //<editor-fold desc="Glass">
        Tag<Item> GlassColored = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "glass/colored").withName("Colored Glass");
        Tag<Item> GlassGlowing = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "glass/glowing").withName("Glowing Glass");
        Tag<Item> GlassAluminum = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "glass/aluminum").withName("Aluminum Glass");
        //</editor-fold>

        //<editor-fold desc="Similar Common Tags">
        Tag<Item> OreBearingGroundKivi = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "ore_bearing_ground/kivi").withName("Kivi Ore Bearing Ground");
        /**
         * "ore_bearing_ground/kivi" and "ores_in_ground/kivi" are two separate tags with
         * near-identical meanings. Callers must pick the path they expect.
         */
        Tag<Item> OreInGroundKivi = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "ores_in_ground/kivi").withName("Kivi Ore In Ground");
        Tag<Item> StorageBlockRawAluminum = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "storage_blocks/raw_aluminum").withName("Raw Aluminum Storage Block");
        Tag<Item> StorageBlockAluminum = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "storage_blocks/aluminum").withName("Aluminum Storage Block");
        //</editor-fold>

        Tag<Item> AluminumItemBlock = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "groupings/aluminum").withName("Aluminum Group");
        /**
         * These field names end in ItemBlock, but the paths sit under "groupings/", beside the
         * cloud groupings that follow.
         */
        Tag<Item> KiviItemBlock = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "groupings/kivi").withName("Kivi Group");
        /**
         * Cloud groupings nest one level deeper under "groupings/cloud/". InvertedGroup's field
         * name omits "Cloud" although its path includes it.
         */
        Tag<Item> AluminumCloudGroup = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "groupings/cloud/aluminum").withName("Aluminum Cloud Group");
        Tag<Item> KiviCloudGroup = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "groupings/cloud/kivi").withName("Kivi Cloud Group");
        Tag<Item> InvertedGroup = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "groupings/cloud/inverted").withName("Inverted Cloud Group");

        /**
         * AluminumPlate uses the Common namespace, while the aluminum groupings just above use
         * XyCraft.
         */
        Tag<Item> AluminumPlate = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "plates/aluminum").withName("Aluminum Plates");

        /**
         * Port has no withName call, so it carries no readable label here, unlike Synthetic and
         * TuffGroup below it.
         */
        Tag<Item> Port = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "port");

        Tag<Item> TuffGroup = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "groupings/tuff").withName("Tuff Group");

        Tag<Item> Synthetic = Tag.create(Registries.ITEM, CompatContent.XyCraft.Mod, "synthetic").withName("Synthetic");
        //</editor-fold>
    }

    /**
     * Block tags in other mods' namespaces, taken from CompatContent.Create and CompatContent.AE2.
     * The path must match that mod's own tag name exactly for the handle to refer to the same tag.
     * None of these call withName.
     */
    interface ExternalBlocks {
        //<editor-fold desc="Create Blocks">
        Tag<Block> PassiveBoilerHeaters = Tag.create(Registries.BLOCK, CompatContent.Create.Mod, "passive_boiler_heaters");
        Tag<Block> FanTransparent = Tag.create(Registries.BLOCK, CompatContent.Create.Mod, "fan_transparent");
        Tag<Block> WrenchPickup = Tag.create(Registries.BLOCK, CompatContent.Create.Mod, "wrench_pickup");
        //</editor-fold>

        //<editor-fold desc="Applied Energistics 2">
        Tag<Block> AE2WhitelistedFacades = Tag.create(Registries.BLOCK, CompatContent.AE2.Mod, "whitelisted/facades");
        /**
         * Field prefixes differ (AE2 versus AE), but both tags use the same CompatContent.AE2
         * namespace.
         */
        Tag<Block> AESpatialBlacklist = Tag.create(Registries.BLOCK, CompatContent.AE2.Mod, "blacklisted/spatial");
        //</editor-fold>
    }

    interface ExternalItems {
        /**
         * The namespace is passed as a literal string rather than a CompatContent constant, so it
         * will not follow any change to CompatContent.
         */
        Tag<Item> FTBUltimineExcludedTools = Tag.create(Registries.ITEM, "ftbultimine", "excluded_tools");
        /**
         * Grouped with external items but created in the Common namespace, next to the brass-like
         * nugget tag in Items.
         */
        Tag<Item> BrassNuggets = Tag.create(Registries.ITEM, CompatContent.Common.Mod, "nuggets/brass");
        /**
         * The three attunement tags share the "p2p_attunements/" prefix and differ only in the
         * tunnel name segment.
         */
        Tag<Item> P2PFluidAttunement = Tag.create(Registries.ITEM, CompatContent.AE2.Mod, "p2p_attunements/fluid_p2p_tunnel");
        Tag<Item> P2PEnergyAttunement = Tag.create(Registries.ITEM, CompatContent.AE2.Mod, "p2p_attunements/fe_p2p_tunnel");
        Tag<Item> P2PItemAttunement = Tag.create(Registries.ITEM, CompatContent.AE2.Mod, "p2p_attunements/item_p2p_tunnel");
    }

    interface Biomes {
        /**
         * The only biome tag here. It uses the Common namespace and is created against
         * Registries.BIOME.
         */
        Tag<Biome> ValidGeyserSpawn = Tag.create(Registries.BIOME, CompatContent.Common.Mod, "valid_geyser_spawn").withName("Valid Geyser Biomes");
    }
}
