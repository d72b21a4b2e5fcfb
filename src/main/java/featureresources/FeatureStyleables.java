package featureresources;

/**
 * Styleable attribute arrays of the onboarding screens' custom views, as aapt numbers them in the
 * app's R class.
 */
public final class FeatureStyleables {

    public static final int[] InfoSectionComponent = resources.R.styleable.InfoSectionComponent;
    public static final int InfoSectionComponent_infoText = resources.R.styleable.InfoSectionComponent_infoText;
    public static final int InfoSectionComponent_showIllustration = resources.R.styleable.InfoSectionComponent_showIllustration;

    private FeatureStyleables() {
    }
}
