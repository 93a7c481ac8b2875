// Stand-in for Minecraft's AgeableMob.
package net.minecraft.world.entity;

/**
 * Only the feeding formula; the game's class is an entity.
 */
public abstract class AgeableMob {
    public static int getSpeedUpSecondsWhenFeeding(int ticksUntilAdult) { return ticksUntilAdult / 20 / 10; }
}
