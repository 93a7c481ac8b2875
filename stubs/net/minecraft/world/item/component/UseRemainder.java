// Stand-in for Minecraft's UseRemainder; no extra items are made.
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStack;

public record UseRemainder(ItemStack convertInto) {
    /**
     * Ignores count, which Minecraft compares with the stack's count before making a remainder.
     */
    public ItemStack convertIntoRemainder(ItemStack stack, int count, boolean hasInfiniteMaterials, OnExtraCreated onExtraCreated) {
        return hasInfiniteMaterials || !stack.isEmpty() ? stack : new ItemStack(convertInto.getItem(), convertInto.getCount());
    }

    public interface OnExtraCreated {
        void apply(ItemStack stack);
    }
}
