/*
 * Adds the builder profession's trades when Forge fires its villager trade event. The annotation
 * registers the class on the event bus, so the static handler runs for each profession and does
 * nothing for all but the builder. Level 1 trades take stacks of other items and give
 * Items.f_42616_. Levels 2 to 5 take Items.f_42616_ and give build items whose StructureType tag
 * names a structure, plus one plain profession item.
 */
package nl.selriza.MedievalMod.event;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import nl.selriza.MedievalMod.item.ModItems;
import nl.selriza.MedievalMod.villager.ModVillagers;

@Mod.EventBusSubscriber(modid = "village_builder")
public class ModEvents {

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // The event is raised for every profession, so this comparison against the registered
        // builder profession keeps these trades off all other villagers.
        if (event.getType() == ModVillagers.BUILDER.get()) {
            // The keys are merchant levels 1 to 5. Each list is only appended to, so trades added
            // by other listeners stay in place.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // The numbers after the stacks are max uses, villager experience and price multiplier.
            // Level 1 offers can be used 16 times and give 8 experience each, while the higher
            // levels allow 8 uses and give 16 experience.
            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Blocks.f_50091_, 4), new ItemStack(Items.f_42616_, 1), 16, 8, 0.02F));
            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Blocks.f_50652_, 32), new ItemStack(Items.f_42616_, 1), 16, 8, 0.02F));
            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Items.f_42516_, 24), new ItemStack(Items.f_42616_, 1), 16, 8, 0.02F));
            trades.get(1).add((pTrader, pRandom) -> {
                Item[] tools = new Item[]{Items.f_42427_, Items.f_42428_, Items.f_42426_};
                // Each call draws two indices in the range 0 to 2 separately. The two cost tools
                // may therefore be the same item or differ, and the pair is picked again each time
                // the listing produces an offer.
                return new MerchantOffer(new ItemStack(tools[pRandom.m_188503_(3)], 1), new ItemStack(tools[pRandom.m_188503_(3)], 1), new ItemStack(Items.f_42616_, 1), 16, 8, 0.02F);
            });

            // The tag is written once per event into this single stack. The StructureType string
            // Normal House is what tells this build item apart from the variants sold below.
            ItemStack stackHouse = new ItemStack(ModItems.BUILD_ITEM.get(), 1);
            stackHouse.m_41784_().m_128359_("StructureType", "Normal House");
            trades.get(2).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Items.f_42616_, 24), stackHouse, 8, 16, 0.02F));
            trades.get(2).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Items.f_42616_, 48), new ItemStack(ModItems.PROFESSION_BUILD_ITEM.get(), 1), 8, 16, 0.02F));

            ItemStack stackWell = new ItemStack(ModItems.BUILD_ITEM.get(), 1);
            stackWell.m_41784_().m_128359_("StructureType", "Well");
            trades.get(3).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Items.f_42616_, 8), stackWell, 8, 16, 0.02F));
            ItemStack stackAnimalPens = new ItemStack(ModItems.BUILD_ITEM.get(), 1);
            stackAnimalPens.m_41784_().m_128359_("StructureType", "Animal Pen");
            trades.get(3).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Items.f_42616_, 8), stackAnimalPens, 8, 16, 0.02F));

            ItemStack stackFountain = new ItemStack(ModItems.BUILD_ITEM.get(), 1);
            stackFountain.m_41784_().m_128359_("StructureType", "Fountain");
            trades.get(4).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Items.f_42616_, 8), stackFountain, 8, 16, 0.02F));
            ItemStack stackMarket = new ItemStack(ModItems.BUILD_ITEM.get(), 1);
            stackMarket.m_41784_().m_128359_("StructureType", "Market");
            trades.get(4).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Items.f_42616_, 12), stackMarket, 8, 16, 0.02F));

            ItemStack stackTemple = new ItemStack(ModItems.BUILD_ITEM.get(), 1);
            stackTemple.m_41784_().m_128359_("StructureType", "Temple");
            // This uses the two-cost form, so the block stack and 48 of Items.f_42616_ are both
            // required to get the Temple build item.
            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Blocks.f_50255_, 1), new ItemStack(Items.f_42616_, 48), stackTemple, 8, 16, 0.02F));
            ItemStack stackTower = new ItemStack(ModItems.BUILD_ITEM.get(), 1);
            stackTower.m_41784_().m_128359_("StructureType", "Tower");
            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(new ItemStack(Blocks.f_50075_, 8), new ItemStack(Items.f_42616_, 64), stackTower, 8, 16, 0.02F));
        }
    }
}
