/*
 * Client render hooks for villagers sleeping in a half bed. The Pre handler pushes a pose, nudges
 * the model toward the bed's head and halves its size. The Post handler pops that pose. Both run
 * the same test, so the push and pop stay paired.
 */
package com.galtato.smallbeds.client;

import com.galtato.smallbeds.block.HalfBedBlock;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLivingEvent;

/**
 * Client-side pose tweak for villagers sleeping on a half bed.
 *
 * Shifts the villager model toward the bed's head and renders it at half size.
 */
@EventBusSubscriber(modid = "smallbeds", value = Dist.CLIENT)
public class SleepRenderHandler {

    private static final float SLEEP_SCALE = 0.5f;
    /**
     * The shift in blocks along the head direction. For example, a head facing NORTH (step 0,0,-1)
     * moves the model by z -0.3.
     */
    private static final double PILLOW_TUCK = 0.3;

    private static boolean sleepingOnHalfBed(LivingEntity entity) {
        if (!(entity instanceof Villager) || !entity.isSleeping()) {
            return false;
        }
        // A sleeping villager with no sleeping position is treated as not on a half bed.
        BlockPos pos = entity.getSleepingPos().orElse(null);
        return pos != null
                && entity.level().getBlockState(pos).getBlock() instanceof HalfBedBlock;
    }

    @SubscribeEvent
    public static void onRenderPre(RenderLivingEvent.Pre<?, ?> event) {
        LivingEntity entity = event.getEntity();
        if (!sleepingOnHalfBed(entity)) {
            return;
        }
        PoseStack poseStack = event.getPoseStack();
        // This pose is popped only in onRenderPost.
        poseStack.pushPose();

        Direction head = entity.getBedOrientation();
        if (head != null) {
            poseStack.translate(head.getStepX() * PILLOW_TUCK, 0, head.getStepZ() * PILLOW_TUCK);
        }
        // The scale comes after the translate, so the 0.3 tuck stays in full-block units and is
        // not halved.
        poseStack.scale(SLEEP_SCALE, SLEEP_SCALE, SLEEP_SCALE);
    }

    @SubscribeEvent
    public static void onRenderPost(RenderLivingEvent.Post<?, ?> event) {
        // This repeats the Pre test so a pop happens only where a push did.
        if (sleepingOnHalfBed(event.getEntity())) {
            event.getPoseStack().popPose();
        }
    }
}
