package nl.selriza.MedievalMod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import nl.selriza.MedievalMod.block.ModBlocks;
import nl.selriza.MedievalMod.item.ModCreativeModeTabs;
import nl.selriza.MedievalMod.item.ModItems;
import nl.selriza.MedievalMod.villager.ModVillagers;

/**
 * Forge constructs this once. Every registry of the mod is handed the mod event bus here.
 */
@Mod("village_builder")
public class MedievalMod {

    public MedievalMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModVillagers.register(modEventBus);
    }
}
