/*
 * Declares the mod's items in a deferred register under the village_builder namespace. The entries
 * are created once register passes the register to the mod event bus, and the RegistryObject
 * fields give access to them afterwards.
 */
package nl.selriza.MedievalMod.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import nl.selriza.MedievalMod.item.custom.BuildItem;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "village_builder");

    public static final RegistryObject<Item> BOOK = ITEMS.register("book", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> PROFESSION_BUILD_ITEM = ITEMS.register("profession_item", () -> new Item(new Item.Properties()));

    /**
     * This is constructed as a BuildItem. The stacks of it sold in ModEvents each carry a
     * StructureType string tag that names a structure.
     */
    public static final RegistryObject<Item> BUILD_ITEM = ITEMS.register("build_item",
            () -> new BuildItem(new Item.Properties().m_41487_(1)));


    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
