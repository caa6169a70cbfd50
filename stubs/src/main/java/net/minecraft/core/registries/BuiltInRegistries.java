// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The registries, in the order the loader fills them; the vanilla entries are added on first use. */
public final class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = new Registry<>(Registries.f_256747_);
    public static final Registry<Item> ITEM = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation("item")));
    public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation("point_of_interest_type")));
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation("villager_profession")));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.f_279569_);
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation("entity_type")));

    static {
        // Bootstrap: fill the vanilla entries however these registries are first reached.
        for (Class<?> type : new Class<?>[]{Blocks.class, Items.class, EntityType.class}) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
