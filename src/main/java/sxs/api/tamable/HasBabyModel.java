/*
 * Marks an entity as having a distinct baby model, which is true by default.
 */
package sxs.api.tamable;

public interface HasBabyModel {
    default boolean hasBabyModel() {
        return true;
    }
}
