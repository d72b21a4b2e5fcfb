package app.resources7;

/**
 * Resource ids of the app's animations, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class AnimRes {

    public static final int st_anim_location = resources.R.anim.st_anim_location;

    private AnimRes() {
    }
}
