// Stand-in for Minecraft 1.20.1 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

/** A named block-state property over a fixed list of values; a value's name is its text in lower case. */
public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    public Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String name() {
        return name;
    }

    public List<T> getPossibleValues() {
        return values;
    }

    public String valueName(T value) {
        return value.toString().toLowerCase(Locale.ROOT);
    }

    public Optional<T> parseValue(String text) {
        return values.stream().filter(v -> valueName(v).equals(text)).findFirst();
    }

    @Override
    public String toString() {
        return name;
    }
}
