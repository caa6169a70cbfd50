// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

/** A point of interest: the block states that are one, how many villagers can claim it, and from how far. */
public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
}
