// Stand-in for the maker's goal-injector mod.
package sxs.injector.goals;

import java.util.List;
import java.util.function.*;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.*;

public class DefineGoalsEvent extends net.neoforged.bus.api.Event {
    private final Mob mob;

    public DefineGoalsEvent(Mob mob) { this.mob = mob; }
    public Mob getMob() { return mob; }
    public void addGoal(int priority, Goal goal) { (goal.getFlags().contains(Goal.Flag.TARGET) ? mob.targetSelector : mob.goalSelector).addGoal(priority, goal); }
    public boolean insertBeforeGoal(Goal goal, Predicate<Goal> anchor) { return insert(goal, anchor, 0); }
    public boolean insertAfterGoal(Goal goal, Predicate<Goal> anchor) { return insert(goal, anchor, 1); }
    public void transformGoal(Function<Goal, Goal> transform, Predicate<Goal> filter) { rebuild(mob.goalSelector, transform, filter, Integer.MAX_VALUE); }
    public void transformTargeting(Function<Goal, Goal> transform, Predicate<Goal> filter) { rebuild(mob.targetSelector, transform, filter, Integer.MAX_VALUE); }

    private boolean insert(Goal goal, Predicate<Goal> anchor, int offset) {
        for (GoalSelector selector : List.of(mob.goalSelector, mob.targetSelector)) {
            for (WrappedGoal wrapped : selector.getAvailableGoals()) {
                if (anchor.test(wrapped.getGoal())) {
                    rebuild(selector, any -> null, any -> false, wrapped.getPriority() + offset);
                    selector.addGoal(wrapped.getPriority() + offset, goal);
                    return true;
                }
            }
        }
        return false;
    }

    // Goals from the given priority on move down by one; a matching goal is replaced, unless by null.
    private static void rebuild(GoalSelector selector, Function<Goal, Goal> transform, Predicate<Goal> filter, int from) {
        List<WrappedGoal> goals = List.copyOf(selector.getAvailableGoals());
        selector.removeAllGoals(any -> true);
        for (WrappedGoal wrapped : goals) {
            Goal replacement = filter.test(wrapped.getGoal()) ? transform.apply(wrapped.getGoal()) : null;
            selector.addGoal(wrapped.getPriority() + (wrapped.getPriority() >= from ? 1 : 0), replacement != null ? replacement : wrapped.getGoal());
        }
    }
}
