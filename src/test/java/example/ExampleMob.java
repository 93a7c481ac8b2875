/*
 * Gives the tamable API a concrete mob: ordinary goals for the injector to rework, age, love and
 * love-cause state in plain fields, and static helpers to spawn, feed and list goals. Main
 * registers the handlers, spawns and feeds two mobs tamed to one player, ticks until a third mob
 * appears or 200 ticks pass, then prints each mob and any experience orb.
 */
package example;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;

import sxs.api.tamable.*;

// A mob as a mod author would write it, helpers for the tests, and a main that does the game's part.
public class ExampleMob extends PathfinderMob implements Tamable, Breedable, Collarable, HasBabyModel {
    /**
     * Adult size is 0.6 by 0.85, and a baby gets half of each, so the tests read a baby width of
     * 0.3.
     */
    public static final EntityType<ExampleMob> TYPE = new EntityType<>(ExampleMob::new, 0.6F, 0.85F);
    public static final Item FOOD = new Item(List.of(ItemTags.create(ResourceLocation.fromNamespaceAndPath("tamable", "examplemob_breeding_food"))));
    private int age, forcedAge, inLoveTime;
    private EntityReference<ServerPlayer> loveCause;

    public ExampleMob(EntityType<ExampleMob> type, Level level) { super(type, level); }

    /**
     * The injector later wraps these in the tamable goals and renumbers them, and the avoid and
     * player-target goals come back as their non-tame versions.
     */
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Player.class, entity -> true, 8.0F, 1.0, 1.2, EntitySelector.NO_CREATIVE_OR_SPECTATOR::test));
        goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
    }

    // No particles are shown, so no forced-age timer runs.
    public void addForcedAge(int forcedAge) { this.forcedAge += forcedAge; }
    /**
     * Writes the field directly, while setBaby goes through setAge.
     */
    public void setAgeD(int age) { this.age = age; }
    public int getAge() { return this.age; }
    public int getForcedAge() { return this.forcedAge; }
    public int getForcedAgeTimer() { return 0; }
    /**
     * -24000 makes a baby and 0 an adult, since isBaby only tests for a negative age.
     */
    public void setBaby(boolean baby) { this.setAge(baby ? -24000 : 0); }
    public boolean isBaby() { return this.age < 0; }
    public void setInLoveTime(int inLoveTime) { this.inLoveTime = inLoveTime; }
    public int getInLoveTime() { return this.inLoveTime; }
    public void setLoveCause(EntityReference<ServerPlayer> loveCause) { this.loveCause = loveCause; }
    /**
     * Looked up by UUID in this mob's level, so it is null when unset or when the player is not in
     * the level.
     */
    public ServerPlayer getLoveCause() { return EntityReference.get(this.loveCause, this.level(), ServerPlayer.class); }

    // Tamed to the owner unless that is null.
    public static ExampleMob spawn(ServerLevel level, Player owner, double x) {
        // Built in a server level, so the Mob constructor registers and injects the goals at once.
        ExampleMob mob = new ExampleMob(TYPE, level);
        mob.snapTo(x, 0.0, 0.0, 0.0F, 0.0F);
        if (owner != null) {
            mob.setOwnerReference(new EntityReference<>(owner));
            mob.setTame(true, true);
        }
        level.addFreshEntity(mob);
        return mob;
    }

    public InteractionResult feed(Player player, ItemStack stack) {
        // Feeding reads the stack from the main hand, and whatever feeding leaves stays there for
        // the tests to check.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return this.breedInteract(player, InteractionHand.MAIN_HAND);
    }

    /**
     * Each entry is the priority glued to the class name, such as 1TamablePanicGoal; with running
     * false every goal is listed, movement goals before target goals.
     */
    public static List<String> goals(Mob mob, boolean running) {
        return Stream.of(mob.goalSelector, mob.targetSelector).flatMap(selector -> selector.getAvailableGoals().stream())
                .filter(goal -> goal.isRunning() || !running).map(goal -> goal.getPriority() + goal.getGoal().getClass().getSimpleName()).toList();
    }

    public static void main(String[] args) {
        // FML registers an @EventBusSubscriber class on the game bus.
        NeoForge.EVENT_BUS.register(Events.class);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        ExampleMob first = spawn(level, player, 3.0), second = spawn(level, player, -3.0);
        // The test with this same setup expects the baby's collar to be orange.
        second.setCollarColor(DyeColor.YELLOW);
        first.feed(player, new ItemStack(FOOD, 1));
        second.feed(player, new ItemStack(FOOD, 1));
        System.out.println("Goals: " + goals(first, false));
        AABB around = first.getBoundingBox().inflate(16.0);
        // Stops at the first tick that finds three mobs within 16 blocks, or after 200 ticks.
        for (int tick = 0; tick < 200 && level.getEntitiesOfClass(ExampleMob.class, around).size() < 3; tick++) level.tick(() -> true);
        for (ExampleMob mob : level.getEntitiesOfClass(ExampleMob.class, around)) {
            System.out.println((mob.isBaby() ? "Baby" : "Parent") + ": owner " + (mob.getOwner() == player ? "the player" : "none") + ", tame " + mob.isTame()
                    + ", collar " + mob.getCollarColor() + ", width " + mob.getBbWidth() + ", age " + mob.getAge() + ", in love " + mob.isInLove());
        }
        level.getEntitiesOfClass(ExperienceOrb.class, around).forEach(orb -> System.out.println("Experience: " + orb.getValue()));
    }
}
