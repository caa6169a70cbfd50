// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Mob> f_20460_ = register("iron_golem", Mob::new);
    public static final EntityType<Mob> f_20492_ = register("villager", Mob::new);
    public static final EntityType<Mob> f_20501_ = register("zombie", Mob::new);

    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory) {
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String id, BiFunction<EntityType<T>, Level, T> factory) {
        return BuiltInRegistries.f_256780_.register(new ResourceLocation(id), new EntityType<>(factory));
    }

    @Nullable
    public T m_20615_(Level level) {
        // The factory is always called, where Minecraft's create gives null for a type whose
        // feature flags are not enabled in the level.
        return factory.apply(this, level);
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.f_256780_.m_7981_(this));
    }
}
