// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.tags;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public final class PoiTypeTags {
    public static final TagKey<PoiType> f_215875_ = new TagKey<>(BuiltInRegistries.POINT_OF_INTEREST_TYPE.key(), new ResourceLocation("acquirable_job_site"));
}
