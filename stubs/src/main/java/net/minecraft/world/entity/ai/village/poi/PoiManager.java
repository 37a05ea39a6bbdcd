// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;

public class PoiManager {
    private final Map<BlockPos, Holder<PoiType>> types = new LinkedHashMap<>();
    private final Map<BlockPos, Integer> freeTickets = new LinkedHashMap<>();

    public void add(BlockPos pos, Holder<PoiType> type) {
        types.put(pos, type);
        freeTickets.put(pos, type.value().maxTickets());
    }

    public void remove(BlockPos pos) {
        types.remove(pos);
        freeTickets.remove(pos);
    }

    public boolean exists(BlockPos pos, Predicate<Holder<PoiType>> typeTest) {
        Holder<PoiType> type = types.get(pos);
        return type != null && typeTest.test(type);
    }

    public Optional<BlockPos> take(Predicate<Holder<PoiType>> typeTest, BiPredicate<Holder<PoiType>, BlockPos> posTest, BlockPos centre, int distance) {
        Optional<BlockPos> found = types.keySet().stream()
                .filter(pos -> freeTickets.get(pos) > 0 && pos.distSqr(centre) <= (double) distance * distance)
                .filter(pos -> typeTest.test(types.get(pos)) && posTest.test(types.get(pos), pos))
                .min(Comparator.comparingDouble(pos -> pos.distSqr(centre)));
        found.ifPresent(pos -> freeTickets.merge(pos, -1, Integer::sum));
        return found;
    }
}
