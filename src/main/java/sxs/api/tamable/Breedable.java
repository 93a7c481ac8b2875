/*
 * Adds feeding, love and offspring creation to Ageable entities. breedInteract uses food to start
 * love in adults or speed up babies. BreedGoal pairs mobs that are in love through canMate, then
 * spawnChildFromBreeding builds the child, copies tameness and collar colour, and posts a
 * cancellable BreedingSpawnEvent. After that, finalizeSpawnChildFromBreeding gives both parents a
 * cooldown.
 */
package sxs.api.tamable;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;

public interface Breedable extends Ageable {
    default double breedSpeed() {
        return 0.6f;
    }

    default Class<? extends Mob> getBreedingClass() {
        // By default the partner search looks only for this entity's exact runtime class.
        return (Class<? extends Mob>) this.getClass();
    }

    default boolean isBreedingFood(ItemStack stack) {
        // Animal subclasses are excluded. Others match the item tag "tamable:<lowercased simple
        // class name>_breeding_food", so a class MyPet uses tamable:mypet_breeding_food.
        return !(this instanceof Animal) && stack.is(ItemTags.create(ResourceLocation.fromNamespaceAndPath("tamable", this.getClass().getSimpleName().toLowerCase()+"_breeding_food")));
    }

    default InteractionResult breedInteract(Player player, InteractionHand hand) {
        // A tamable entity that is not tame ignores feeding entirely.
        if (this instanceof Tamable tamable && !tamable.isTame()) {
            return InteractionResult.PASS;
        } else {
            ItemStack stack = player.getItemInHand(hand);
            if (this.isBreedingFood(stack)) {
                int age = this.getAge();
                // Only an adult at exactly age 0 that is not already in love can be bred, and only
                // on the server. A positive age is a breeding cooldown.
                if (player instanceof ServerPlayer && age == 0 && this.canFallInLove()) {
                    Events.usePlayerItem(player, hand, stack);
                    this.setInLove(player);
                    this.playEatingSound();
                    return InteractionResult.SUCCESS_SERVER;
                }

                if (this.isBaby()) {
                    Events.usePlayerItem(player, hand, stack);
                    // The remaining baby time (-age) sets how many seconds of growth one feeding
                    // gives, and forced=true records that growth.
                    this.ageUp(AgeableMob.getSpeedUpSecondsWhenFeeding(-age), true);
                    this.playEatingSound();
                    return InteractionResult.SUCCESS;
                }

                // On the client, food is reported as consumed without any other effect.
                if (this.level().isClientSide) {
                    return InteractionResult.CONSUME;
                }
            }

            return InteractionResult.PASS;
        }
    }

    default void playEatingSound() {}

    default boolean canFallInLove() {
        return !this.isInLove();
    }

    default void setInLove(Player player) {
        // Love lasts 600 ticks. Only a server player is recorded as the love cause, and entity
        // event 18 is broadcast.
        this.setInLoveTime(600);
        if (player instanceof ServerPlayer serverPlayer) {
            this.setLoveCause(new EntityReference<>(serverPlayer));
        }

        this.level().broadcastEntityEvent((Entity)this, (byte)18);
    }

    void setInLoveTime(int inLoveTime);

    int getInLoveTime();

    void setLoveCause(EntityReference<ServerPlayer> loveCause);

    ServerPlayer getLoveCause();

    default boolean isInLove() {
        return this.getInLoveTime()> 0;
    }

    default void resetLove() {
        this.setInLoveTime(0);
    }

    default boolean canMate(Breedable mob) {
        if (mob == this) return false;
        // Partners must share the exact class; a subclass does not match.
        if (mob.getClass() != this.getClass()) return false;
        return this.isInLove() && mob.isInLove();
    }

    default void spawnChildFromBreeding(ServerLevel level, Breedable otherParent) {
        Ageable offspring = this.getBreedOffspring(level, otherParent);
        // The child inherits the owner and tame state only from this parent, and only when this
        // parent is tame.
        if (offspring instanceof Tamable tamableOffspring && this instanceof Tamable tamable) {
            if (tamable.isTame()) {
                tamableOffspring.setOwnerReference(tamable.getOwnerReference());
                tamableOffspring.setTame(true, true);
            }
        }

        if (offspring instanceof Collarable collarableOffspring && this instanceof Collarable collarable) {
            DyeColor color = collarable.getCollarColor();
            if (otherParent instanceof Collarable collarableOther) {
                // When both parents have collars, the child's colour is the mix of the two.
                // Otherwise it takes this parent's colour.
                collarableOffspring.setCollarColor(DyeColor.getMixedColor(level, color, collarableOther.getCollarColor()));
            } else {
                collarableOffspring.setCollarColor(color);
            }
        }
        BreedingSpawnEvent event = new BreedingSpawnEvent(this, otherParent, offspring);
        boolean cancelled = NeoForge.EVENT_BUS.post(event).isCanceled();
        // Listeners may replace the child or set it to null, so the event's value is used from
        // here on.
        offspring = event.getChild();

        if (cancelled) {
            // A cancelled birth still uses up both parents' love and applies the 6000-tick
            // cooldown.
            this.setAge(6000);
            otherParent.setAge(6000);
            this.resetLove();
            otherParent.resetLove();
            return;
        }

        if (offspring != null) {
            offspring.setBaby(true);
            Entity self = (Entity) this;
            ((Entity) offspring).snapTo(self.getX(), self.getY(), self.getZ(), 0.0F, 0.0F);
            // The child is marked a baby and placed at this parent's position before finalize runs
            // and before it is added to the level.
            this.finalizeSpawnChildFromBreeding(level, otherParent, offspring);
            level.addFreshEntityWithPassengers((Entity) offspring);
        }
    }

    Level level();

    /**
     * A positive age of 6000 blocks breedInteract's age==0 check until the entity has aged back
     * down.
     */
    default void finalizeSpawnChildFromBreeding(ServerLevel level, Breedable otherParent, @Nullable Ageable child) {
        this.setAge(6000);
        otherParent.setAge(6000);
        this.resetLove();
        otherParent.resetLove();

        level.broadcastEntityEvent((Entity) this, (byte)18);
        if (level.getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) {
            // nextInt(7)+1 gives an experience orb worth 1 to 7, and the orb spawns only when the
            // mob-loot game rule is on.
            level.addFreshEntity(new ExperienceOrb(level, ((Entity)this).getX(), ((Entity)this).getY(), ((Entity)this).getZ(), ((Entity) this).getRandom().nextInt(7) + 1));
        }
    }
}
