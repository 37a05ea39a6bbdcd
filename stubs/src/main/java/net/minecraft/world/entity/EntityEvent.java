// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

public class EntityEvent {
    public static final byte VILLAGER_HAPPY = 14;
}
