package com.galtato.smallbeds.mixin;

import com.galtato.smallbeds.block.HalfBedBlock;

import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Renders villagers sleeping in a {@link HalfBedBlock} at half size, shifted
 * toward the pillow end of the bed.
 */
@Mixin(class_922.class)
public class LivingEntityRendererMixin {

	private static final float SLEEP_SCALE = 0.5F;
	private static final double PILLOW_TUCK = 0.3D;

	/**
	 * Only a class_1646 entity for which method_6113 holds, and whose bed position exists and
	 * holds a HalfBedBlock, counts; anything else renders unchanged.
	 */
	private static boolean smallbeds$sleepingOnHalfBed(class_1309 entity) {
		if (!(entity instanceof class_1646) || !entity.method_6113()) {
			return false;
		}
		class_2338 bed = entity.method_18398().orElse(null);
		return bed != null && entity.method_37908().method_8320(bed).method_26204() instanceof HalfBedBlock;
	}

	@Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
			at = @At("HEAD"))
	private void smallbeds$pushSleepShrink(class_1309 entity, float entityYaw, float partialTick,
			class_4587 poseStack, class_4597 buffer, int packedLight, CallbackInfo ci) {
		if (!smallbeds$sleepingOnHalfBed(entity)) {
			return;
		}
		// The pop at TAIL repeats this check, and the two must agree within one render call or the
		// pose stack stays unbalanced.
		poseStack.method_22903();
		// Shift toward the pillow along the bed's direction, then shrink.
		// Without a bed direction the shift is skipped and the model only shrinks.
		class_2350 head = entity.method_18401();
		if (head != null) {
			// Translating before scaling keeps the offset unhalved: a direction with steps (1, 0)
			// moves the model 0.3 along x.
			poseStack.method_22904(head.method_10148() * PILLOW_TUCK, 0.0D, head.method_10165() * PILLOW_TUCK);
		}
		poseStack.method_22905(SLEEP_SCALE, SLEEP_SCALE, SLEEP_SCALE);
	}

	@Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
			at = @At("TAIL"))
	private void smallbeds$popSleepShrink(class_1309 entity, float entityYaw, float partialTick,
			class_4587 poseStack, class_4597 buffer, int packedLight, CallbackInfo ci) {
		if (smallbeds$sleepingOnHalfBed(entity)) {
			poseStack.method_22909();
		}
	}
}
