// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * The vanilla blocks the mod names, the plain blocks its variant swaps name on both sides, and a few
 * tag members; each is registered with a block item under its id.
 */
public final class Blocks {
    private static final Property<Direction> FACING = new Property<>("facing", List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));

    public static final Block f_50016_ = register("air", List.of(), BlockTags.f_278411_);
    public static final Block f_50034_ = register("grass", List.of(), BlockTags.f_278411_);
    public static final Block f_50035_ = register("fern", List.of(), BlockTags.f_278411_);
    public static final Block f_50037_ = register("seagrass", List.of(), BlockTags.f_278411_);
    public static final Block f_50038_ = register("tall_seagrass", List.of(), BlockTags.f_278411_);
    public static final Block f_50359_ = register("tall_grass", List.of(), BlockTags.f_278411_);
    public static final Block f_50360_ = register("large_fern", List.of(), BlockTags.f_278411_);
    public static final Block f_50125_ = register("snow", List.of(), BlockTags.f_278411_);
    public static final Block f_50685_ = register("sweet_berry_bush", List.of());
    public static final Block f_50075_ = register("iron_block", List.of());
    public static final Block f_50085_ = register("spawner", List.of());
    /**
     * The chest has only facing here; Minecraft's chest also has type and waterlogged properties.
     */
    public static final Block f_50087_ = register("chest", List.of(FACING));
    public static final Block f_50091_ = register("crafting_table", List.of());
    public static final Block f_50107_ = register("green_wool", List.of());
    public static final Block f_50143_ = register("carved_pumpkin", List.of(FACING));
    public static final Block f_50255_ = register("brewing_stand", List.of());
    public static final Block f_50268_ = register("emerald_block", List.of());
    public static final Block f_50454_ = register("structure_void", List.of());
    public static final Block f_50652_ = register("cobblestone", List.of());
    public static final Block f_50677_ = register("structure_block", List.of());
    public static final Block f_50678_ = register("jigsaw", List.of(JigsawBlock.f_54222_));
    /**
     * Minecraft's bell also has attachment and powered properties.
     */
    public static final Block f_50680_ = register("bell", List.of(FACING));
    public static final Block f_50752_ = register("bedrock", List.of());

    static {
        for (String wood : List.of("oak", "spruce", "acacia", "jungle", "mangrove", "bamboo")) {
            register(wood + "_planks", List.of());
            // Stairs get only facing here; Minecraft's stairs also have half, shape and
            // waterlogged.
            register(wood + "_stairs", List.of(FACING));
        }
        for (String name : List.of("stone", "dirt", "grass_block", "acacia_log", "acacia_wood", "bamboo_block", "sand", "red_sand",
                "terracotta", "white_terracotta", "red_terracotta", "green_terracotta", "orange_terracotta", "lime_terracotta",
                "slime_block", "light_blue_wool", "fire")) {
            register(name, List.of());
        }
        register("dandelion", List.of(), BlockTags.f_13041_);
        // Minecraft's wheat also has an age property, which this one lacks.
        register("wheat", List.of(), BlockTags.f_13073_);
    }

    @SafeVarargs
    private static Block register(String id, List<Property<?>> properties, TagKey<Block>... tags) {
        Block block = BuiltInRegistries.f_256975_.register(new ResourceLocation(id), new Block(new BlockBehaviour.Properties(), properties));
        // Tags are fixed here; in Minecraft block tags come from data-pack tag files.
        block.tags().addAll(List.of(tags));
        BuiltInRegistries.ITEM.register(new ResourceLocation(id), new BlockItem(block, new Item.Properties()));
        return block;
    }
}
