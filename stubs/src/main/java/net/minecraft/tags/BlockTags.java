// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/** Which blocks each tag holds is set where the blocks are made (Blocks). */
public final class BlockTags {
    public static final TagKey<Block> f_13041_ = new TagKey<>(Registries.f_256747_, new ResourceLocation("flowers"));
    public static final TagKey<Block> f_13073_ = new TagKey<>(Registries.f_256747_, new ResourceLocation("crops"));
    public static final TagKey<Block> f_278411_ = new TagKey<>(Registries.f_256747_, new ResourceLocation("replaceable"));
}
