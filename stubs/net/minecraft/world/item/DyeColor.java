// Stand-in for Minecraft's DyeColor; red and yellow craft orange.
package net.minecraft.world.item;

import java.util.EnumSet;

public enum DyeColor {
    RED, YELLOW, BLUE, ORANGE;

    public static DyeColor getMixedColor(net.minecraft.server.level.ServerLevel level, DyeColor first, DyeColor second) {
        return EnumSet.of(first, second).equals(EnumSet.of(RED, YELLOW)) ? ORANGE : level.getRandom().nextBoolean() ? first : second;
    }
}
