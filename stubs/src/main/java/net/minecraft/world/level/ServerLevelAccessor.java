// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;

/** A level that places blocks and entities for the server: the server's world, or a region being generated. */
public interface ServerLevelAccessor extends LevelReader {
    ServerLevel m_6018_();

    DifficultyInstance m_6436_(BlockPos pos);

    boolean m_7967_(Entity entity);
}
