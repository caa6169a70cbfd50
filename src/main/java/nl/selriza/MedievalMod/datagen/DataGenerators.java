/*
 * Adds the mod's data providers when Forge fires GatherDataEvent. The generator's pack output, the
 * existing-file helper and the lookup future all come from the event and are handed to one
 * ModPoiTypes provider.
 */
package nl.selriza.MedievalMod.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the mod event bus through the annotation. Runs only in a data generation run.
 */
@Mod.EventBusSubscriber(modid = "village_builder", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // The provider runs only when the event includes server data. ModLoadingTest reads its
        // output from the acquirable_job_site tag file.
        generator.addProvider(event.includeServer(), new ModPoiTypes(packOutput, lookupProvider, existingFileHelper));
    }
}
