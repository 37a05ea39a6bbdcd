package com.galtato.smallbeds.client;

import com.galtato.smallbeds.block.HalfBedBlock;
import com.galtato.smallbeds.block.JobSiteBlock;
import com.galtato.smallbeds.blockentity.HalfBedBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BannerRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Block entity renderer for the half beds.
 *
 * Draws the job block as a small block model on the bed when a job site block is above it, and
 * draws the banner's patterns lying flat across the whole connected region of half beds. The
 * banner is drawn only by the region's lowest-x-then-z half, so it shows once.
 */
public class HalfBedPatternRenderer implements BlockEntityRenderer<HalfBedBlockEntity> {
    /**
     * This is the height above the bed's block position at which the banner lies.
     */
    private static final float PATTERN_HEIGHT = 0.565f;
    private final ModelPart flag;
    
    public HalfBedPatternRenderer(BlockEntityRendererProvider.Context context) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("flag",
            CubeListBuilder.create().texOffs(0, 0).addBox(-10.0F, 0.0F, -2.0F, 20.0F, 40.0F, 1.0F), PartPose.ZERO);
        // The flag is baked once per renderer and used again for every bed.
        this.flag = LayerDefinition.create(mesh, 64, 64).bakeRoot().getChild("flag");
    }
    
    @Override
    public AABB getRenderBoundingBox(HalfBedBlockEntity blockEntity) {
        // Render when EITHER a banner OR a job block is set.
        if (blockEntity.getBanner().isEmpty() && blockEntity.getJobBlock().isEmpty()) {
            return BlockEntityRenderer.super.getRenderBoundingBox(blockEntity);
        }
        // The banner can stretch several blocks past the anchor, so the box is widened by 8 blocks
        // each way to keep it from being culled while the anchor is off screen.
        return new AABB(blockEntity.getBlockPos()).inflate(8.0D, 1.0D, 8.0D);
    }
    
    @Override
    public void render(HalfBedBlockEntity bedEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        if (bedEntity.getLevel() == null) {
            return;
        }

        renderJobIcon(bedEntity, poseStack, bufferSource, packedLight, packedOverlay);

        ItemStack banner = bedEntity.getBanner();
        if (banner.isEmpty()) {
            return;
        }

        // Only the lowest-x-then-z half of the connected region draws the banner, so it shows
        // once across the bed.
        List<BlockPos> region = HalfBedBlockEntity.connectedRegion(bedEntity.getLevel(), bedEntity.getBlockPos());
        if (region.isEmpty()) {
            return;
        }
        
        BlockPos self = bedEntity.getBlockPos();
        
        // Do bounds and ownership in one pass over the region.
        // minX/minZ/maxX/maxZ are the region bounds; `anchor` tracks the lowest-x-then-z cell encountered.
        int minX = Integer.MAX_VALUE;
        int minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxZ = Integer.MIN_VALUE;
        // The search starts from the first cell. For a non-empty region, that is this bed itself.
        BlockPos anchor = region.get(0);
        for (BlockPos pos : region) {
            minX = Math.min(minX, pos.getX()); minZ = Math.min(minZ, pos.getZ());
            maxX = Math.max(maxX, pos.getX()); maxZ = Math.max(maxZ, pos.getZ());
            if (pos.getX() < anchor.getX() || (pos.getX() == anchor.getX() && pos.getZ() < anchor.getZ())) {
                anchor = pos; // new candidate: lowest x then z
            }
        }
        
        // Every half bed in the region works this out, and only the anchor goes on to draw.
        if (!self.equals(anchor)) {
            return;
        }
        
        BannerPatternLayers patterns = bedEntity.getCachedPatterns();
        if (patterns == null) {
            // Read once; later frames use the cached patterns.
            patterns = banner.getOrDefault(DataComponents.BANNER_PATTERNS, BannerPatternLayers.EMPTY);
            bedEntity.setCachedPatterns(patterns);
        }
        
        DyeColor base = banner.getItem() instanceof BannerItem bannerItem ? bannerItem.getColor() : DyeColor.WHITE;
        
        // Sizes are counted in cells, inclusive. For example, x from 10 to 12 gives a width of 3.
        float width = maxX - minX + 1;
        float depth = maxZ - minZ + 1;
        
        // Orient the flag by the anchor bed's facing and scale it to the region's span.
        BlockState anchorState = bedEntity.getLevel().getBlockState(anchor);
        Direction facing = anchorState.getBlock() instanceof HalfBedBlock
            ? anchorState.getValue(BedBlock.FACING) : Direction.NORTH;
        boolean sideways = facing.getAxis() == Direction.Axis.X;
        float flagWidthBlocks = sideways ? depth : width;
        float flagLengthBlocks = sideways ? width : depth;
        
        poseStack.pushPose();
        // This moves to the centre of the region's bounds, relative to this block. With minX 10,
        // width 3 and self x 10, it moves 1.5 blocks along x.
        poseStack.translate(minX - self.getX() + width / 2.0,
            PATTERN_HEIGHT, minZ - self.getZ() + depth / 2.0);
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0f - facing.toYRot()));
        // Tilting 90 degrees about X lays the upright banner flat on the bed.
        poseStack.mulPose(Axis.XP.rotationDegrees(90.0f));
        // The flag box is 20x40 pixels, which is 1.25x2.5 blocks. Dividing by those sizes
        // stretches it to span the region.
        poseStack.scale(flagWidthBlocks / 1.25f, flagLengthBlocks / 2.5f, 1.0f);
        // The flag runs from 0 to 2.5 along its length, so this shift of half its length centres
        // it on the region.
        poseStack.translate(0.0, -1.25, 0.0);
        
        BannerRenderer.renderPatterns(poseStack, bufferSource, packedLight, packedOverlay, this.flag, ModelBakery.BANNER_BASE, true, base, patterns);
        poseStack.popPose();
    }

    // Render the stored job block as a scaled block model on the bed, oriented by the bed's facing.
    private static void renderJobIcon(HalfBedBlockEntity bedEntity, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStack jobStack = bedEntity.getJobBlock();
        // Only block items can be drawn, since the block's default state is what gets rendered.
        if (jobStack.isEmpty() || !(jobStack.getItem() instanceof BlockItem blockItem)) {
            return;
        }
        // Only drawn while a job site block sits directly above this bed.
        if (!(bedEntity.getLevel().getBlockState(bedEntity.getBlockPos().above()).getBlock() instanceof JobSiteBlock)) {
            return;
        }
        BlockState state = bedEntity.getBlockState();
        // A block other than a half bed falls back to NORTH, so the icon still gets a valid
        // facing.
        Direction facing = state.getBlock() instanceof HalfBedBlock ? state.getValue(BedBlock.FACING) : Direction.NORTH;
        Direction foot = facing.getOpposite();

        poseStack.pushPose();
        // Rest on the bed's surface, shifted 0.2 toward the foot end.
        poseStack.translate(0.5 + foot.getStepX() * 0.2, 0.56625, 0.5 + foot.getStepZ() * 0.2);
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - facing.toYRot()));
        poseStack.scale(0.35F, 0.35F, 0.35F);
        // After scaling, the block model's own origin is moved back so the icon is centred on the
        // offset point.
        poseStack.translate(-0.5, 0.0, -0.5);
        Minecraft.getInstance().getBlockRenderer().renderSingleBlock(
            blockItem.getBlock().defaultBlockState(), poseStack, bufferSource, packedLight, packedOverlay);
        poseStack.popPose();
    }
}
