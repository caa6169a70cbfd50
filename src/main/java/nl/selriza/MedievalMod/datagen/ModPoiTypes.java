/*
 * Data generator for point-of-interest type tags in the village_builder namespace. When generation
 * runs, the overridden m_6577_ adds one entry, village_builder:builder_poi, to the existing tag
 * PoiTypeTags.f_215875_, and the provider writes the result into the generated pack output.
 */
package nl.selriza.MedievalMod.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.PoiTypeTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.PoiTypeTags;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModPoiTypes extends PoiTypeTagsProvider {

    public ModPoiTypes(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pProvider, "village_builder", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        this.m_206424_(PoiTypeTags.f_215875_)
                .m_176839_(new ResourceLocation("village_builder", "builder_poi"));

    }
}
