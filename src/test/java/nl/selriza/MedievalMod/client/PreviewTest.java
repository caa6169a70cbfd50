/*
 * Checks the preview drawn while a build item is held. Each test posts one frame and reads the
 * vertices added to the client's recording buffer source. Setup writes a 2 by 2 by 1 template,
 * gives the client a world with a block at the clicked position, and gives it a player holding an
 * item tagged with that template. frame swaps in an item and a hit, renders, restores the held
 * item, and returns only that frame's vertices, because the recorded list grows across calls.
 */
package nl.selriza.MedievalMod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

import nl.selriza.MedievalMod.TestWorld;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The outline drawn each frame while a build item is held and a block is looked at. */
class PreviewTest {
    /**
     * The same position at which TestWorld.world puts its stone.
     */
    private static final BlockPos CLICKED = new BlockPos(0, 64, 0);
    private static final Minecraft CLIENT = Minecraft.m_91087_();

    @BeforeAll
    static void client() throws Exception {
        TestWorld.load();
        // Two blocks side by side under an air block and a structure void, which are not drawn.
        TestWorld.template("test:preview_box", new int[]{2, 2, 1}, List.of("minecraft:cobblestone", "minecraft:air", "minecraft:structure_void"),
                Map.of(), new int[]{0, 0, 0, 0}, new int[]{1, 0, 0, 0}, new int[]{0, 1, 0, 1}, new int[]{1, 1, 0, 2});
        CLIENT.f_91073_ = new Level(true, new ResourceLocation("minecraft:plains"));
        CLIENT.f_91073_.m_7731_(CLICKED, Blocks.f_50652_.m_49966_(), 2);
        // The player belongs to a separate ServerLevel from TestWorld.world, not to the client
        // world set just above.
        CLIENT.f_91074_ = TestWorld.player(TestWorld.world("minecraft:plains"), "Template", "test:preview_box");
    }

    /** What one frame drew with this item in hand and this hit. */
    private static List<MultiBufferSource.Vertex> frame(ItemStack held, boolean miss, Vec3 camera) {
        Player player = CLIENT.f_91074_;
        ItemStack before = player.m_21205_();
        // null keeps the current stack, the one tagged with test:preview_box.
        player.setMainHandItem(held == null ? before : held);
        CLIENT.f_91077_ = new BlockHitResult(CLICKED, miss);
        List<MultiBufferSource.Vertex> drawn = CLIENT.m_91269_().m_110104_().drawn();
        // Marks where this frame's vertices begin in the shared list, so earlier frames are
        // excluded.
        int start = drawn.size();
        ModLoader.renderFrame(new Camera(camera));
        // Restored so the next call starts with the tagged stack again.
        player.setMainHandItem(before);
        return List.copyOf(drawn.subList(start, drawn.size()));
    }

    @Test
    void heldBuildItemDrawsExposedFacesAndBoundsRelativeToTheCamera() {
        List<MultiBufferSource.Vertex> atOrigin = frame(null, false, new Vec3(0, 0, 0));
        // Ten exposed faces of four lines and the box's twelve edges, two vertices a line.
        assertEquals(80, atOrigin.stream().filter(v -> v.colour().x == 0.15F).count());
        // The ten faces are the two lower cubes' twelve, less the pair they share. The upper row
        // adds no faces.
        assertEquals(24, atOrigin.stream().filter(v -> v.colour().x == 1.0F).count());
        assertEquals(104, atOrigin.size());
        // Moving the camera by (10, 5, -2) must move each vertex by the opposite amount, within
        // 1e-4. Vertices are compared by index, so their order must not change between frames.
        List<MultiBufferSource.Vertex> moved = frame(null, false, new Vec3(10, 5, -2));
        for (int i = 0; i < atOrigin.size(); i++) {
            Vector3f expected = new Vector3f(atOrigin.get(i).position()).sub(10, 5, -2);
            assertTrue(expected.distance(moved.get(i).position()) < 1e-4, "vertex " + i);
        }
    }

    @Test
    void nothingIsDrawnAtOtherStagesOrWithoutABuildItemAHitOrATemplate() {
        List<MultiBufferSource.Vertex> drawn = CLIENT.m_91269_().m_110104_().drawn();
        int start = drawn.size();
        CLIENT.f_91077_ = new BlockHitResult(CLICKED, false);
        // Posting a stage other than the one renderFrame uses must leave the list untouched.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS, new PoseStack(), new Camera(new Vec3(0, 0, 0))));
        assertEquals(start, drawn.size());
        // An item other than the build item draws nothing.
        assertEquals(List.of(), frame(new ItemStack(Items.f_42516_), false, new Vec3(0, 0, 0)));
        assertEquals(List.of(), frame(null, true, new Vec3(0, 0, 0)));
        // The tag names a template that was never written, so there is nothing to outline.
        ItemStack missing = TestWorld.player(TestWorld.world("minecraft:plains"), "Template", "test:not_there").m_21205_();
        assertEquals(List.of(), frame(missing, false, new Vec3(0, 0, 0)));
    }
}
