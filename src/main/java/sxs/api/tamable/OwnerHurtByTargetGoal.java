package sxs.api.tamable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Targets whatever last hurt the owner, once for each new hit, while tame and not sitting.
 */
public class OwnerHurtByTargetGoal extends OwnerHurtTargetGoal {
    public OwnerHurtByTargetGoal(Mob mob) {
        super(mob);
    }

    protected LivingEntity ownerTarget(LivingEntity owner) {
        return owner.getLastHurtByMob();
    }

    protected int ownerTimestamp(LivingEntity owner) {
        return owner.getLastHurtByMobTimestamp();
    }
}
