/*
 * Exercises the tamable event handlers end to end: attachments, goal injection, feeding, growing
 * up, breeding, collar dyeing, following, defence and panic. Each test instance gets its own
 * server level holding one player, spawns ExampleMobs tamed to that player or not, and advances
 * time by ticking every entity in the level.
 */
package sxs.api.tamable;

import static example.ExampleMob.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import example.ExampleMob;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.*;

class EventsTest {
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load() {
        NeoForge.EVENT_BUS.register(Events.class);
    }

    EventsTest() {
        // With the player in the level, owner references resolve to it.
        level.addFreshEntity(player);
    }

    ExampleMob mob(double x, boolean tame) {
        return spawn(level, tame ? player : null, x);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick(() -> true);
    }

    <T extends Entity> List<T> near(Class<T> type) {
        return level.getEntitiesOfClass(type, player.getBoundingBox().inflate(8));
    }

    @Test
    void attachmentsOnlyForTheInterfaces() {
        // An ExampleMob gets all five attachments, while a player, which implements none of the
        // interfaces, gets none.
        assertTrue(mob(0, true).getAttachments().keySet().containsAll(List.of(Events.Tamed, Events.Sitting, Events.Owner, Events.Color, Events.IsBaby)));
        assertTrue(player.getAttachments().isEmpty());
    }

    @Test
    void goalsInjectedInOrder() {
        // The mob's own goals shift from 0, 1, 2 to 0, 3, 6 and its target goals from 1, 2 to 3,
        // 4, with the injected ones in between.
        assertEquals(List.of("0FloatGoal", "1TamablePanicGoal", "2SitWhenOrderedToGoal", "3NonTameAvoidEntityGoal", "4BreedGoal", "5FollowOwnerGoal", "6RandomStrollGoal",
                "1OwnerHurtTargetGoal", "2OwnerHurtByTargetGoal", "3HurtByTargetGoal", "4NonTameRandomTargetGoal"), goals(mob(0, true), false));
        // Without a FloatGoal or a HurtByTargetGoal, both fall back to priority 1.
        assertEquals(List.of("1TamablePanicGoal", "2SitWhenOrderedToGoal", "1OwnerHurtTargetGoal", "2OwnerHurtByTargetGoal"), goals(new ExampleMob(TYPE, level) {
            protected void registerGoals() {}
        }, false));
        // A failed injection fails the spawn.
        assertThrows(IllegalArgumentException.class, () -> new ExampleMob(TYPE, level) { public net.minecraft.world.entity.ai.navigation.PathNavigation getNavigation() { return null; } });
    }

    @Test
    void feedingATameAdultMakesItFallInLove() {
        ExampleMob mob = mob(0, true), client = new ExampleMob(TYPE, new Level(true));
        ItemStack food = new ItemStack(FOOD, 1), bowl = new ItemStack(new Item(List.of()), 1);
        // The bowl is the use remainder, so after feeding the hand should hold the bowl.
        food.set(DataComponents.USE_REMAINDER, new UseRemainder(bowl));
        assertEquals(SUCCESS_SERVER, mob.feed(player, food));
        assertEquals(List.of(600, player, bowl.getItem()), List.of(mob.getInLoveTime(), mob.getLoveCause(), player.getItemInHand(MAIN_HAND).getItem()));
        // On cooldown, untamed or not fed its food, it passes; on a client it consumes.
        mob.resetLove();
        mob.setAge(6000);
        client.setTame(true, false);
        client.setAge(6000);
        // The four cases are a mob on cooldown, an untamed mob, a bowl instead of food, and the
        // client mob; cases one, two and four share one new stack.
        assertEquals(List.of(PASS, PASS, PASS, CONSUME), List.of(mob.feed(player, food = new ItemStack(FOOD, 1)), mob(0, false).feed(player, food), mob(0, true).feed(player, bowl), client.feed(player, food)));
        // Count 1 shows that neither the passes nor the client's consume shrank it.
        assertEquals(1, food.getCount());
    }

    @Test
    void babiesGrowUpByFeedingAndForcedAge() {
        ExampleMob mob = mob(0, true), other = mob(0, true);
        mob.setAge(-2400);
        // Feeding cuts 2400 by 2400 / 20 / 10 = 12 seconds, or 240 ticks, giving -2160; a baby is
        // half the adult width of 0.6.
        assertEquals(List.of(SUCCESS, -2160, 0.3F), List.of(mob.feed(player, new ItemStack(FOOD, 1)), mob.getAge(), mob.getBbWidth()));
        // Reaching exactly 0 swaps in the forced age.
        mob.ageUp(200);
        // The 240 here is the same 240 ticks that feeding added above.
        assertEquals(List.of(240, false, 0.6F), List.of(mob.getAge(), mob.getAttachments().get(Events.IsBaby), mob.getBbWidth()));
        // A grown rider leaves only a boat without room.
        mob.startRiding(new AbstractBoat(new EntityType<>(AbstractBoat::new, 0.5F, 0.5F), level));
        other.startRiding(new AbstractBoat(new EntityType<>(AbstractBoat::new, 1.375F, 0.5F), level));
        Stream.of(true, false).forEach(baby -> List.of(mob, other).forEach(rider -> rider.setBaby(baby)));
        assertEquals(List.of(false, true), List.of(mob.isPassenger(), other.isPassenger()));
    }

    @Test
    void twoTameMobsInLoveBreedAnOwnedBaby() {
        ExampleMob first = mob(4, true), second = mob(-4, true);
        second.setCollarColor(DyeColor.YELLOW);
        first.feed(player, new ItemStack(FOOD, 1));
        second.feed(player, new ItemStack(FOOD, 1));
        tick(60);
        ExampleMob baby = near(ExampleMob.class).get(2);
        assertEquals(List.of(true, player, true, DyeColor.ORANGE), List.of(baby.isBaby(), baby.getOwner(), baby.isTame(), baby.getCollarColor()));
        assertEquals(List.of(6000, 6000, false, false), List.of(first.getAge(), second.getAge(), first.isInLove(), second.isInLove()));
        assertTrue(near(ExperienceOrb.class).get(0).getValue() <= 7);
    }

    @Test
    void breedingSpawnListenersAndMobLoot() {
        ExampleMob first = mob(0, true), second = mob(0, true), replacement = new ExampleMob(TYPE, level);
        level.getGameRules().getRule(GameRules.RULE_DOMOBLOOT).set(false, null);
        Consumer<BreedingSpawnEvent> swap = event -> event.setChild(replacement), cancel = event -> event.setCanceled(true);
        NeoForge.EVENT_BUS.addListener(swap);
        first.spawnChildFromBreeding(level, second);
        NeoForge.EVENT_BUS.unregister(swap);
        assertTrue(replacement.isAlive() && replacement.isBaby() && near(ExperienceOrb.class).isEmpty());
        // A cancelled spawn spawns nothing but still sets the cooldown.
        NeoForge.EVENT_BUS.addListener(cancel);
        first.spawnChildFromBreeding(level, second = mob(0, true));
        NeoForge.EVENT_BUS.unregister(cancel);
        // Four mobs: the first parent, the old and new second parents, and the replacement, with
        // no new baby.
        assertEquals(List.of(4, 6000), List.of(near(ExampleMob.class).size(), second.getAge()));
    }

    @Test
    void dyeingTheCollarUsesADyeOfAnotherColour() {
        ExampleMob mob = mob(0, true);
        DyeItem blue = new DyeItem(DyeColor.BLUE);
        ItemStack dyes = new ItemStack(blue, 2);
        assertEquals(List.of(SUCCESS, PASS), List.of(mob.collarInteract(player, dyes, blue), mob.collarInteract(player, dyes, blue)));
        assertEquals(List.of(DyeColor.BLUE, 1), List.of(mob.getCollarColor(), dyes.getCount()));
    }

    @Test
    void followsAndTeleportsToItsOwnerUnlessSitting() {
        // The walker at 11 is past the follow start of 10 but inside 12 blocks, the jumper at 20
        // is beyond the teleport range, and the sitter at 30 sits.
        ExampleMob walker = mob(11, true), jumper = mob(-20, true), sitter = mob(30, true);
        sitter.setOrderedToSit(true);
        tick(1);
        // A teleport lands at most 3 blocks off in x and 3 in z, a squared distance of at most 18,
        // which is below 19.
        assertTrue(jumper.distanceToSqr(player) < 19);
        while (goals(walker, true).contains("5FollowOwnerGoal")) tick(1);
        // The walker halts at 2.0, the follow stop distance from the player at the origin.
        assertEquals(List.of(2.0, 30.0, List.of("2SitWhenOrderedToGoal")), List.of(walker.getX(), sitter.getX(), goals(sitter, true)));
    }

    @Test
    void avoidsAndTargetsPlayersOnlyWhileUntame() {
        ExampleMob untame = mob(3, false), tame = mob(-3, true);
        tick(1);
        assertEquals(List.of(true, false), Stream.of(untame, tame).map(mob -> goals(mob, true).contains("3NonTameAvoidEntityGoal")).toList());
        tick(100);
        assertTrue(untame.getTarget() == player && tame.getTarget() == null);
    }

    @Test
    void defendsItsOwnerOnceForEachHit() {
        ExampleMob mob = mob(0, true), victim = mob(20, false), attacker = mob(-20, false);
        tick(1);
        // The player has ticked once, so this hit is stamped 1, which differs from the goal's
        // initial 0.
        player.setLastHurtMob(victim);
        tick(1);
        assertSame(victim, mob.getTarget());
        mob.setTarget(null);
        // Stamped 2 and compared with the hurt-by goal's own timestamp, still 0.
        player.setLastHurtByMob(attacker);
        tick(1);
        assertSame(attacker, mob.getTarget());
        mob.setTarget(null);
        tick(1);
        // With no new hit, both timestamps match those seen at the last starts.
        assertNull(mob.getTarget());
    }

    @Test
    void panicsAndTeleportsToItsOwner() {
        ExampleMob mob = mob(20, true);
        // Hurt at 20 blocks, it panics and the panic tick teleports it.
        mob.setLastHurtByMob(player);
        tick(1);
        assertTrue(goals(mob, true).contains("1TamablePanicGoal") && mob.distanceToSqr(player) < 19);
    }
}
