// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.npc;

public final class VillagerData {
    private final VillagerProfession profession;

    public VillagerData(VillagerProfession profession) { this.profession = profession; }
    public VillagerProfession getProfession() { return profession; }
    public VillagerData setProfession(VillagerProfession profession) { return new VillagerData(profession); }
}
