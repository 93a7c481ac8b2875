// Stand-in for Minecraft's AvoidEntityGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal implements sxs.injector.goals.GoalArguments {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier, sprintSpeedModifier;
    protected final float maxDist;
    protected final Class<T> avoidClass;
    protected final Predicate<LivingEntity> avoidPredicate, predicateOnAvoidEntity;
    protected T toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
        this.mob = mob; this.avoidClass = avoidClass; this.avoidPredicate = avoidPredicate; this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier; this.sprintSpeedModifier = sprintSpeedModifier; this.predicateOnAvoidEntity = predicateOnAvoidEntity;
        setFlags(java.util.EnumSet.of(Flag.MOVE));
    }

    public boolean canUse() {
        TargetingConditions conditions = TargetingConditions.forNonCombat().range(maxDist).selector((target, level) -> avoidPredicate.test(target) && predicateOnAvoidEntity.test(target));
        toAvoid = getServerLevel(mob).getNearestEntity(avoidClass, conditions, mob, mob.getX(), mob.getY(), mob.getZ(), mob.getBoundingBox().inflate(maxDist));
        return toAvoid != null;
    }

    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }

    /**
     * Walks at walking speed straight to the point mirrored through the mob and never sprints;
     * Minecraft paths to a random spot away from the threat and sprints once within seven blocks.
     */
    public void start() { mob.getNavigation().moveTo(2 * mob.getX() - toAvoid.getX(), mob.getY(), 2 * mob.getZ() - toAvoid.getZ(), walkSpeedModifier); }
}
