// Stand-in for Minecraft's PanicGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public PanicGoal(PathfinderMob mob, double speedModifier) { this.mob = mob; this.speedModifier = speedModifier; setFlags(java.util.EnumSet.of(Flag.MOVE)); }
    /**
     * Only being hurt by a mob counts here; Minecraft also panics when burning or freezing.
     */
    public boolean canUse() { return mob.getLastHurtByMob() != null; }
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    public void start() { mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextInt(-5, 6), mob.getY(), mob.getZ() + mob.getRandom().nextInt(-5, 6), speedModifier); }
}
