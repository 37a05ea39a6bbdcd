// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final PoiManager poiManager = new PoiManager();
    // The stand-in's network: the block entity packets sent to clients.
    public final List<ClientboundBlockEntityDataPacket> sentPackets = new ArrayList<>();

    public ServerLevel(ResourceKey<Level> dimension) { super(dimension, false); }
    public PoiManager getPoiManager() { return poiManager; }

    @Override
    protected void onBlockStateChange(BlockPos pos, BlockState old, BlockState state) {
        Optional<Holder<PoiType>> oldPoi = PoiTypes.forState(old);
        Optional<Holder<PoiType>> newPoi = PoiTypes.forState(state);
        if (!oldPoi.equals(newPoi)) {
            oldPoi.ifPresent(poi -> poiManager.remove(pos));
            newPoi.ifPresent(poi -> poiManager.add(pos, poi));
        }
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState state, int flags) {
        BlockEntity blockEntity = getBlockEntity(pos);
        ClientboundBlockEntityDataPacket packet = blockEntity == null ? null : blockEntity.getUpdatePacket();
        if (packet != null) sentPackets.add(packet);
    }

    /**
     * Empty here, while Minecraft sends the event to clients.
     */
    public void broadcastEntityEvent(Entity entity, byte event) { }

    public void tick() {
        for (BlockEntity blockEntity : getBlockEntities()) {
            BlockState state = blockEntity.getBlockState();
            if (state.getBlock() instanceof EntityBlock block) {
                BlockEntityTicker ticker = block.getTicker(this, state, (BlockEntityType) blockEntity.getType());
                if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
        List.copyOf(entities).forEach(Entity::tick);
    }
}
