package com.galtato.smallbeds.mixin;

import com.galtato.smallbeds.block.HalfBedBlock;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Renders villagers sleeping in a {@link HalfBedBlock} at half size, shifted
 * toward the pillow end of the bed.
 */
@Mixin(LivingEntityRenderer.class)
public class LivingEntityRendererMixin {

	private static final float SLEEP_SCALE = 0.5F;
	private static final double PILLOW_TUCK = 0.3D;

	/**
	 * Only a Villager for which isSleeping holds, and whose bed position exists and
	 * holds a HalfBedBlock, counts; anything else renders unchanged.
	 */
	private static boolean smallbeds$sleepingOnHalfBed(LivingEntity entity) {
		if (!(entity instanceof Villager) || !entity.isSleeping()) {
			return false;
		}
		BlockPos bed = entity.getSleepingPos().orElse(null);
		return bed != null && entity.level().getBlockState(bed).getBlock() instanceof HalfBedBlock;
	}

	@Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
			at = @At("HEAD"))
	private void smallbeds$pushSleepShrink(LivingEntity entity, float entityYaw, float partialTick,
			PoseStack poseStack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
		if (!smallbeds$sleepingOnHalfBed(entity)) {
			return;
		}
		// The pop at TAIL repeats this check, and the two must agree within one render call or the
		// pose stack stays unbalanced.
		poseStack.pushPose();
		// Shift toward the pillow along the bed's direction, then shrink.
		// Without a bed direction the shift is skipped and the model only shrinks.
		Direction head = entity.getBedOrientation();
		if (head != null) {
			// Translating before scaling keeps the offset unhalved: a direction with steps (1, 0)
			// moves the model 0.3 along x.
			poseStack.translate(head.getStepX() * PILLOW_TUCK, 0.0D, head.getStepZ() * PILLOW_TUCK);
		}
		poseStack.scale(SLEEP_SCALE, SLEEP_SCALE, SLEEP_SCALE);
	}

	@Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
			at = @At("TAIL"))
	private void smallbeds$popSleepShrink(LivingEntity entity, float entityYaw, float partialTick,
			PoseStack poseStack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
		if (smallbeds$sleepingOnHalfBed(entity)) {
			poseStack.popPose();
		}
	}
}
