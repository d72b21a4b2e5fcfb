/*
 * Holds one compile-time boolean constant that the compiler inlines into every class reading it.
 */
package app.features;

public final class Toggles {
    public static final boolean ENABLED = true;
}
