// Stand-in for Minecraft's Mob; goals are registered in a server level only.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {
    // Public, as the goal injector's access widening makes them.
    public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level instanceof net.minecraft.server.level.ServerLevel) {
            registerGoals();
            net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new sxs.injector.goals.DefineGoalsEvent(this));
        }
    }

    protected void registerGoals() {}
    /**
     * Runs full goal updates every tick, unlike the game, which does them only every other tick.
     */
    public void tick() { super.tick(); targetSelector.tick(); goalSelector.tick(); navigation.tick(); }
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return new LookControl(); }
    public int getMaxHeadXRot() { return 40; }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    /**
     * Defaults to 8 for every type, unlike the game's per-type malus.
     */
    public float getPathfindingMalus(PathType type) { return pathfindingMalus.getOrDefault(type, 8.0F); }
    public void setPathfindingMalus(PathType type, float malus) { pathfindingMalus.put(type, malus); }
}
