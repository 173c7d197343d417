/*
 * Client entry point whose initializer does nothing.
 */
package net.valrenex.counteredsweakspots;

import net.fabricmc.api.ClientModInitializer;

public class CounteredsWeakSpotsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
