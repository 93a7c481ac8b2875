// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

public class GameRules {
    public static final Key<BooleanValue> RULE_DOMOBLOOT = new Key<>();
    private final BooleanValue doMobLoot = new BooleanValue();

    /**
     * Ignores the key, so every key shares one value, unlike Minecraft's per-rule values.
     */
    public BooleanValue getRule(Key<BooleanValue> key) { return doMobLoot; }
    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).value; }

    public static final class Key<T> {}

    public static class BooleanValue {
        private boolean value = true;

        public void set(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; }
    }
}
