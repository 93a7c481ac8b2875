package sxs.api.tamable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.PanicGoal;

/**
 * Panics, and meanwhile teleports a mob that is too far from its owner back to it.
 */
public class TamablePanicGoal extends PanicGoal {
    private final Tamable tamable;

    public <M extends PathfinderMob & Tamable> TamablePanicGoal(M mob) {
        super(mob, 1.5);
        this.tamable = mob;
    }

    public void tick() {
        // A sitting or riding mob stays where it is.
        if (!this.tamable.unableToMoveToOwner() && this.tamable.shouldTryTeleportToOwner()) {
            this.tamable.tryToTeleportToOwner();
        }
        super.tick();
    }
}
