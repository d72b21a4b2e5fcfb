// Stands in for the Qualtrics in-app survey SDK (com.qualtrics.digital.Qualtrics), which no Maven
// registry serves: the app only takes its singleton (Qualtrics.instance()) into its DI scope.
package com.qualtrics.digital;

public final class Qualtrics {

    private static final Qualtrics INSTANCE = new Qualtrics();

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }
}
