// Stand-in for Minecraft's LookControl; looking changes nothing.
package net.minecraft.world.entity.ai.control;

public class LookControl {
    public void setLookAt(net.minecraft.world.entity.Entity entity, float deltaYaw, float deltaPitch) {}
}
