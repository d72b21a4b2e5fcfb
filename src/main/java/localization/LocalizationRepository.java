package localization;

/**
 * The locale the app talks to the server in. A Java interface, so Kotlin callers may read the
 * locale both as {@code getLocale()} and as the {@code locale} property.
 */
public interface LocalizationRepository {

    /** The locale tag, e.g. "en-IE". */
    String getLocale();

    /** The language code of the current locale, e.g. "en". */
    String currentLanguage();
}
