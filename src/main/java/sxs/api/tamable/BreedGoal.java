/*
 * Moves an in-love mob toward the nearest mate of its breeding class and breeds once both are
 * close and enough ticks have passed. canUse picks and caches the partner. tick then steers and
 * counts loveTime, and stop clears both.
 */
package sxs.api.tamable;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class BreedGoal extends Goal {
    /**
     * The search reaches 8 blocks and ignores line of sight, so partners behind walls still count.
     */
    private static final TargetingConditions PARTNER_TARGETING = TargetingConditions.forNonCombat().range(8.0).ignoreLineOfSight();
    private final Class<? extends Mob> partnerClass;
    protected final ServerLevel level;
    protected final Breedable breedable;
    protected final Mob mob;
    @Nullable
    protected Mob partner;
    private int loveTime;
    private final double speedModifier;

    public <M extends Mob & Breedable> BreedGoal(M mob) {
        this.breedable = mob;
        this.mob = mob;
        this.level = getServerLevel(mob);
        this.partnerClass = mob.getBreedingClass();
        this.speedModifier = mob.breedSpeed();
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean canUse() {
        if (!this.breedable.isInLove()) {
            return false;
        } else {
            // The partner cached here is what canContinueToUse and tick read, and they assume it
            // is non-null.
            this.partner = this.getFreePartner();

            return this.partner != null;

        }
    }

    public boolean canContinueToUse() {
        // The goal ends when the partner dies or leaves love, or once 60 love ticks have passed.
        return this.partner.isAlive() && this.partner instanceof Breedable partner && partner.isInLove() && this.loveTime < 60;
    }

    public void stop() {
        this.partner = null;
        this.loveTime = 0;
    }

    public void tick() {
        this.mob.getLookControl().setLookAt(this.partner, 10.0F, this.mob.getMaxHeadXRot());
        this.mob.getNavigation().moveTo(this.partner, this.speedModifier);
        ++this.loveTime;
        // Breeding needs both the waited ticks and a squared distance under 9, which is within 3
        // blocks.
        if (this.loveTime >= this.adjustedTickDelay(60) && this.mob.distanceToSqr(this.partner) < 9.0) {
            this.breed();
        }

    }

    @Nullable
    private Mob getFreePartner() {
        List<? extends Mob> list = this.level.getNearbyEntities(this.partnerClass, PARTNER_TARGETING, this.mob, this.mob.getBoundingBox().inflate(8.0));
        double distance = Double.MAX_VALUE;
        Mob closest = null;

        for(Mob candidate : list) {
            if (candidate instanceof Breedable partner) {
                // Squared distances are compared, and the nearest candidate that canMate accepts
                // wins.
                if (this.breedable.canMate(partner) && this.mob.distanceToSqr(candidate) < distance) {
                    closest = candidate;
                    distance = this.mob.distanceToSqr(candidate);
                }
            }
        }

        return closest;
    }

    protected void breed() {
        if (partner instanceof Breedable partner)
            this.breedable.spawnChildFromBreeding(this.level, partner);
    }
}
