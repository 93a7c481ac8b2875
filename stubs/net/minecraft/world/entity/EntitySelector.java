// Stand-in for Minecraft's EntitySelector; there are no creative or spectator players.
package net.minecraft.world.entity;

public class EntitySelector {
    public static final java.util.function.Predicate<Entity> NO_CREATIVE_OR_SPECTATOR = entity -> true;
}
