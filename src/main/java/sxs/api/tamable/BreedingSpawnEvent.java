/*
 * Cancellable event posted before a bred child is added to the level. It carries both parents, the
 * player who caused the love, and a child that listeners can replace.
 */
package sxs.api.tamable;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class BreedingSpawnEvent extends Event implements ICancellableEvent {
    private final Breedable parentA;
    private final Breedable parentB;
    private final Player causedByPlayer;
    @Nullable
    private Ageable child;

    public BreedingSpawnEvent(Breedable parentA, Breedable parentB, @Nullable Ageable proposedChild) {
        // The player credited is parent A's love cause, falling back to parent B's. Both can be
        // null.
        Player player = parentA.getLoveCause();
        if (player == null) {
            player = parentB.getLoveCause();
        }
        this.parentA = parentA;
        this.parentB = parentB;
        this.causedByPlayer = player;
        this.child = proposedChild;
    }

    public Breedable getParentA() {
        return parentA;
    }

    public Breedable getParentB() {
        return parentB;
    }

    @Nullable
    public Player getCausedByPlayer() {
        return causedByPlayer;
    }

    @Nullable
    public Ageable getChild() {
        return child;
    }

    public void setChild(@Nullable Ageable child) {
        this.child = child;
    }
}
