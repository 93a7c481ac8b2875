// Stand-in for Minecraft's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions DEFAULT = new TargetingConditions();
    private double range = -1.0;
    private Selector selector;

    public static TargetingConditions forNonCombat() { return new TargetingConditions(); }
    public TargetingConditions ignoreLineOfSight() { return this; }
    public TargetingConditions range(double range) { this.range = range; return this; }
    public TargetingConditions selector(Selector selector) { this.selector = selector; return this; }

    /**
     * Never checks line of sight, so ignoreLineOfSight changes nothing; Minecraft tests sight
     * unless that call was made.
     */
    public boolean test(ServerLevel level, LivingEntity tester, LivingEntity target) { return target != tester && target.isAlive() && (range < 0 || tester.distanceToSqr(target) <= range * range) && (selector == null || selector.test(target, level)); }

    public interface Selector {
        boolean test(LivingEntity target, ServerLevel level);
    }
}
