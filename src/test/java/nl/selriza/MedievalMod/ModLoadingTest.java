/*
 * Loads the mod once for the class, then checks what loading produced: the village_builder ids in
 * each registry, the builder profession's job-site tests, the creative tab, the trades per level
 * and the data-generated job site tag. Trade listings are turned into offers with a null entity
 * and a fresh random source, and describe renders each offer as one line of text. Registry
 * contents are compared as ordered lists, so registration order is part of what is tested.
 */
package nl.selriza.MedievalMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import com.google.common.collect.ImmutableSet;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.ModLoader;

import nl.selriza.MedievalMod.block.ModBlocks;
import nl.selriza.MedievalMod.item.ModCreativeModeTabs;
import nl.selriza.MedievalMod.item.ModItems;
import nl.selriza.MedievalMod.item.custom.BuildItem;
import nl.selriza.MedievalMod.villager.ModVillagers;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loading through the host: registries, the creative tab, the builder's trades and data generation. */
class ModLoadingTest {

    @BeforeAll
    static void load() {
        TestWorld.load();
    }

    /**
     * Keeps the registry's own order, which the exact List equality checks below depend on.
     */
    private static List<String> modIds(Registry<?> registry) {
        return registry.entries().keySet().stream().filter(id -> id.m_135827_().equals("village_builder")).map(ResourceLocation::toString).toList();
    }

    @Test
    void loadingRegistersEveryEntry() {
        // Adding, renaming or reordering an item in ModItems or ModBlocks changes this ordered
        // list and fails the test.
        assertEquals(List.of("village_builder:book", "village_builder:profession_item", "village_builder:build_item", "village_builder:builder_table"),
                modIds(BuiltInRegistries.ITEM));
        assertInstanceOf(BuildItem.class, ModItems.BUILD_ITEM.get());
        // The table's item must be a BlockItem whose block is the registered table, which
        // ModBlocks.registerBlock sets up.
        assertEquals(ModBlocks.BUILDER_TABLE.get(), ((BlockItem) ModBlocks.BUILDER_TABLE.get().m_5456_()).getBlock());
        assertEquals(List.of("village_builder:builder_table"), modIds(BuiltInRegistries.f_256975_));
        assertEquals(List.of("village_builder:builder_poi"), modIds(BuiltInRegistries.POINT_OF_INTEREST_TYPE));
        assertEquals(List.of("village_builder:builder"), modIds(BuiltInRegistries.VILLAGER_PROFESSION));
        assertEquals(List.of("village_builder:medieval_tab"), modIds(BuiltInRegistries.CREATIVE_MODE_TAB));

        PoiType poi = ModVillagers.BUILDER_POI.get();
        // The POI must match all states of the table, the same set ModVillagers builds.
        assertEquals(ImmutableSet.copyOf(ModBlocks.BUILDER_TABLE.get().m_49965_().m_61056_()), poi.matchingStates());
        VillagerProfession builder = ModVillagers.BUILDER.get();
        Holder<PoiType> builderPoi = new Holder<>(Optional.empty(), poi);
        // A new PoiType with no states in its own holder. The profession's held and acquirable
        // tests must both reject it.
        Holder<PoiType> otherPoi = new Holder<>(Optional.empty(), new PoiType(ImmutableSet.of(), 1, 1));
        assertTrue(builder.heldJobSite().test(builderPoi) && builder.acquirableJobSite().test(builderPoi));
        assertFalse(builder.heldJobSite().test(otherPoi) || builder.acquirableJobSite().test(otherPoi));
    }

    @Test
    void creativeTabShowsTheTableThenTheProfessionItem() {
        CreativeModeTab tab = ModCreativeModeTabs.MEDIEVAL_TAB.get();
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        // The title is compared as its raw key text.
        assertEquals("creativetab.medieval_tab", tab.m_40786_().getString());
        assertEquals(ModBlocks.BUILDER_TABLE.get().m_5456_(), tab.m_40787_().getItem());
        assertEquals(List.of(ModBlocks.BUILDER_TABLE.get().m_5456_(), ModItems.PROFESSION_BUILD_ITEM.get()),
                tab.m_260957_().stream().map(ItemStack::getItem).toList());
    }

    private static String describe(MerchantOffer offer) {
        // Gives the first cost, then " + " and the second cost only when its count is above 0,
        // then "->", the result and two numbers joined by '/'. For example, "4
        // minecraft:crafting_table -> 1 minecraft:emerald 16/8".
        return offer.m_45352_() + (offer.m_45364_().m_41613_() > 0 ? " + " + offer.m_45364_() : "") + " -> " + offer.m_45368_()
                + " " + offer.m_45373_() + "/" + offer.m_45379_();
    }

    @Test
    void builderTradesAreAddedByLevel() {
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = ModLoader.villagerTrades().get(ModVillagers.BUILDER.get());
        List<List<String>> byLevel = new ArrayList<>();
        // byLevel index 0 holds level 1, so byLevel.get(1) is level 2 and byLevel.get(4) is level
        // 5.
        for (int level = 1; level <= 5; level++) {
            byLevel.add(trades.get(level).stream().map(l -> describe(l.m_213663_(null, RandomSource.m_216327_()))).toList());
        }
        assertEquals(4, byLevel.get(0).size());
        assertEquals("4 minecraft:crafting_table -> 1 minecraft:emerald 16/8", byLevel.get(0).get(0));
        // Checked with a regex because the two stone_ items of this offer can differ between runs
        // of the random source.
        assertTrue(byLevel.get(0).get(3).matches("1 minecraft:stone_\\w+ \\+ 1 minecraft:stone_\\w+ -> 1 minecraft:emerald 16/8"));
        assertEquals(List.of("24 minecraft:emerald -> 1 village_builder:build_item {StructureType:\"Normal House\"} 8/16",
                "48 minecraft:emerald -> 1 village_builder:profession_item 8/16"), byLevel.get(1));
        // Compared in listing order, so swapping two trades within a level fails the check.
        assertEquals(List.of("Well", "Animal Pen"), structureTypes(trades.get(3)));
        assertEquals(List.of("Fountain", "Market"), structureTypes(trades.get(4)));
        assertEquals(List.of("Temple", "Tower"), structureTypes(trades.get(5)));
        assertEquals("1 minecraft:brewing_stand + 48 minecraft:emerald -> 1 village_builder:build_item {StructureType:\"Temple\"} 8/16", byLevel.get(4).get(0));

        // A separate profession named "farmer" gets an empty list for each level. After the event
        // is posted, all lists must still be empty, so the trade handler adds nothing for
        // professions other than the builder.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> other = new Int2ObjectOpenHashMap<>();
        for (int level = 1; level <= 5; level++) other.put(level, new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(other, new VillagerProfession("farmer", h -> false, h -> false, ImmutableSet.of(), ImmutableSet.of(), null)));
        assertTrue(other.values().stream().allMatch(List::isEmpty));
    }

    private static List<String> structureTypes(List<VillagerTrades.ItemListing> listings) {
        // Reads StructureType from each result stack's tag.
        return listings.stream().map(l -> l.m_213663_(null, RandomSource.m_216327_()).m_45368_().m_41783_().m_128461_("StructureType")).collect(Collectors.toList());
    }

    @Test
    void dataGenerationWritesTheJobSiteTag(@TempDir Path out) throws Exception {
        // Writes into JUnit's temporary directory, so each run starts with no generated files.
        ModLoader.gatherData(out);
        String tag = Files.readString(out.resolve("data/minecraft/tags/point_of_interest_type/acquirable_job_site.json"));
        assertTrue(tag.contains("\"id\": \"village_builder:builder_poi\""));
        // The entry is optional, so the tag still loads when the POI id cannot be resolved.
        assertTrue(tag.contains("\"required\": false"));
    }
}
