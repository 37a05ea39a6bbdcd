// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.npc;

import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    private final Brain brain = new Brain();
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE);
    private boolean baby;

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    public Brain getBrain() { return brain; }
    /**
     * Does nothing, unlike Minecraft, which rebuilds the brain.
     */
    public void refreshBrain(ServerLevel level) { }
    public VillagerData getVillagerData() { return villagerData; }
    public void setVillagerData(VillagerData villagerData) { this.villagerData = villagerData; }
    public boolean isBaby() { return baby; }
    public void setBaby(boolean baby) { this.baby = baby; }

    @Override
    public void tick() {
        // Claims a home straight from tick; Minecraft does it through brain behaviours.
        if (level() instanceof ServerLevel server && brain.getMemory(MemoryModuleType.HOME).isEmpty()) {
            server.getPoiManager().take(poi -> poi.is(PoiTypes.HOME), (poi, pos) -> true, blockPosition(), 48)
                    .ifPresent(pos -> brain.setMemory(MemoryModuleType.HOME, GlobalPos.of(server.dimension(), pos)));
        }
    }
}
