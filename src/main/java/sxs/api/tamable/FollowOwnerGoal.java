/*
 * Makes a tamed mob walk after its owner once it strays beyond a start distance, and stop within a
 * smaller stop distance. While it follows, water costs nothing to path through; stop puts the old
 * cost back. When the tamable asks for it, the mob tries to teleport to the owner instead of
 * walking.
 */
package sxs.api.tamable;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.PathType;

public class FollowOwnerGoal extends Goal {
    private final Tamable tamable;
    private final Mob mob;
    private LivingEntity owner;
    private final double speedModifier;
    private final PathNavigation navigation;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    private float oldWaterCost;

    public <M extends Mob & Tamable> FollowOwnerGoal(M mob) {
        this.tamable = mob;
        this.mob = mob;
        this.speedModifier = mob.followOwnerSpeed();
        this.navigation = mob.getNavigation();
        this.startDistance = mob.followOwnerStart();
        this.stopDistance = mob.followOwnerStop();
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        // The navigation is assigned before this check, so a mob without navigation fails
        // construction here.
        if (this.navigation == null) {
            throw new IllegalArgumentException("FollowOwnerGoal can not be used without a path navigation");
        }
    }

    public boolean canUse() {
        LivingEntity owner = this.tamable.getOwner();
        if (owner == null) {
            return false;
        } else if (this.tamable.unableToMoveToOwner()) {
            return false;
        } else if (this.mob.distanceToSqr(owner) < this.startDistance * this.startDistance) {
            return false;
        } else {

            this.owner = owner;
            return this.tamable.shouldFollowOwner();
        }
    }

    public boolean canContinueToUse() {
        if (!this.navigation.isDone() && !this.tamable.unableToMoveToOwner()) {
            // The goal stops at or within stopDistance, or once the path finishes.
            if (this.mob.distanceToSqr(this.owner) <= this.stopDistance * this.stopDistance) {
                return false;
            } else {
                return this.tamable.shouldFollowOwner();
            }

        } else {
            return false;
        }
    }

    public void start() {
        this.timeToRecalcPath = 0;
        // The previous water cost is saved here because stop restores it after following ends.
        this.oldWaterCost = this.mob.getPathfindingMalus(PathType.WATER);
        this.mob.setPathfindingMalus(PathType.WATER, 0.0F);
    }

    public void stop() {
        this.owner = null;
        this.navigation.stop();
        this.mob.setPathfindingMalus(PathType.WATER, this.oldWaterCost);
    }

    public void tick() {
        boolean shouldTeleport = tamable.shouldTryTeleportToOwner();
        // The mob does not look at the owner while teleporting is wanted.
        if (!shouldTeleport) this.mob.getLookControl().setLookAt(this.owner, 10.0F, this.mob.getMaxHeadXRot());
        // Paths are recalculated, or a teleport is attempted, once every adjusted 10 ticks instead
        // of every tick.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.adjustedTickDelay(10);
            if (shouldTeleport) this.tamable.tryToTeleportToOwner();
            else this.navigation.moveTo(this.owner, this.speedModifier);
        }
    }
}
