/*
 * Each test feeds fixed inputs to BuildItem's static methods and compares exact results, with no
 * running game. Option lists are compared with List.of, so their order matters, and an unknown or
 * blocked pairing must give an empty list rather than null.
 */
package nl.selriza.MedievalMod.item.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** BuildItem's static rules: biome to village type, type to options, options by game time. */
class BuildingRulesTest {

    /**
     * Wraps the biome id in a Level at a fixed position, so each case below differs only in the
     * biome.
     */
    private static String villageType(String biome) {
        return BuildItem.getVillageType(new Level(false, new ResourceLocation(biome)), new BlockPos(0, 64, 0));
    }

    @Test
    void biomeIdsMapToVillageTypes() {
        assertEquals("snowy", villageType("minecraft:snowy_taiga"));
        assertEquals("badlands", villageType("minecraft:wooded_badlands"));
        // An id from another namespace falls back to plains, while a nether biome gives blocked
        // instead of that fallback.
        assertEquals("plains", villageType("othermod:crystal_fields"));
        assertEquals("blocked", villageType("minecraft:nether_wastes"));
    }

    @Test
    void structureTypesMapToOptionsByBiome() {
        assertEquals(List.of("minecraft:village/desert/houses/desert_butcher_shop_1"), BuildItem.getBuildingOptions("badlands", "Butcher"));
        assertEquals(List.of("village_builder:inn_desert"), BuildItem.getBuildingOptions("badlands", "Inn"));
        assertEquals(List.of("village_builder:mud_fort"), BuildItem.getBuildingOptions("swamp", "Fort"));
        // A type with no building in a biome, the blocked type and an unknown structure name all
        // give an empty list.
        assertEquals(List.of(), BuildItem.getBuildingOptions("jungle", "Fort"));
        assertEquals(List.of(), BuildItem.getBuildingOptions("blocked", "Castle"));
        assertEquals(List.of(), BuildItem.getBuildingOptions("plains", "Skyscraper"));
        // Index 2 is the third entry, so this list has at least three templates in a fixed order.
        assertEquals("minecraft:village/snowy/houses/snowy_small_house_3", BuildItem.getBuildingOptions("snowy", "Normal House").get(2));
    }

    @Test
    void optionsCycleEveryTwentyTicks() {
        List<String> options = BuildItem.getBuildingOptions("plains", "Animal Pen");
        // Ticks 19 and 20 give the first and the second option, so the choice moves at each
        // multiple of twenty ticks; 130 lies in step 6 (130 / 20 = 6) and gives the first option
        // again.
        assertEquals(new ResourceLocation("minecraft:village/plains/houses/plains_animal_pen_1"), BuildItem.getCycledTemplate(options, 19));
        assertEquals(new ResourceLocation("minecraft:village/plains/houses/plains_animal_pen_2"), BuildItem.getCycledTemplate(options, 20));
        assertEquals(new ResourceLocation("minecraft:village/plains/houses/plains_animal_pen_1"), BuildItem.getCycledTemplate(options, 130));
    }

    @Test
    void replaceableTargetsAreGrassLikeBlocksAndTaggedOnes() {
        assertTrue(BuildItem.isReplaceableTarget(Blocks.f_50034_.m_49966_()));
        // The block is looked up by id in the block registry, so this case depends on that id
        // being registered.
        assertTrue(BuildItem.isReplaceableTarget(BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("dandelion")).m_49966_()));
        assertFalse(BuildItem.isReplaceableTarget(Blocks.f_50652_.m_49966_()));
    }
}
