/*
 * Gives entities a signed age counter where negative ticks mean a baby and zero or above means an
 * adult. Implementors store the raw value through setAgeD and getAge. setAge wraps that storage,
 * and when the value crosses zero it updates the IsBaby attachment and runs ageBoundaryReached.
 * ageUp converts seconds of growth into ticks on top of this.
 */
package sxs.api.tamable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.AbstractBoat;

import sxs.api.attachments.AttachmentHolder;

public interface Ageable {
    default Ageable getBreedOffspring(ServerLevel level, Ageable otherParent) {
        EntityType<?> type = ((Entity) this).getType();
        // Makes a fresh entity of this entity's own type with the BREEDING spawn reason, and
        // yields null when the result is not Ageable.
        return type.create(level, EntitySpawnReason.BREEDING) instanceof Ageable offspring ? offspring : null;
    }

    default boolean canBreed() {
        return false;
    }

    void addForcedAge(int forcedAge);

    void setAgeD(int age);

    int getAge();

    /**
     * Each second adds 20 ticks, and the total is capped at 0 so growth never pushes an entity
     * past adulthood. For example, age -2400 with 60 seconds gives -1200. When forced, the delta
     * actually applied is recorded through addForcedAge.
     */
    default void ageUp(int seconds, boolean forced) {
        int age = getAge();
        int original = age;
        age += seconds * 20;
        if (age > 0) {
            age = 0;
        }

        setAge(age);
        if (forced) {
            addForcedAge(age - original);
        }
        // Once the entity reaches exactly 0, its age is replaced with the forced age.
        if (getAge() == 0) setAge(getForcedAge());
    }

    default void ageUp(int seconds) {
        ageUp(seconds, false);
    }

    default void setAge(int newAge) {
        int currentAge = getAge();
        setAgeD(newAge);
        // Only a sign change counts as a boundary. For example, -1 to 0 fires, while 0 to 6000
        // does not.
        if (currentAge < 0 && newAge >= 0 || currentAge >= 0 && newAge < 0) {
            ((AttachmentHolder) this).setAttachmentValue(Events.IsBaby, newAge < 0);
            this.ageBoundaryReached();
        }
    }

    default void ageBoundaryReached() {
        Entity entity = (Entity)this;
        // A newly grown adult leaves a boat that no longer has room for it.
        if (!this.isBaby() && entity.isPassenger()) {
            if (entity.getVehicle() instanceof AbstractBoat boat) {
                if (!boat.hasEnoughSpaceFor(entity)) {
                    entity.stopRiding();
                }
            }
        }
    }

    int getForcedAge();

    int getForcedAgeTimer();

    void setBaby(boolean baby);

    boolean isBaby();
}
