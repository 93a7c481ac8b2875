// Stand-in for Minecraft's WrappedGoal.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean isRunning;

    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    public int getPriority() { return priority; }
    public Goal getGoal() { return goal; }
    public boolean isRunning() { return isRunning; }
    /**
     * Unlike Minecraft, start and stop here act even when already in that state.
     */
    public void start() { isRunning = true; goal.start(); }
    public void stop() { isRunning = false; goal.stop(); }
}
