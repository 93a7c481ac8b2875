// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

public class DataComponents {
    /**
     * Unregistered and without codecs, unlike the game's component.
     */
    public static final DataComponentType<net.minecraft.world.item.component.UseRemainder> USE_REMAINDER = new DataComponentType<>() {};
}
