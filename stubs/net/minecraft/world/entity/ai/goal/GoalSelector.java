// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.Predicate;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public Set<WrappedGoal> getAvailableGoals() { return new LinkedHashSet<>(goals); }
    public void removeAllGoals(Predicate<Goal> filter) { goals.removeIf(wrapped -> filter.test(wrapped.getGoal())); }

    public void addGoal(int priority, Goal goal) {
        int index = 0;
        while (index < goals.size() && goals.get(index).getPriority() <= priority) index++;
        goals.add(index, new WrappedGoal(priority, goal));
    }

    public void tick() {
        goals.stream().filter(wrapped -> wrapped.isRunning() && !wrapped.getGoal().canContinueToUse()).forEach(WrappedGoal::stop);
        for (WrappedGoal wrapped : goals) {
            List<WrappedGoal> holders = goals.stream().filter(other -> other.isRunning() && !Collections.disjoint(other.getGoal().getFlags(), wrapped.getGoal().getFlags())).toList();
            // Stops lower-priority holders of a shared flag without asking whether they can be
            // interrupted, which Minecraft checks.
            if (!wrapped.isRunning() && holders.stream().allMatch(other -> other.getPriority() > wrapped.getPriority()) && wrapped.getGoal().canUse()) {
                holders.forEach(WrappedGoal::stop);
                wrapped.start();
            }
        }
        goals.stream().filter(WrappedGoal::isRunning).forEach(wrapped -> wrapped.getGoal().tick());
    }
}
