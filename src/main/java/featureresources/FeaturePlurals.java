package featureresources;

/**
 * Plural resource ids of the onboarding screens, as aapt numbers them in the app's R class.
 */
public final class FeaturePlurals {

    public static final int onboarding_job_count_subtitle = resources.R.plurals.onboarding_job_count_subtitle;

    private FeaturePlurals() {
    }
}
