/*
 * Registers one creative inventory tab in the village_builder namespace through a deferred
 * register, listing the builder table block and the profession item. register must be handed the
 * mod event bus during startup, or the tab is never created.
 */
package nl.selriza.MedievalMod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import nl.selriza.MedievalMod.block.ModBlocks;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "village_builder");

    /**
     * The builder lambda and its icon supplier run only when the registry fires, after the
     * ModBlocks and ModItems entries exist, so their get() calls are deferred rather than made at
     * class load.
     */
    public static final RegistryObject<CreativeModeTab> MEDIEVAL_TAB = CREATIVE_MODE_TABS.register("medieval_tab",() -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModBlocks.BUILDER_TABLE.get()))
            .m_257941_(Component.m_237115_("creativetab.medieval_tab"))
            .m_257501_((pParameters, pOutput) -> {
                pOutput.m_246326_(ModBlocks.BUILDER_TABLE.get());
                pOutput.m_246326_(ModItems.PROFESSION_BUILD_ITEM.get());
            })

            .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
