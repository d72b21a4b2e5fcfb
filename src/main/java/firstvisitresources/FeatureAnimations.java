package firstvisitresources;

/**
 * Resource ids of the first visit's step transitions, as aapt numbers them in the app's R class.
 */
public final class FeatureAnimations {

    public static final int firstvisit_slide_in = resources.R.anim.firstvisit_slide_in;
    public static final int firstvisit_slide_out = resources.R.anim.firstvisit_slide_out;
    public static final int firstvisit_fade_out = resources.R.anim.firstvisit_fade_out;
    public static final int sc_anim_fade_in = resources.R.anim.sc_anim_fade_in;

    private FeatureAnimations() {
    }
}
