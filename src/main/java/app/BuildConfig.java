package app;

/**
 * The build's settings, as the Android build would generate them: this build is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
