/*
 * An avoid-entity goal that runs only while its mob is untamed. The Builder produces a function
 * that rebuilds an existing avoid goal as this goal. It reads the original goal's constructor
 * values through GoalArguments and passes the builder's own optional values alongside.
 */
package sxs.api.tamable;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;

import sxs.injector.goals.GoalArguments;

public class NonTameAvoidEntityGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
    private final Tamable tamable;

    public <M extends PathfinderMob & Tamable> NonTameAvoidEntityGoal(M mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
        super(mob, avoidClass, avoidPredicate, maxDist, walkSpeedModifier, sprintSpeedModifier, predicateOnAvoidEntity);
        tamable = mob;
    }

    public <M extends PathfinderMob & Tamable> NonTameAvoidEntityGoal(M mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
        // The primary avoid filter defaults to accepting every entity.
        this(mob, avoidClass, t -> true, maxDist, walkSpeedModifier, sprintSpeedModifier, predicateOnAvoidEntity);
    }

    public <M extends PathfinderMob & Tamable> NonTameAvoidEntityGoal(M mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        // The secondary filter defaults to skipping creative and spectator entities.
        this(mob, avoidClass, t -> true, maxDist, walkSpeedModifier, sprintSpeedModifier, EntitySelector.NO_CREATIVE_OR_SPECTATOR::test);
    }

    @Override
    public boolean canUse() {
        // A tame mob never starts avoiding.
        return !tamable.isTame() && super.canUse();
    }

    /**
     * Every setting starts empty. An unset setting passes Optional.empty to the argument lookup in
     * build.
     */
    public static class Builder {
        private Optional<Class<?>> avoidClass = Optional.empty();
        private Optional<Predicate<LivingEntity>> avoidPredicate = Optional.empty();
        private Optional<Float> maxDist = Optional.empty();
        private Optional<Double> walkSpeedModifier = Optional.empty();
        private Optional<Double> sprintSpeedModifier = Optional.empty();
        private Optional<Predicate<LivingEntity>> predicateOnAvoidEntity = Optional.empty();

        public Builder avoid(Class<?> type) {
            // A null type leaves the setting empty instead of failing.
            avoidClass = Optional.ofNullable(type);
            return this;
        }

        public Builder filter(Predicate<LivingEntity> filter) {
            avoidPredicate = Optional.of(filter);
            return this;
        }

        public Builder distance(float dist) {
            maxDist = Optional.of(dist);
            return this;
        }

        public Builder walkingSpeed(double speed) {
            walkSpeedModifier = Optional.of(speed);
            return this;
        }

        public Builder sprintingSpeed(double speed) {
            sprintSpeedModifier = Optional.of(speed);
            return this;
        }

        public Builder secondaryFilter(Predicate<LivingEntity> filter) {
            predicateOnAvoidEntity = Optional.of(filter);
            return this;
        }

        /**
         * The returned function converts a goal only when the mob is a PathfinderMob and the goal
         * exposes GoalArguments. Each value is looked up by its parameter name on that goal.
         */
        public Function<Goal, Goal> build(Mob mob) {
            return goal -> {
                if (mob instanceof PathfinderMob pathfindingMob && goal instanceof GoalArguments arguments) {
                    return new NonTameAvoidEntityGoal<>(
                            (PathfinderMob & Tamable) pathfindingMob,
                            (Class<LivingEntity>) arguments.getArgument("avoidClass", avoidClass),
                            arguments.getArgument("avoidPredicate", avoidPredicate),
                            arguments.getFloatArgument("maxDist", maxDist),
                            arguments.getDoubleArgument("walkSpeedModifier", walkSpeedModifier),
                            arguments.getDoubleArgument("sprintSpeedModifier", sprintSpeedModifier),
                            arguments.getArgument("predicateOnAvoidEntity", predicateOnAvoidEntity)
                    );
                }
                // Goals that cannot be converted map to null.
                return null;
            };
        }
    }
}
