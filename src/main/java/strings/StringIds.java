package strings;

/**
 * Resource ids of the app's strings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class StringIds {

    public static final int login_logged_in = resources.R.string.login_logged_in;
    public static final int login_welcome_message_personalized = resources.R.string.login_welcome_message_personalized;

    private StringIds() {
    }
}
