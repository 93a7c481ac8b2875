package sxs.api.tamable;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Targets whatever the owner last hurt, once for each new hit, while tame and not sitting.
 */
public class OwnerHurtTargetGoal extends TargetGoal {
    private final Tamable tamable;
    private int timestamp;

    public OwnerHurtTargetGoal(Mob mob) {
        super(mob, false);
        this.tamable = (Tamable) mob;
        this.setFlags(EnumSet.of(Flag.TARGET));
    }

    public boolean canUse() {
        LivingEntity owner = this.tamable.getOwner();
        if (!this.tamable.isTame() || this.tamable.isOrderedToSit() || owner == null) {
            return false;
        }
        // A hit is new when its timestamp differs from the one seen at the last start.
        return this.ownerTimestamp(owner) != this.timestamp && this.canAttack(this.ownerTarget(owner), TargetingConditions.DEFAULT);
    }

    public void start() {
        LivingEntity owner = this.tamable.getOwner();
        this.mob.setTarget(this.ownerTarget(owner));
        this.timestamp = this.ownerTimestamp(owner);
    }

    protected LivingEntity ownerTarget(LivingEntity owner) {
        return owner.getLastHurtMob();
    }

    protected int ownerTimestamp(LivingEntity owner) {
        return owner.getLastHurtMobTimestamp();
    }
}
