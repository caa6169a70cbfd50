package nl.selriza.MedievalMod.block;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import nl.selriza.MedievalMod.item.ModItems;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "village_builder");

    /**
     * The builder's job site. It behaves like a crafting table and becomes
     * village_builder:builder_table, with a block item of the same id.
     */
    public static final RegistryObject<Block> BUILDER_TABLE = registerBlock("builder_table",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_)));

    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> registered = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    /**
     * Must be called with the mod event bus, or the block does not exist.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
