package sxs.api.tamable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import sxs.api.attachments.Attachments;

/**
 * Default methods keep the tame state, owner and sitting order in attachments and cast this to
 * Mob, so implementers must be mobs.
 */
public interface Tamable {
    default boolean isTame() {
        return Attachments.orElse(this, Events.Tamed, false);
    }

    // Taming has no side effects to apply here.
    default void setTame(boolean tame, boolean applyTamingSideEffects) {
        Attachments.set(this, Events.Tamed, tame);
    }

    default EntityReference<LivingEntity> getOwnerReference() {
        return Attachments.orElse(this, Events.Owner, null);
    }

    default void setOwnerReference(EntityReference<LivingEntity> owner) {
        Attachments.set(this, Events.Owner, owner);
    }

    default LivingEntity getOwner() {
        return EntityReference.get(this.getOwnerReference(), ((Entity) this).level(), LivingEntity.class);
    }

    default boolean isOrderedToSit() {
        return Attachments.orElse(this, Events.Sitting, false);
    }

    default void setOrderedToSit(boolean orderedToSit) {
        Attachments.set(this, Events.Sitting, orderedToSit);
    }

    default boolean unableToMoveToOwner() {
        return this.isOrderedToSit() || ((Entity) this).isPassenger();
    }

    default boolean shouldFollowOwner() {
        return true;
    }

    default boolean shouldTryTeleportToOwner() {
        // 144 is 12 squared.
        LivingEntity owner = this.getOwner();
        return owner != null && ((Entity) this).distanceToSqr(owner) >= 144.0;
    }

    default void tryToTeleportToOwner() {
        LivingEntity owner = this.getOwner();
        Mob mob = (Mob) this;
        if (owner != null) {
            // A spot two or three blocks from the owner, on a random side.
            int x = mob.getRandom().nextInt(-3, 4), z = mob.getRandom().nextInt(2, 4) * (mob.getRandom().nextBoolean() ? 1 : -1);
            mob.snapTo(owner.getX() + x, owner.getY(), owner.getZ() + z, 0.0F, 0.0F);
            mob.getNavigation().stop();
        }
    }

    default double followOwnerSpeed() {
        return 1.0;
    }

    default float followOwnerStart() {
        return 10.0F;
    }

    default float followOwnerStop() {
        return 2.0F;
    }
}
