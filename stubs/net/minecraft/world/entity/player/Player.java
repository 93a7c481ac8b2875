// Stand-in for Minecraft's Player, with no inventory.
package net.minecraft.world.entity.player;

public abstract class Player extends net.minecraft.world.entity.LivingEntity {
    protected Player(net.minecraft.world.level.Level level) { super(net.minecraft.world.entity.EntityType.PLAYER, level); }
    /**
     * Discards the stack; Minecraft stores or drops it.
     */
    public void handleExtraItemsCreatedOnUse(net.minecraft.world.item.ItemStack stack) {}
}
