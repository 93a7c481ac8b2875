// Stand-in for Minecraft's TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    private final boolean mustReach;

    public TargetGoal(Mob mob, boolean mustSee) { this(mob, mustSee, false); }
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { this.mob = mob; this.mustSee = mustSee; this.mustReach = mustReach; setFlags(java.util.EnumSet.of(Flag.TARGET)); }
    /**
     * Only aliveness is checked; Minecraft also drops targets beyond follow range or unseen too
     * long.
     */
    public boolean canContinueToUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }
    public void stop() { mob.setTarget(null); }
    protected boolean canAttack(LivingEntity target, TargetingConditions conditions) { return target != null && conditions.test(getServerLevel(mob), mob, target); }
}
