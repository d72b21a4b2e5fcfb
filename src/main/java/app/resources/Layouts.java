package app.resources;

/**
 * Layout ids as aapt numbers them in the app's R class; the fields are compile-time constants.
 */
public final class Layouts {

    public static final int fragment_my_jobs = resources.R.layout.fragment_my_jobs;

    private Layouts() {
    }
}
