package com.galtato.smallbeds.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * The block placed above a half bed with a job. Its JOB state picks the villager POI it counts
 * as.
 */
public class JobSiteBlock extends Block {
    public static final EnumProperty<HalfBedJob> JOB = EnumProperty.create("job", HalfBedJob.class);

    public JobSiteBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(JOB);
    }
}
