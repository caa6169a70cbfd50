// Stand-in for brigadier (not its code): written from the mod's calls so the mod builds and runs here.
package com.mojang.brigadier;

/** Text read from left to right. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public char read() {
        return string.charAt(cursor++);
    }

    /** Reads up to, not including, the first of the stop characters or the end. */
    public String readUntilAny(String stops) {
        int start = cursor;
        while (canRead() && stops.indexOf(peek()) < 0) cursor++;
        return string.substring(start, cursor);
    }
}
