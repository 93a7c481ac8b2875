// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

public class ExperienceOrb extends Entity {
    private final int value;

    /**
     * Never merges or moves, unlike the game's orbs.
     */
    public ExperienceOrb(net.minecraft.world.level.Level level, double x, double y, double z, int value) { super(EntityType.EXPERIENCE_ORB, level); snapTo(x, y, z, 0.0F, 0.0F); this.value = value; }
    public int getValue() { return value; }
}
