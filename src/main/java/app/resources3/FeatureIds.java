package app.resources3;

/**
 * Resource ids of the app's view ids, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class FeatureIds {

    public static final int brandLogo = resources.R.id.brandLogo;
    public static final int emoji = resources.R.id.emoji;
    public static final int findJobButton = resources.R.id.findJobButton;
    public static final int firstVisitNavHostFragment = resources.R.id.firstVisitNavHostFragment;
    public static final int listingCounter = resources.R.id.listingCounter;
    public static final int loginSection = resources.R.id.loginSection;
    public static final int nextButton = resources.R.id.nextButton;
    public static final int progressBar = resources.R.id.progressBar;
    public static final int summaryFieldLayout = resources.R.id.summaryFieldLayout;
    public static final int title = resources.R.id.title;
    public static final int valueProposition = resources.R.id.valueProposition;
    public static final int welcomeFragment = resources.R.id.welcomeFragment;

    private FeatureIds() {
    }
}
