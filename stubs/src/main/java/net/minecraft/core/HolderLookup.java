// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface HolderLookup<T> {
    Optional<T> get(ResourceLocation id);

    /** Finds registries by their key; here every one is a built-in registry. */
    interface Provider {
        default <T> HolderLookup<T> m_255025_(ResourceKey<? extends Registry<? extends T>> key) {
            return Registry.byKey(key);
        }
    }
}
