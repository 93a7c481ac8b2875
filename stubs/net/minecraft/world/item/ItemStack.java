// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;

@SuppressWarnings("unchecked")
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    /**
     * Gives the raw item, null for EMPTY; Minecraft returns air for any empty stack.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return count <= 0; }
    public boolean is(TagKey<Item> tag) { return item != null && item.tags.contains(tag); }
    public void consume(int amount, LivingEntity entity) { if (entity == null || !entity.hasInfiniteMaterials()) count -= amount; }
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }
}
