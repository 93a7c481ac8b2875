// Stand-in for Minecraft's HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

public class HurtByTargetGoal extends TargetGoal {
    /**
     * Ignores toIgnoreDamage; Minecraft skips attackers of those classes.
     */
    public HurtByTargetGoal(net.minecraft.world.entity.PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob, true); }
    public boolean canUse() { return mob.getLastHurtByMob() != null && mob.getTarget() == null; }
    public void start() { mob.setTarget(mob.getLastHurtByMob()); }
}
