/*
 * Stops navigation when a tame mob is ordered to sit, and holds the jump and move flags until the
 * order is lifted, so other goals using those flags wait.
 */
package sxs.api.tamable;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Holds a tame mob in place while it is ordered to sit.
 */
public class SitWhenOrderedToGoal extends Goal {
    private final Tamable tamable;
    private final Mob mob;

    public SitWhenOrderedToGoal(Mob mob) {
        this.tamable = (Tamable) mob;
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    public boolean canUse() {
        return this.tamable.isTame() && this.tamable.isOrderedToSit();
    }

    /**
     * Untaming alone does not end it.
     */
    public boolean canContinueToUse() {
        return this.tamable.isOrderedToSit();
    }

    public void start() {
        this.mob.getNavigation().stop();
    }
}
