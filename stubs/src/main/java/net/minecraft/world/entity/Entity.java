// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private double x;
    private double y;
    private double z;
    private float yRot;
    @Nullable
    private Component customName;
    private boolean customNameVisible;

    /**
     * The level is not stored, unlike Minecraft's Entity, which keeps it.
     */
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    /**
     * The pitch xRot is ignored here, where Minecraft's moveTo also stores it.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** The horizontal way the entity looks: yaw 0 is south, 90 west, 180 north, 270 east. */
    public Direction m_6350_() {
        int quarter = Math.floorMod(Math.round(yRot / 90.0F), 4);
        return new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[quarter];
    }

    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    @Nullable
    public Component m_7770_() {
        return customName;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }
}
