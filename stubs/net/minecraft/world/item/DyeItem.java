// Stand-in for Minecraft's DyeItem.
package net.minecraft.world.item;

public class DyeItem extends Item {
    private final DyeColor dyeColor;

    public DyeItem(DyeColor dyeColor) { super(java.util.List.of()); this.dyeColor = dyeColor; }
    public DyeColor getDyeColor() { return dyeColor; }
}
