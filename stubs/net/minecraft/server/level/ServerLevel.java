// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    private final GameRules gameRules = new GameRules();

    public ServerLevel() { super(false); }
    /**
     * Only ticks each entity, ignoring hasTimeLeft, unlike the game's level, which also runs time,
     * weather and chunks.
     */
    public void tick(BooleanSupplier hasTimeLeft) { List.copyOf(entities).forEach(Entity::tick); }
    public GameRules getGameRules() { return gameRules; }
    public void addFreshEntityWithPassengers(Entity entity) { addFreshEntity(entity); }

    public <T extends LivingEntity> List<T> getNearbyEntities(Class<T> type, TargetingConditions conditions, LivingEntity tester, AABB box) {
        return getEntitiesOfClass(type, box).stream().filter(entity -> conditions.test(this, tester, entity)).toList();
    }

    public <T extends LivingEntity> T getNearestEntity(Class<? extends T> type, TargetingConditions conditions, LivingEntity tester, double x, double y, double z, AABB box) {
        return getNearbyEntities(type, conditions, tester, box).stream().min(Comparator.comparingDouble(entity -> entity.distanceToSqr(x, y, z))).orElse(null);
    }
}
