// Stand-in for Minecraft's FloatGoal; there is no water.
package net.minecraft.world.entity.ai.goal;

public class FloatGoal extends Goal {
    public FloatGoal(net.minecraft.world.entity.Mob mob) { setFlags(java.util.EnumSet.of(Flag.JUMP)); }
    public boolean canUse() { return false; }
}
