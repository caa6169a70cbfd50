// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A world of one biome: blocks (air where none is set), block-entity NBT beside them, and a clock. */
public class Level implements LevelReader {
    public final boolean f_46443_;
    private final Holder<Biome> biome;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, CompoundTag> blockEntities = new HashMap<>();
    private long gameTime;

    public Level(boolean clientSide, ResourceLocation biomeId) {
        this.f_46443_ = clientSide;
        this.biome = new Holder<>(Optional.of(new ResourceKey<>(new ResourceLocation("worldgen/biome"), biomeId)), new Biome());
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60713_(Blocks.f_50016_);
    }

    /** Sets the block and drops the block entity that stood there; flags change nothing here. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blockEntities.remove(pos);
        if (state.m_60713_(Blocks.f_50016_)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public Map<BlockPos, BlockState> blocks() {
        return blocks;
    }

    @Nullable
    public CompoundTag getBlockEntityData(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntityData(BlockPos pos, CompoundTag tag) {
        blockEntities.put(pos, tag);
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return biome;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public HolderLookup.Provider m_9598_() {
        return new HolderLookup.Provider() { };
    }
}
