package app.drawable2;

/**
 * Build-time debug switches. This build is a release build: Flipper, the debug labels of the result
 * list and the debug long-press actions are all off.
 */
public final class DebugFlags {

    public static final boolean isReleaseBuild = true;

    /** Flipper (the desktop debugging bridge) is not started. */
    public static final boolean FLIPPER_DISABLED = isReleaseBuild;

    /** The result list shows no debug label of the offer type. */
    public static final boolean hideDebugInfo = isReleaseBuild;

    /** Attractor rows keep the old look, without the debug label of the search mode. */
    public static final boolean isOld = isReleaseBuild;

    private DebugFlags() {
    }
}
