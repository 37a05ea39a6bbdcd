// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.village.poi;

public record PoiType(int maxTickets) { }
