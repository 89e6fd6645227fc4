/*
 * Generates the core mod's item tags: addTags puts the totem of undying in the death-preventing
 * consumable tag and the stick in the actuator tag, then nests the wrench tag inside the actuator
 * tag. Every helper goes through tag(), which hands back the one builder kept for that key.
 * Repeated calls on the same tag therefore add to a single entry list instead of replacing it.
 */
package tv.melsatra.xycraft.core.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.content.BlockContent;
import tv.melsatra.xycraft.core.content.CoreTags;
import tv.melsatra.xycraft.core.content.ItemContent;

public class CoreItemTagDataGen extends ItemTagsProvider {
    public CoreItemTagDataGen(PackOutput output, CompletableFuture<HolderLookup.Provider> itemFuture, CompletableFuture<TagLookup<Block>> blockFuture, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, itemFuture, blockFuture, modId, existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        appendTag(CoreTags.Items.PreventsPlayerDeathConsumable, Items.TOTEM_OF_UNDYING);
        appendTag(CoreTags.Items.XyActuator, Items.STICK);
        // Optional nested tag: the actuator tag still loads when the wrench tag has no definition,
        // and any item in the wrench tag counts as an actuator.
        this.tag(CoreTags.Items.XyActuator).addOptionalTag(CoreTags.Items.Wrench);
    }

    /**
     * Adds the one item to each listed tag; with no tags given it adds nothing.
     */
    @SafeVarargs
    private void addTagsTo(BlockContent content, TagKey<Item>... tags) {
        for (TagKey<Item> tag : tags) {
            this.tag(tag).add(content.item());
        }
    }

    @SafeVarargs
    private void addTagsTo(ItemContent content, TagKey<Item>... tags) {
        for (TagKey<Item> tag : tags) {
            this.tag(tag).add(content.item());
        }
    }


    @SafeVarargs
    private void addTagsTo(ItemLike content, TagKey<Item>... tags) {
        for (TagKey<Item> tag : tags) {
            this.tag(tag).add(content.asItem());
        }
    }

    /**
     * Takes the builder once and adds each item in order; an empty iterable still creates the tag,
     * with no entries.
     */
    private void appendTag(TagKey<Item> tag, Iterable<ItemContent> content) {
        IntrinsicTagAppender<Item> appender = this.tag(tag);
        for (ItemContent itemContent : content) {
            appender.add(itemContent.item());
        }
    }

    private void appendTag(TagKey<Item> tag, BlockContent content) {
        this.tag(tag).add(content.item());
    }

    /**
     * Unwraps the content and delegates to the plain Item overload.
     */
    private void appendTag(TagKey<Item> tag, ItemContent content) {
        appendTag(tag, content.item());
    }

    private void appendTag(TagKey<Item> tag, Item content) {
        this.tag(tag).add(content);
    }

}
