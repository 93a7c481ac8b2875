// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.tags.TagKey;

public class Item {
    /**
     * Tags live on the item here, not on its registry holder as in Minecraft.
     */
    final List<TagKey<Item>> tags;

    public Item(List<TagKey<Item>> tags) { this.tags = tags; }
}
