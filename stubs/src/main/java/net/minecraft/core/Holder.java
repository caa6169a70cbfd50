// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** A value with the key it is registered under, if any. */
public record Holder<T>(Optional<ResourceKey<T>> key, T value) {

    public Optional<ResourceKey<T>> m_203543_() {
        return key;
    }

    public T m_203334_() {
        return value;
    }
}
