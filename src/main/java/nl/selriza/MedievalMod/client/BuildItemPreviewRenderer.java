/*
 * Draws a wireframe preview of the structure the build item would place, once per frame at the
 * stage after translucent blocks. The handler asks BuildItem which template applies to the
 * targeted block and how it would be placed. It loads that template once into a static cache keyed
 * by template location. It then outlines only block faces that have no active neighbour, plus a
 * box around the whole placement bounds. A failed load is stored as a null entry, so it is not
 * retried on later frames.
 */
package nl.selriza.MedievalMod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import nl.selriza.MedievalMod.item.ModItems;
import nl.selriza.MedievalMod.item.custom.BuildItem;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "village_builder", value = Dist.CLIENT)
public class BuildItemPreviewRenderer {
    /**
     * Maps each template location to its parsed data. A present key with a null value marks a load
     * that failed, which is why lookups test containsKey rather than checking for null. Nothing
     * here ever removes entries.
     */
    private static final Map<ResourceLocation, CachedTemplate> TEMPLATE_CACHE = new HashMap<>();
    /**
     * Caps how many non-ignored blocks are visited per frame. The count is per block, not per
     * drawn face.
     */
    private static final int MAX_RENDERED_BLOCKS = 20_000;

    @SubscribeEvent
    public static void renderPreview(RenderLevelStageEvent event) {
        // The event fires for several stages each frame, so this keeps the preview to a single
        // pass per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        Level level = minecraft.f_91073_;
        if (player == null || level == null || minecraft.f_91077_ == null) {
            return;
        }

        ItemStack stack = player.m_21205_();
        if (!stack.m_150930_(ModItems.BUILD_ITEM.get())) {
            return;
        }

        // Only a block hit supplies a clicked position, so a miss or an entity hit shows no
        // preview.
        if (minecraft.f_91077_.m_6662_() != HitResult.Type.BLOCK) {
            return;
        }

        BlockHitResult hit = (BlockHitResult) minecraft.f_91077_;
        BlockPos clickedPos = hit.m_82425_();
        Optional<ResourceLocation> templateLocation = BuildItem.resolveTemplateLocation(level, stack, clickedPos, level.m_46467_());
        if (templateLocation.isEmpty()) {
            return;
        }

        CachedTemplate cachedTemplate = getTemplate(minecraft, level, templateLocation.get());
        if (cachedTemplate == null) {
            return;
        }

        Direction facing = player.m_6350_();
        // The placement data supplies the settings, target position and bounding box used below,
        // oriented by the player's horizontal facing.
        BuildItem.PlacementData placementData = BuildItem.createPlacementData(level, stack, clickedPos, facing, templateLocation.get(), cachedTemplate.template());

        Vec3 cameraPos = event.getCamera().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();
        // Shifting by the negated camera position lets the code below pass absolute world
        // coordinates as vertex positions.
        poseStack.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);

        MultiBufferSource.BufferSource buffer = minecraft.m_91269_().m_110104_();
        VertexConsumer lines = buffer.m_6299_(RenderType.m_110504_());

        // Only render the outer shell (hollow) rather than every filled block.
        int rendered = 0;
        // Builds a hollow shell. Each block's six neighbours are tested in template-local space
        // against the active set, and a face is drawn only where that neighbour is absent or
        // ignored. For a solid 3x3x3 cube, the centre block draws nothing, an edge-centre block
        // draws 2 faces and a corner block draws 3.
        for (PreviewBlock block : cachedTemplate.blocks()) {
            if (block.ignored(templateLocation.get())) {
                continue;
            }

            BlockPos worldPos = null;
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = block.localPos().m_121945_(dir);
                if (!cachedTemplate.activeBlocks().contains(neighbor)) {
                    if (worldPos == null) {
                        // The world position is computed only when the first exposed face is
                        // found, so fully enclosed blocks skip the transform. The local position
                        // is mapped through the placement settings, then offset by the target
                        // position.
                        worldPos = StructureTemplate.m_74563_(placementData.settings(), block.localPos())
                                .m_121955_(placementData.targetPos());
                    }

                    Rotation rot = placementData.settings().m_74404_();
                    // The neighbour test uses local directions, but the outline must face the
                    // placed orientation, so the direction is turned by the settings' rotation.
                    Direction worldDir = rot != null ? rot.m_55954_(dir) : dir;
                    // Growing the unit block box by 0.01 puts the lines just outside the block's
                    // own surfaces.
                    AABB face = new AABB(worldPos).m_82400_(0.01);
                    renderFace(poseStack, lines, worldDir, face, 0.15F, 0.9F, 1.0F, 0.65F);
                }
            }

            // Enclosed blocks also count toward the cap, so a large solid template can stop before
            // all its outer faces are drawn.
            rendered++;
            if (rendered >= MAX_RENDERED_BLOCKS) {
                break;
            }
        }

        BoundingBox boundingBox = placementData.boundingBox();
        // The bounding box holds inclusive block coordinates, so each maximum gets one added to
        // cover the last block. For example, 0 to 4 becomes 0.0 to 5.0, five blocks wide. The 0.03
        // inflation puts this box outside the 0.01 face outlines.
        AABB boundsBox = new AABB(boundingBox.m_162395_(), boundingBox.m_162396_(), boundingBox.m_162398_(),
            boundingBox.m_162399_() + 1, boundingBox.m_162400_() + 1, boundingBox.m_162401_() + 1).m_82400_(0.03);
        LevelRenderer.m_109646_(poseStack, lines, boundsBox, 1.0F, 0.85F, 0.1F, 0.95F);

        // Ends the line batch before the pose is restored, so the queued vertices are drawn with
        // the camera offset still applied.
        buffer.m_109912_(RenderType.m_110504_());
        poseStack.m_85849_();
    }

    /**
     * Emits the two vertices of one segment, each carrying the colour and a normal equal to the
     * unit direction from the first point to the second. From (0,0,0) to (0,2,0), the length is 2
     * and the normal is (0,1,0). A zero-length segment falls back to (1,0,0) instead of dividing
     * by zero.
     */
    private static void renderLine(PoseStack poseStack, VertexConsumer consumer,
                                   double x1, double y1, double z1, double x2, double y2, double z2,
                                   float red, float green, float blue, float alpha) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();
        double dx = x2 - x1;
        double dy = y2 - y1;
        double dz = z2 - z1;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        float nx = len > 0.0 ? (float)(dx / len) : 1.0F;
        float ny = len > 0.0 ? (float)(dy / len) : 0.0F;
        float nz = len > 0.0 ? (float)(dz / len) : 0.0F;
        consumer.m_252986_(matrix, (float)x1, (float)y1, (float)z1).m_85950_(red, green, blue, alpha).m_252939_(normal, nx, ny, nz).m_5752_();
        consumer.m_252986_(matrix, (float)x2, (float)y2, (float)z2).m_85950_(red, green, blue, alpha).m_252939_(normal, nx, ny, nz).m_5752_();
    }

    /**
     * Draws the four edges of one face of the box. DOWN and UP use the minimum and maximum y,
     * NORTH and SOUTH the minimum and maximum z, and WEST and EAST the minimum and maximum x.
     * Exposed faces that meet share edges, and those edges are emitted once per face.
     */
    private static void renderFace(PoseStack poseStack, VertexConsumer consumer, Direction direction, AABB box,
                                   float red, float green, float blue, float alpha) {
        double x0 = box.f_82288_;
        double y0 = box.f_82289_;
        double z0 = box.f_82290_;
        double x1 = box.f_82291_;
        double y1 = box.f_82292_;
        double z1 = box.f_82293_;
        switch (direction) {
            case DOWN -> {
                renderLine(poseStack, consumer, x0, y0, z0, x1, y0, z0, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y0, z0, x1, y0, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y0, z1, x0, y0, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x0, y0, z1, x0, y0, z0, red, green, blue, alpha);
            }
            case UP -> {
                renderLine(poseStack, consumer, x0, y1, z0, x1, y1, z0, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y1, z0, x1, y1, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y1, z1, x0, y1, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x0, y1, z1, x0, y1, z0, red, green, blue, alpha);
            }
            case NORTH -> {
                renderLine(poseStack, consumer, x0, y0, z0, x1, y0, z0, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y0, z0, x1, y1, z0, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y1, z0, x0, y1, z0, red, green, blue, alpha);
                renderLine(poseStack, consumer, x0, y1, z0, x0, y0, z0, red, green, blue, alpha);
            }
            case SOUTH -> {
                renderLine(poseStack, consumer, x0, y0, z1, x1, y0, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y0, z1, x1, y1, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y1, z1, x0, y1, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x0, y1, z1, x0, y0, z1, red, green, blue, alpha);
            }
            case WEST -> {
                renderLine(poseStack, consumer, x0, y0, z0, x0, y1, z0, red, green, blue, alpha);
                renderLine(poseStack, consumer, x0, y1, z0, x0, y1, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x0, y1, z1, x0, y0, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x0, y0, z1, x0, y0, z0, red, green, blue, alpha);
            }
            case EAST -> {
                renderLine(poseStack, consumer, x1, y0, z0, x1, y1, z0, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y1, z0, x1, y1, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y1, z1, x1, y0, z1, red, green, blue, alpha);
                renderLine(poseStack, consumer, x1, y0, z1, x1, y0, z0, red, green, blue, alpha);
            }
        }
    }

    /**
     * Returns the cached entry when one exists, including a cached null. Otherwise it reads the
     * structure NBT, builds the template and the preview block list, and stores the result.
     */
    private static CachedTemplate getTemplate(Minecraft minecraft, Level level, ResourceLocation templateLocation) {
        if (TEMPLATE_CACHE.containsKey(templateLocation)) {
            return TEMPLATE_CACHE.get(templateLocation);
        }

        // The resource path places the template's path under structures/ in the same namespace,
        // with a .nbt suffix.
        ResourceLocation resourceLocation = ResourceLocation.fromNamespaceAndPath(
            templateLocation.m_135827_(), "structures/" + templateLocation.m_135815_() + ".nbt");

        try {
            InputStream stream = openStructureStream(minecraft, resourceLocation, templateLocation);
            if (stream == null) {
                // A template that cannot be found is cached as null, so later frames return
                // immediately.
                TEMPLATE_CACHE.put(templateLocation, null);
                return null;
            }
            CompoundTag tag;
            // Try-with-resources closes the stream even when reading the tag throws.
            try (stream) {
                tag = NbtIo.m_128939_(stream);
            }

            StructureTemplate template = new StructureTemplate();
            template.m_246595_(level.m_9598_().m_255025_(Registries.f_256747_), tag);
            // The preview block list is parsed from the raw tag, separately from the
            // StructureTemplate, so the block names can be checked.
            PreviewBlock[] blocks = readPreviewBlocks(tag);
            // Only non-ignored blocks go into this set. Ignored blocks therefore count as empty
            // space, and the faces of their neighbours get drawn.
            Set<BlockPos> active = new HashSet<>();
            for (PreviewBlock block : blocks) {
                if (!block.ignored(templateLocation)) {
                    active.add(block.localPos());
                }
            }
            CachedTemplate cachedTemplate = new CachedTemplate(template, blocks, active);
            TEMPLATE_CACHE.put(templateLocation, cachedTemplate);
            return cachedTemplate;
        } catch (IOException exception) {
            // Only IOException is cached as a failure; any other exception leaves the cache
            // untouched and propagates.
            TEMPLATE_CACHE.put(templateLocation, null);
            return null;
        }
    }

    /**
     * Tries the client resource manager first. If that finds nothing, it reads
     * data/<namespace>/structures/<path>.nbt from the classpath, which yields null when that entry
     * is absent too.
     */
    private static InputStream openStructureStream(Minecraft minecraft, ResourceLocation resourceLocation, ResourceLocation templateLocation) throws IOException {
        Optional<Resource> resource = minecraft.m_91098_().m_213713_(resourceLocation);
        if (resource.isPresent()) {
            return resource.get().m_215507_();
        }

        return BuildItemPreviewRenderer.class.getClassLoader().getResourceAsStream(
            "data/" + templateLocation.m_135827_() + "/structures/" + templateLocation.m_135815_() + ".nbt");
    }

    private static PreviewBlock[] readPreviewBlocks(CompoundTag tag) {
        ListTag blocks = tag.m_128437_("blocks", 10);
        // Templates with a palettes list use only their first palette; all others use the single
        // palette list.
        ListTag palette = tag.m_128425_("palettes", 9) ? tag.m_128437_("palettes", 9).m_128744_(0) : tag.m_128437_("palette", 10);
        PreviewBlock[] result = new PreviewBlock[blocks.size()];
        for (int i = 0; i < blocks.size(); i++) {
            CompoundTag entry = blocks.m_128728_(i);
            ListTag pos = entry.m_128437_("pos", 3);
            int paletteIndex = entry.m_128451_("state");
            // A state index outside the palette yields an empty name. That name matches no ignored
            // entry, so such a block is treated as active.
            String blockName = paletteIndex >= 0 && paletteIndex < palette.size()
                ? palette.m_128728_(paletteIndex).m_128461_("Name")
                : "";
            // The position list is read as x, y and z from its first three entries.
            result[i] = new PreviewBlock(new BlockPos(pos.m_128763_(0), pos.m_128763_(1), pos.m_128763_(2)), blockName);
        }
        return result;
    }

    /**
     * Bundles the parsed template with its block list and the local positions of its non-ignored
     * blocks, which are used for neighbour tests.
     */
    private record CachedTemplate(StructureTemplate template, PreviewBlock[] blocks, Set<BlockPos> activeBlocks) {
    }

    private record PreviewBlock(BlockPos localPos, String blockName) {
        /**
         * Air, structure blocks, structure voids and jigsaws are ignored in every template. Chests
         * and bells are ignored only when the template's namespace is not village_builder, so a
         * chest shows in village_builder:house but not in a minecraft template.
         */
        private boolean ignored(ResourceLocation templateLocation) {
            if (blockName.equals("minecraft:air")
                || blockName.equals("minecraft:structure_block")
                || blockName.equals("minecraft:structure_void")
                || blockName.equals("minecraft:jigsaw")) {
                return true;
            }
            return !templateLocation.m_135827_().equals("village_builder")
                && (blockName.equals("minecraft:chest") || blockName.equals("minecraft:bell"));
        }
    }
}
