// Stand-in for brigadier (not its code): written from the mod's calls so the mod builds and runs here.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
