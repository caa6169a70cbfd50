// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.core;

/** A jigsaw's orientation: the way its front faces and the way its top faces. */
public enum FrontAndTop {
    DOWN_EAST(Direction.DOWN), DOWN_NORTH(Direction.DOWN), DOWN_SOUTH(Direction.DOWN), DOWN_WEST(Direction.DOWN),
    UP_EAST(Direction.UP), UP_NORTH(Direction.UP), UP_SOUTH(Direction.UP), UP_WEST(Direction.UP),
    WEST_UP(Direction.WEST), EAST_UP(Direction.EAST), NORTH_UP(Direction.NORTH), SOUTH_UP(Direction.SOUTH);

    private final Direction front;

    FrontAndTop(Direction front) {
        this.front = front;
    }

    public Direction m_122625_() {
        return front;
    }
}
