// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.npc;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.village.poi.*;

/**
 * Only name and held job site; Minecraft's record adds acquirable job sites, requested items,
 * secondary blocks and a work sound.
 */
public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite) {
    public static final VillagerProfession NONE = register("none", null);
    public static final VillagerProfession FARMER = register("farmer", PoiTypes.FARMER);
    public static final VillagerProfession LIBRARIAN = register("librarian", PoiTypes.LIBRARIAN);

    static {
        for (String job : List.of("armorer", "butcher", "cartographer", "cleric", "fisherman", "fletcher", "leatherworker", "mason",
                "shepherd", "toolsmith", "weaponsmith")) {
            register(job, ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace(job)));
        }
        register("nitwit", null);
    }

    private static VillagerProfession register(String name, ResourceKey<PoiType> jobSite) {
        return BuiltInRegistries.VILLAGER_PROFESSION.register(ResourceLocation.withDefaultNamespace(name),
                new VillagerProfession(name, poi -> jobSite != null && poi.is(jobSite)));
    }
}
