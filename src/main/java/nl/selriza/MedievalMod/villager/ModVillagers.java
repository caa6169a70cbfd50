package nl.selriza.MedievalMod.villager;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import nl.selriza.MedievalMod.block.ModBlocks;

public class ModVillagers {

    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, "village_builder");

    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "village_builder");

    /**
     * Every state of the builder table is the POI, for one villager at a time. The id must match
     * the one ModPoiTypes adds to the acquirable job site tag.
     */
    public static final RegistryObject<PoiType> BUILDER_POI = POI_TYPES.register("builder_poi",
            () -> new PoiType(ImmutableSet.copyOf(ModBlocks.BUILDER_TABLE.get().m_49965_().m_61056_()), 1, 1));

    /**
     * The builder holds and acquires the builder_poi job site only. ModEvents adds its trades.
     */
    public static final RegistryObject<VillagerProfession> BUILDER = VILLAGER_PROFESSIONS.register("builder",
            () -> new VillagerProfession("builder", holder -> holder.m_203334_() == BUILDER_POI.get(),
                    holder -> holder.m_203334_() == BUILDER_POI.get(), ImmutableSet.of(), ImmutableSet.of(),
                    SoundEvents.f_12572_));

    /**
     * Must be called with the mod event bus, or neither the POI nor the profession exists.
     */
    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
