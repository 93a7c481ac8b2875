/*
 * Subscribes to the event bus to wire the tamable interfaces into entities. It registers
 * attachments according to which interfaces the entity implements, and resizes an entity when its
 * IsBaby attachment changes. It also places breeding, sitting, following, panic and
 * owner-targeting goals relative to the mob's existing goals, and replaces its player-avoid and
 * player-targeting goals with versions that skip tame mobs.
 */
package sxs.api.tamable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.UseRemainder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import sxs.api.attachments.RegisterAttachmentsEvent;
import sxs.api.attachments.UpdateAttachmentEvent;
import sxs.injector.goals.DefineGoalsEvent;
import sxs.injector.goals.Helpers;

@EventBusSubscriber
public class Events {
    /**
     * These keys name the attachments read and written by Tamable, Collarable and Ageable.
     */
    public static final ResourceLocation Tamed = ResourceLocation.fromNamespaceAndPath("tamable_api", "tamed");
    public static final ResourceLocation Sitting = ResourceLocation.fromNamespaceAndPath("tamable_api", "sitting");
    public static final ResourceLocation Owner = ResourceLocation.fromNamespaceAndPath("tamable_api", "owner");
    public static final ResourceLocation Color = ResourceLocation.fromNamespaceAndPath("tamable_api", "color");
    public static final ResourceLocation IsBaby = ResourceLocation.fromNamespaceAndPath("tamable_api", "is_baby");

    @SubscribeEvent
    public static void registerAttachments(RegisterAttachmentsEvent event) {
        // Each group is registered only when the entity implements the matching interface, so one
        // entity can receive several groups.
        if (event.getEntity() instanceof Tamable) {
            event.register(Boolean.class, Tamed, false, true);
            event.register(Boolean.class, Sitting, false, true);
            event.register(EntityReference.class, Owner, () -> null, EntityReference.streamCodec());
        }
        if (event.getEntity() instanceof Collarable) {
            event.register(DyeColor.class, Color, () -> DyeColor.RED, false, true);
        }
        if (event.getEntity() instanceof Ageable) {
            event.register(Boolean.class, IsBaby, false, true);
        }
    }

    @SubscribeEvent
    public static void refreshDimensions(UpdateAttachmentEvent.Post<Boolean> event) {
        // A baby-state change triggers refreshDimensions, so the entity's size follows the IsBaby
        // value.
        if (event.is(IsBaby) && event.getHolder() instanceof LivingEntity livingEntity) {
            livingEntity.refreshDimensions();
        }
    }

    @SubscribeEvent
    public static void defineGoals(DefineGoalsEvent event) {
        if (event.getMob() instanceof Breedable breedable) {
            // Breeding is placed ahead of random strolling.
            event.insertBeforeGoal(new BreedGoal((Mob & Breedable) breedable), goal -> goal instanceof RandomStrollGoal);
        }

        if (event.getMob() instanceof Tamable tamable) {
            SitWhenOrderedToGoal sitWhenOrdered = new SitWhenOrderedToGoal((Mob)tamable);
            // Sitting goes right after the float goal. When no float goal exists, it falls back to
            // priority 1.
            if (!event.insertAfterGoal(sitWhenOrdered, goal -> goal instanceof FloatGoal)) {
                event.addGoal(1, sitWhenOrdered);
            }
            if (tamable instanceof PathfinderMob pathfindingMob) {
                // Existing player-avoid goals are rebuilt as NonTameAvoidEntityGoal.
                event.transformGoal(
                        new NonTameAvoidEntityGoal.Builder().build(event.getMob()),
                        Helpers.getAvoidTarget(Player.class)
                );
                // Panic is placed ahead of sitting, and following the owner ahead of strolling.
                event.insertBeforeGoal(new TamablePanicGoal((PathfinderMob & Tamable) pathfindingMob), goal -> goal == sitWhenOrdered);
                event.insertBeforeGoal(new FollowOwnerGoal((PathfinderMob & Tamable) pathfindingMob), goal -> goal instanceof RandomStrollGoal);
            }

            OwnerHurtTargetGoal ownerHurtTarget = new OwnerHurtTargetGoal((Mob)tamable);
            // The owner-hurt-target goal goes before HurtByTargetGoal, or at priority 1 when that
            // goal is absent. The next line then relies on it being inserted to place
            // OwnerHurtByTargetGoal after it.
            if (!event.insertBeforeGoal(ownerHurtTarget, goal -> goal instanceof HurtByTargetGoal)) {
                event.addGoal(1, ownerHurtTarget);
            }
            event.insertAfterGoal(new OwnerHurtByTargetGoal((Mob)tamable), goal -> goal == ownerHurtTarget);

            // Targeting goals aimed at players are rebuilt as NonTameRandomTargetGoal.
            event.transformTargeting(
                    new NonTameRandomTargetGoal.Builder().build(event.getMob()),
                    Helpers.getNearestTarget(Player.class)
            );
        }
    }

    static void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        // The count is captured before consuming, so the remainder conversion sees the stack size
        // from before use.
        int count = stack.getCount();
        UseRemainder useRemainder = stack.get(DataComponents.USE_REMAINDER);
        stack.consume(1, player);
        if (useRemainder != null) {
            player.setItemInHand(hand, useRemainder.convertIntoRemainder(stack, count, player.hasInfiniteMaterials(), player::handleExtraItemsCreatedOnUse));
        }
    }
}
