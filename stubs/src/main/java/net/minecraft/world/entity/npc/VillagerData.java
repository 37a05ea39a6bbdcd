// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.npc;

/**
 * Holds only the profession; Minecraft's also holds type and level.
 */
public record VillagerData(VillagerProfession getProfession) {
    public VillagerData setProfession(VillagerProfession profession) { return new VillagerData(profession); }
}
