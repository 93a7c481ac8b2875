// Stand-in for Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal implements sxs.injector.goals.GoalArguments {
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected final TargetingConditions targetConditions;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, TargetingConditions.Selector selector) {
        super(mob, mustSee, mustReach);
        this.targetType = targetType; this.randomInterval = randomInterval;
        // Range is fixed at 16 and mustSee is ignored; Minecraft uses combat conditions over the
        // mob's follow range.
        this.targetConditions = TargetingConditions.forNonCombat().range(16.0).selector(selector);
    }

    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
        target = getServerLevel(mob).getNearestEntity(targetType, targetConditions, mob, mob.getX(), mob.getY(), mob.getZ(), mob.getBoundingBox().inflate(16.0));
        return target != null;
    }

    public void start() { mob.setTarget(target); }
}
