// Stand-in for Minecraft's RandomStrollGoal; it never strolls.
package net.minecraft.world.entity.ai.goal;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(net.minecraft.world.entity.PathfinderMob mob, double speedModifier) { setFlags(java.util.EnumSet.of(Flag.MOVE)); }
    public boolean canUse() { return false; }
}
