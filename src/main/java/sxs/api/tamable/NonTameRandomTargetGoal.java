/*
 * Limits the game's nearest-attackable-target search to mobs that are not tame, and builds the
 * function that replaces another goal with one of these. The builder copies the target class,
 * random interval and the sight and reach flags from any goal exposing GoalArguments into a new
 * goal for the same mob.
 */
package sxs.api.tamable;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

import sxs.injector.goals.GoalArguments;

/**
 * A nearest-target goal that does nothing once the mob is tame.
 */
public class NonTameRandomTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private final Tamable tamable;

    public <M extends Mob & Tamable> NonTameRandomTargetGoal(M mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach) {
        // A null predicate puts no extra filter on candidate targets.
        super(mob, targetType, randomInterval, mustSee, mustReach, null);
        tamable = mob;
    }

    @Override
    public boolean canUse() {
        // Tame is checked first, so a tame mob skips the random roll and the target search in
        // super.canUse.
        return !tamable.isTame() && super.canUse();
    }

    public static class Builder {
        // Maps a goal that exposes GoalArguments to its replacement, else to null.
        public Function<Goal, Goal> build(Mob mob) {
            return goal -> {
                if (goal instanceof GoalArguments arguments) {
                    return new NonTameRandomTargetGoal<>(
                            (Mob & Tamable) mob,
                            (Class<LivingEntity>) arguments.getArgument("targetType", Optional.empty()),
                            arguments.getArgument("randomInterval", Optional.empty()),
                            arguments.getArgument("mustSee", Optional.empty()),
                            arguments.getArgument("mustReach", Optional.empty())
                    );
                }
                return null;
            };
        }
    }
}
