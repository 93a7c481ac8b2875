// Stand-in for the maker's goal-injector mod.
package sxs.injector.goals;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class Helpers {
    public static Predicate<Goal> getAvoidTarget(Class<?> type) { return goal -> goal instanceof AvoidEntityGoal<?> avoid && avoid.getArgument("avoidClass", Optional.empty()) == type; }
    public static Predicate<Goal> getNearestTarget(Class<?> type) { return goal -> goal instanceof NearestAttackableTargetGoal<?> nearest && nearest.getArgument("targetType", Optional.empty()) == type; }
}
