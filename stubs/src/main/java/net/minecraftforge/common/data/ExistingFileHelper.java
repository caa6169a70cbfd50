// Stand-in for Forge 47 (not its code): written from the mod's calls so the mod builds and runs here.
package net.minecraftforge.common.data;

/** Tells data providers which resources already exist; no provider here asks. */
public class ExistingFileHelper {
}
