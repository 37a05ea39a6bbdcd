/*
 * Renders a level into a recording buffer to check half beds on the client: neighbour tints, one
 * flat region banner, a small job block, half-size sleeping villagers and the creative tab
 * listings.
 */
package com.galtato.smallbeds.client;

import static com.galtato.smallbeds.TestLevels.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galtato.smallbeds.init.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final ServerLevel level = newLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    private BlockPos placeBed(BlockPos at, DyeColor color) {
        level.setBlock(at, ModBlocks.HALF_BEDS.get(color).get().defaultBlockState(), 3);
        return at;
    }

    private List<MultiBufferSource.Vertex> render(AABB view, RenderType type) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        LevelRenderer.renderLevel(level, view, buffers);
        // Gives an empty list when nothing used that render type, so a test can assert that
        // nothing was drawn.
        return buffers.vertices.getOrDefault(type, List.of());
    }

    // Each box or cube is 8 vertices, corner 0 the lowest and corner 7 the highest; axis 0 is x.
    private static List<Double> centreAndSize(List<MultiBufferSource.Vertex> vertices, int box, int... axes) {
        return Arrays.stream(axes).boxed().flatMap(axis -> {
            float low = vertices.get(box * 8).position().get(axis), high = vertices.get(box * 8 + 7).position().get(axis);
            // The centre is (low + high) / 2 and the size is high − low, both rounded to four
            // places: low 0.525 and high 0.875 give 0.7 and 0.35, and if rotation puts corner 7
            // below corner 0 the size comes out negative.
            return Stream.of(Math.round((low + high) * 5000) / 1e4, Math.round((high - low) * 1e4) / 1e4);
        }).toList();
    }

    @Test
    void tintsOneToFourTakeTheNeighbouringBedsColourElseTheBedsOwn() {
        placeBed(pos.relative(Direction.NORTH), DyeColor.BLUE);
        placeBed(pos.relative(Direction.EAST), DyeColor.GREEN);
        BlockColors colors = Minecraft.getInstance().getBlockColors();
        BlockState red = level.getBlockState(placeBed(pos, DyeColor.RED));
        int own = DyeColor.RED.getTextureDiffuseColor();
        // With blue to the north and green to the east, tint 1 gives blue and tint 2 gives green;
        // tints 3 and 4 find no bed, 0 and 5 lie outside one to four, and a null level or position
        // also gives red.
        assertEquals(List.of(own, DyeColor.BLUE.getTextureDiffuseColor(), DyeColor.GREEN.getTextureDiffuseColor(), own, own, own, own, own),
                Stream.concat(Stream.of(0, 1, 2, 3, 4, 5).map(tint -> colors.getColor(red, level, pos, tint)),
                        Stream.of(colors.getColor(red, null, pos, 1), colors.getColor(red, level, null, 1))).toList());
    }

    @Test
    void regionBannerIsDrawnOnceFlatOverTheRegionFromItsCornerBedInItsColours() {
        placeBed(pos, DyeColor.WHITE);
        BlockPos far = placeBed(placeBed(pos.relative(Direction.EAST), DyeColor.WHITE).relative(Direction.SOUTH), DyeColor.WHITE);
        ItemStack banner = new ItemStack(Items.BLUE_BANNER);
        banner.set(DataComponents.BANNER_PATTERNS, new BannerPatternLayers(List.of(
                new BannerPatternLayers.Layer(ResourceLocation.withDefaultNamespace("cross"), DyeColor.RED))));
        // Three beds form an L inside a two-by-two square, and the blue banner with a red cross is
        // applied at the far corner.
        rightClick(player(level, banner), far, Direction.UP);
        // The view holds only a bed that does not draw the banner.
        List<MultiBufferSource.Vertex> flag = render(new AABB(far), RenderType.entitySolid(ModelBakery.BANNER_BASE));
        // The 16 vertices make two boxes, the base and then the cross layer, each tinted by its
        // dye at corner 7.
        assertEquals(List.of(DyeColor.BLUE.getTextureDiffuseColor(), DyeColor.RED.getTextureDiffuseColor()),
                List.of(flag.get(7).color(), flag.get(15).color()));
        assertEquals(16, flag.size());
        // An x and z centre of 1.0 with size 2.0 spans the whole square, including the corner with
        // no bed; the y size of -0.0625 is one pixel thick and negative because corner 7 lies
        // below corner 0.
        assertEquals(List.of(1.0, 2.0, 64.6588, -0.0625, 1.0, 2.0), centreAndSize(flag, 0, 0, 1, 2));
        assertEquals(RenderType.cutout(), ItemBlockRenderTypes.getChunkRenderType(level.getBlockState(pos)));
    }

    @Test
    void jobBlockIsDrawnSmallTowardTheFootOnlyWhileTheSiteStands() {
        rightClick(player(level, new ItemStack(Items.LECTERN)), placeBed(pos, DyeColor.WHITE), Direction.UP);
        // Only z is checked: the centre of 0.7 lies past the block middle at 0.5, and the box is
        // 0.35 deep.
        assertEquals(List.of(0.7, 0.35), centreAndSize(render(new AABB(pos), RenderType.solid()), 0, 2));
        level.setBlock(pos.above(), Blocks.AIR.defaultBlockState(), 3);
        // Once the job-site block is gone, the bed draws no solid box.
        assertEquals(List.of(), render(new AABB(pos), RenderType.solid()));
    }

    @Test
    void villagerAsleepOnAHalfBedIsDrawnHalfSizeTowardTheHeadAndOthersUnchanged() {
        level.setBlock(pos, ModBlocks.HALF_BEDS.get(DyeColor.RED).get().defaultBlockState().setValue(BedBlock.FACING, Direction.EAST), 3);
        for (int z : new int[] {0, 3, 6}) {
            Villager villager = EntityType.VILLAGER.create(level);
            // The villagers at z 0 and 3 sleep at their own block, and only z 0 holds the half
            // bed, which faces east.
            villager.setPos(0.5, 64, z + 0.5);
            level.addFreshEntity(villager);
            if (z < 6) {
                villager.startSleeping(pos.offset(0, 0, z));
            }
        }
        // On the half bed, then asleep on another block, then awake.
        List<MultiBufferSource.Vertex> boxes = render(new AABB(pos).inflate(8), RenderType.entitySolid(ResourceLocation.withDefaultNamespace("entity/villager")));
        // Compared with the villager asleep elsewhere, an x size of 0.3 and a y size of 0.975
        // halve 0.6 and 1.95, and the x centre of 0.8 moves east from 0.5 toward the head.
        assertEquals(List.of(0.8, 0.3, 65.05, 0.975), centreAndSize(boxes, 0, 0, 1));
        assertEquals(List.of(0.5, 0.6, 65.5375, 1.95), centreAndSize(boxes, 1, 0, 1));
        // The awake villager keeps the full sizes; only its y centre differs.
        assertEquals(List.of(0.5, 0.6, 64.975, 1.95), centreAndSize(boxes, 2, 0, 1));
    }

    @Test
    void ownTabAndTheFunctionalAndColoredTabsListTheSixteenBedsInDyeOrder() {
        List<Object> beds = Arrays.stream(DyeColor.values()).map(color -> (Object) ModItems.HALF_BEDS.get(color).get()).toList();
        CreativeModeTab tab = ModCreativeTabs.SMALL_BEDS_TAB.get();
        // The icon must be the red bed, picked by its ordinal from the dye-ordered list.
        assertSame(beds.get(DyeColor.RED.ordinal()), tab.getIconItem().getItem());
        assertEquals("creativetab.smallbeds.small_beds_tab", tab.getDisplayName().getString());
        for (ResourceLocation id : List.of(ResourceLocation.fromNamespaceAndPath("smallbeds", "small_beds_tab"),
                CreativeModeTabs.FUNCTIONAL_BLOCKS.location(), CreativeModeTabs.COLORED_BLOCKS.location())) {
            // Each of the three tabs must list exactly the sixteen beds and nothing else, in
            // DyeColor ordinal order.
            assertEquals(beds, BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getDisplayItems().stream().map(ItemStack::getItem).toList());
        }
    }
}
