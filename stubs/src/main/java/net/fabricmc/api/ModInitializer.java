// Stand-in for the Fabric loader's ModInitializer: the main entry point that the loader calls.
package net.fabricmc.api;

public interface ModInitializer {

    void onInitialize();
}
