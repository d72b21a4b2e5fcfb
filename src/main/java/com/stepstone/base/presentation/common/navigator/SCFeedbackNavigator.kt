/*
 * Composes a prefilled feedback email and opens it in an app that can handle it.
 * buildFeedbackEmailIntent gathers the stored notification id, the install UUID, the signed-in
 * user's email, the app name and version, and device build details. It formats these into
 * localized string resources and passes address, subject and body to
 * SCIntentUtil.createEmailIntent. openFeedbackEmail starts the intent only when some activity can
 * handle it, and otherwise does nothing.
 */
package com.stepstone.base.presentation.common.navigator

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.repository.PreferencesStore
import resources.R
import com.stepstone.base.app.ApplicationApkRelatedNamingProvider
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.util.SCAppVersionUtil
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.SCUserProvider
import java.util.Locale
import javax.inject.Singleton
import toothpick.InjectConstructor
import scope.ActivityScope

@ActivityScope
@Singleton
@InjectConstructor
class SCFeedbackNavigator(private val activity: SCActivity,
                          private val intentUtil: SCIntentUtil,
                          private val localeUtil: SCLocaleUtil,
                          private val preferencesRepository: PreferencesStore,
                          private val userProvider: SCUserProvider,
                          private val appVersionUtil: SCAppVersionUtil,
                          private val applicationApkRelatedNamingProvider: ApplicationApkRelatedNamingProvider) {


    private fun buildFeedbackEmailIntent(): Intent {
        val resources = activity.resources
        // Upper-cased with a fixed Locale.UK so the result does not depend on the device locale,
        // e.g. "ab" always becomes "AB".
        val category = preferencesRepository.getNotificationId().uppercase(Locale.UK)
        // The raw, not upper-cased, id selects the country config. Its supportEmail is used below
        // as a format pattern.
        val defaultEmail = localeUtil.getCountryConfig(preferencesRepository.getNotificationId()).supportEmail

        var categoryName = ""
        // With an empty id, categoryName stays empty, so the subject gets an empty string instead
        // of the formatted resource.
        if (!TextUtils.isEmpty(category)) {
            categoryName = String.format(resources.getString(R.string.settings_feedback_email_country_brackets), category)
        }

        var installationId = ""
        val installId = preferencesRepository.getUuid()
        // With no stored UUID, the footer gets an empty string in place of the install id line.
        if (!TextUtils.isEmpty(installId)) {
            installationId = String.format(resources.getString(R.string.settings_feedback_email_install_id), installId)
        }

        val user = userProvider.userModel
        // A null user model or a null email both yield an empty string in the footer.
        val email = user?.email ?: ""

        // The support email is itself a format string, filled with the application name.
        val address = String.format(defaultEmail, applicationApkRelatedNamingProvider.getApplicationName())
        val subject = String.format(resources.getString(R.string.settings_feedback_email_subject), applicationApkRelatedNamingProvider.getApplicationName(), categoryName)
        // Argument order must match the placeholders of the footer resource: name, version, OS
        // release, manufacturer, model, install id, email.
        val footer = String.format(resources.getString(R.string.options_feedback_email_footer),
                applicationApkRelatedNamingProvider.getApplicationName(),
                appVersionUtil.getAppVersion(),
                Build.VERSION.RELEASE,
                Build.MANUFACTURER,
                Build.MODEL,
                installationId,
                email)
        // The footer is appended directly after the body text, with no separator added here.
        val body = resources.getString(R.string.options_feedback_email_body) + footer

        return intentUtil.createEmailIntent(arrayOf(address), subject, body)
    }

    fun openFeedbackEmail() {
        val intent = buildFeedbackEmailIntent()
        // Without this check, startActivity would throw ActivityNotFoundException when no email
        // app exists. Here the request is silently dropped.
        if (intentUtil.canHandleIntent(intent)) {
            activity.startActivity(intent)
        }
    }
}
