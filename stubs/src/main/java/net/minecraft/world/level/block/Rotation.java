// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** Quarter turns seen from above. */
public enum Rotation {
    NONE(0), CLOCKWISE_90(1), CLOCKWISE_180(2), COUNTERCLOCKWISE_90(3);

    private final int quarterTurns;

    Rotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    public int quarterTurns() {
        return quarterTurns;
    }

    public Direction m_55954_(Direction direction) {
        if (direction.m_122434_().m_122478_()) return direction;
        for (int i = 0; i < quarterTurns; i++) direction = direction.m_122427_();
        return direction;
    }
}
