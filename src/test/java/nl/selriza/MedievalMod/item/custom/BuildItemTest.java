/*
 * Uses the build item through its use-on-block method, with a hit on the stone at (0, 64, 0). The
 * tests then check the resulting blocks, entities, messages and stack count. Templates are written
 * once before any test: one at a vanilla village path for the StructureType lookup, a single
 * block, a hut with plains in its name, a gate with a jigsaw and a mod yard of marker blocks. Each
 * test builds its own world and player, so block counts start at 1 for the clicked stone. A use
 * returns CONSUME even in a blocked biome and FAIL when the tag or template is missing.
 */
package nl.selriza.MedievalMod.item.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import nl.selriza.MedievalMod.TestWorld;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Using a build item on a block of a server level, and its tooltip. */
class BuildItemTest {
    private static final BlockPos CLICKED = new BlockPos(0, 64, 0);

    @BeforeAll
    static void templates() throws Exception {
        TestWorld.load();
        // Written at a vanilla village path so the StructureType test's "Animal Pen" in plains
        // finds this row of three planks.
        TestWorld.template("minecraft:village/plains/houses/plains_animal_pen_2", new int[]{3, 1, 1}, List.of("minecraft:oak_planks"), Map.of(),
                new int[]{0, 0, 0, 0}, new int[]{1, 0, 0, 0}, new int[]{2, 0, 0, 0});
        TestWorld.template("test:single", new int[]{1, 1, 1}, List.of("minecraft:cobblestone"), Map.of(), new int[]{0, 0, 0, 0});
        TestWorld.template("test:plains_hut", new int[]{1, 1, 1}, List.of("minecraft:oak_planks"), Map.of(), new int[]{0, 0, 0, 0});
        TestWorld.template("test:gate", new int[]{2, 1, 1}, List.of("minecraft:cobblestone", "minecraft:jigsaw[orientation=east_up]"),
                Map.of(1, "minecraft:oak_planks"), new int[]{0, 0, 0, 0}, new int[]{1, 0, 0, 1});
        // Five marker blocks at x 0 to 4. modTemplatesSpawnEntitiesAndSpawners expects them to
        // become a golem, a villager, a named zombie, fire and a spawner.
        TestWorld.template("village_builder:test_yard", new int[]{5, 1, 1}, List.of("minecraft:carved_pumpkin", "minecraft:spawner",
                "minecraft:green_wool", "minecraft:emerald_block", "minecraft:light_blue_wool"), Map.of(),
                new int[]{0, 0, 0, 0}, new int[]{1, 0, 0, 1}, new int[]{2, 0, 0, 2}, new int[]{3, 0, 0, 3}, new int[]{4, 0, 0, 4});
    }

    private static InteractionResult use(ServerLevel level, Player player) {
        ItemStack stack = player.m_21205_();
        // The hit's flag is false and it targets CLICKED. The item reads its tag from the stack in
        // the main hand.
        return stack.getItem().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(CLICKED, false)));
    }

    private static Block blockAt(ServerLevel level, int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    @Test
    void structureTypePlacesTheCycledTemplateInFrontOfThePlayer() {
        ServerLevel level = TestWorld.world("minecraft:plains");
        // Game time is fixed so the cycled choice named in the test gives the same template on
        // every run.
        level.setGameTime(20);
        Player player = TestWorld.player(level, "StructureType", "Animal Pen");
        assertEquals(InteractionResult.CONSUME, use(level, player));
        // Facing north, the three planks run north from the block above the clicked one.
        for (int z = 0; z >= -2; z--) assertEquals(TestWorld.block("oak_planks"), blockAt(level, 0, 65, z));
        // Four blocks: the clicked stone plus the three planks.
        assertEquals(4, level.blocks().size());
        // One use consumes the single item, leaving a count of 0.
        assertEquals(0, player.m_21205_().m_41613_());
    }

    @Test
    void templatePlacesInAnyBiome() {
        // A Template tag builds even in a nether biome.
        ServerLevel level = TestWorld.world("minecraft:nether_wastes");
        Player player = TestWorld.player(level, "Template", "test:single");
        assertEquals(InteractionResult.CONSUME, use(level, player));
        assertEquals(Blocks.f_50652_, blockAt(level, 0, 65, 0));
    }

    @Test
    void blockedBiomeKeepsTheItemAndBuildsNothing() {
        ServerLevel level = TestWorld.world("minecraft:the_end");
        Player player = TestWorld.player(level, "StructureType", "Castle");
        // CONSUME is returned although nothing is built. The stack keeps its one item, and the
        // message key is the only feedback.
        assertEquals(InteractionResult.CONSUME, use(level, player));
        assertEquals("message.village_builder.cannot_place_here", player.messages().get(0).getString());
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(1, level.blocks().size());
    }

    @Test
    void noTagOrMissingTemplateFailsAndChangesNothing() {
        for (String[] tag : new String[][]{{null, null}, {"Template", "test:missing"}, {"StructureType", "Fort"}}) {
            // Plains is used for the untagged and Template cases, and jungle for the unknown type
            // "Fort". Each case must FAIL and leave one block and one item.
            ServerLevel level = TestWorld.world(tag[1] == null || tag[0].equals("Template") ? "minecraft:plains" : "minecraft:jungle");
            Player player = TestWorld.player(level, tag[0], tag[1]);
            assertEquals(InteractionResult.FAIL, use(level, player));
            assertEquals(1, level.blocks().size());
            assertEquals(1, player.m_21205_().m_41613_());
        }
    }

    @Test
    void bedrockInTheFootprintRaisesTheStructure() {
        ServerLevel level = TestWorld.world("minecraft:plains");
        // Two blocks are stacked on the footprint at y 65 and 66. The single block lands at 67,
        // two up, and the message states the shift.
        level.m_7731_(new BlockPos(0, 65, 0), Blocks.f_50752_.m_49966_(), 2);
        level.m_7731_(new BlockPos(0, 66, 0), Blocks.f_50752_.m_49966_(), 2);
        Player player = TestWorld.player(level, "Template", "test:single");
        assertEquals(InteractionResult.CONSUME, use(level, player));
        assertEquals(Blocks.f_50652_, blockAt(level, 0, 67, 0));
        assertEquals(Blocks.f_50752_, blockAt(level, 0, 66, 0));
        assertEquals("Structure shifted up by 2 blocks to clear Bedrock!", player.messages().get(0).getString());
    }

    @Test
    void jigsawFrontTurnsTowardsThePlayer() {
        ServerLevel level = TestWorld.world("minecraft:plains");
        assertEquals(InteractionResult.CONSUME, use(level, TestWorld.player(level, "Template", "test:gate")));
        // The jigsaw becomes its final state at the anchor; the body lies behind it, away from the player.
        assertEquals(TestWorld.block("oak_planks"), blockAt(level, 0, 65, 0));
        // The cobblestone lands one block north of the anchor, at z -1.
        assertEquals(Blocks.f_50652_, blockAt(level, 0, 65, -1));
    }

    @Test
    void modTemplatesSpawnEntitiesAndSpawners() {
        ServerLevel level = TestWorld.world("minecraft:plains");
        assertEquals(InteractionResult.CONSUME, use(level, TestWorld.player(level, "Template", "village_builder:test_yard")));
        Map<String, Entity> entities = new HashMap<>();
        // Entities are keyed by type text, so the sorted key list proves that exactly these three
        // types are present.
        for (Entity e : level.entities()) entities.put(e.m_6095_().toString(), e);
        assertEquals(List.of("minecraft:iron_golem", "minecraft:villager", "minecraft:zombie"), entities.keySet().stream().sorted().toList());
        assertEquals("Manager of Good Fortunes", entities.get("minecraft:zombie").m_7770_().getString());
        List<Block> placed = level.blocks().values().stream().map(BlockState::m_60734_).toList();
        assertTrue(placed.contains(TestWorld.block("fire")) && placed.contains(Blocks.f_50085_) && !placed.contains(Blocks.f_50143_));
        // orElseThrow fails the test if no spawner was placed.
        BlockPos spawner = level.blocks().entrySet().stream().filter(e -> e.getValue().m_60713_(Blocks.f_50085_)).findFirst().orElseThrow().getKey();
        // The spawner's block entity data must name the villager under SpawnData.entity.id.
        assertEquals("minecraft:villager", level.getBlockEntityData(spawner).m_128469_("SpawnData").m_128469_("entity").m_128461_("id"));
        // The golem must carry MobSpawnType.STRUCTURE.
        assertEquals(MobSpawnType.STRUCTURE, ((Mob) entities.get("minecraft:iron_golem")).spawnType());
    }

    @Test
    void plainsTemplateInSnowyBiomeTurnsOakToSpruce() {
        ServerLevel level = TestWorld.world("minecraft:snowy_plains");
        // A template named for plains, used in a snowy biome, must come out with spruce planks
        // instead of oak.
        assertEquals(InteractionResult.CONSUME, use(level, TestWorld.player(level, "Template", "test:plains_hut")));
        assertEquals(TestWorld.block("spruce_planks"), blockAt(level, 0, 65, 0));
    }

    @Test
    void tooltipNamesTheTemplateOrTheTypeOrNothing() {
        List<List<String>> shown = new ArrayList<>();
        for (String[] tag : new String[][]{{"Template", "test:single"}, {"StructureType", "Well"}, {null, null}}) {
            ItemStack stack = TestWorld.player(TestWorld.world("minecraft:plains"), tag[0], tag[1]).m_21205_();
            List<Component> lines = new ArrayList<>();
            // A null level is passed, so the tooltip must not need a world.
            stack.getItem().m_7373_(stack, null, lines, () -> false);
            shown.add(lines.stream().map(Component::getString).toList());
        }
        // A tagged stack shows the label key and then the template id or the type. An untagged
        // stack shows only the no_template key.
        assertEquals(List.of("tooltip.medievalmod.structure_label", "test:single"), shown.get(0));
        assertEquals(List.of("tooltip.medievalmod.structure_label", "Well"), shown.get(1));
        assertEquals(List.of("tooltip.medievalmod.no_template"), shown.get(2));
    }
}
