// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    public abstract boolean canUse();
    public boolean canContinueToUse() { return canUse(); }
    public void start() {}
    public void stop() {}
    public void tick() {}
    public EnumSet<Flag> getFlags() { return flags; }
    public void setFlags(EnumSet<Flag> flags) { this.flags.clear(); this.flags.addAll(flags); }
    /**
     * Returns ticks unchanged; Minecraft halves them unless the goal updates every tick.
     */
    protected int adjustedTickDelay(int ticks) { return ticks; }
    protected static ServerLevel getServerLevel(net.minecraft.world.entity.Entity entity) { return (ServerLevel) entity.level(); }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
