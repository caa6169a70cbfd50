// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Ids to values and back, in registration order; every registry made is found by its key. */
public class Registry<T> implements HolderLookup<T> {
    private static final Map<ResourceLocation, Registry<?>> ROOT = new LinkedHashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
        ROOT.put(key.location(), this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = ROOT.get(key.location());
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<T>) registry;
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    public boolean m_7804_(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public T m_7745_(ResourceLocation id) {
        // An unknown id gives null here; the game's defaulted registries, such as the block
        // registry, give their default entry instead.
        return byId.get(id);
    }

    public Map<ResourceLocation, T> entries() {
        return java.util.Collections.unmodifiableMap(byId);
    }

    public HolderLookup<T> m_255303_() {
        return this;
    }

    @Override
    public Optional<T> get(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }
}
