/*
 * Tests the native apply presenter, taken from a Toothpick scope that is opened under the app's
 * scope with ApplyActivityModule installed and attached to a recording view. FormView keeps the
 * row errors, the apply error message ids and the success callbacks it receives, so each test
 * drives the presenter and then reads those lists. One test checks required fields without calling
 * the backend. The other registers a user, signs the session in and submits to a listing id that
 * the backend refuses.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.presenter

import app.jobapplication.model.JobApplicationModel
import app.jobapplication.model.SCJobApplicationSuccessfulModel
import app.models.ApplyStatusModel
import app.models.Listing
import app.models.UserInfo
import app.permission.PermissionModel
import app.repository.AuthSessionStore
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.apply.di.ApplyActivityModule
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import com.stepstone.questionnaire.domain.model.form.QuestionModel
import contract.ApplyNativePresenter
import contract.ApplyNativeView
import contract.ApplyRowType
import locator.DependencyLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R
import toothpick.Toothpick

/** J27: the native apply form's presenter checks the form before sending it and reports a send the backend refuses. */
@RunWith(RobolectricTestRunner::class)
class ApplyNativePresenterImplTest {

    @get:Rule
    val online = OnlineBackendRule()

    /**
     * JUnit creates a new test instance for each test, so each test starts with empty lists.
     */
    private val view = FormView()

    private fun presenter(): ApplyNativePresenter {
        // The child scope is named after this test, and any binding that ApplyActivityModule lacks
        // is resolved from the parent scope.
        val scope = Toothpick.openScopes(DependencyLocator.scope.name, "ApplyNativePresenterImplTest").installModules(ApplyActivityModule())
        // attachView comes before any presenter call, since the presenter reports its results
        // through the view.
        return scope.getInstance(ApplyNativePresenter::class.java).also { it.attachView(view) }
    }

    /** The CV and the profile details are required (the app's feature settings): without them the application is refused. */
    @Test
    fun formWithoutCvAndProfileDetailsIsRefused() {
        // The empty attachment list means the user has no CV.
        val user = UserInfo("7", "Ann", "Lee", "ann@example.com", false, attachments = emptyList())

        // The check returns false and reports each missing row to the view.
        assertFalse(presenter().checkRequiredFields(user, null))
        // Compared as a set, so the order of the reports and a row reported twice do not affect
        // the result.
        assertEquals(setOf(ApplyRowType.PROFILE_DETAILS_ROW, ApplyRowType.CV_ROW), view.rowErrors.toSet())
    }

    /** The backend refuses an application to a job it doesn't know: the form says it wasn't sent. */
    @Test
    fun refusedApplicationIsReported() {
        val token = online.request("POST", "users/register", """{"email":"ann@example.com","password":"secret1","firstName":"Ann","lastName":"Lee"}""")!!
            .getJSONObject("data").getString("access_token")
        // The session gets the token and the DEFAULT login method before the presenter sends.
        DependencyLocator.get(SCSessionUtil::class.java).apply {
            accessToken = token
            setLoginMethod(AuthSessionStore.LoginMethod.DEFAULT)
        }

        // The backend does not know this listing id, so it refuses the application.
        presenter().submitApplication(Listing("9999", title = "Gone"), "Dear team")

        // Sending is asynchronous, so the test waits until an error reaches the view.
        assertTrue(waitFor { view.applyErrors.isNotEmpty() })
        // Exactly one error, the sending-failed string, is expected.
        assertEquals(listOf(R.string.error_sending_application), view.applyErrors)
        // No success callback may have run.
        assertTrue(view.sent.isEmpty())
    }

    /**
     * Records only what the tests read. Every other view call does nothing.
     */
    private class FormView : ApplyNativeView {
        val rowErrors = mutableListOf<ApplyRowType>()
        val applyErrors = mutableListOf<Int>()
        val sent = mutableListOf<String?>()

        /**
         * Both kinds of row error go into the same list, so the test doesn't depend on which call
         * the presenter makes for a given row.
         */
        override fun showRowError(rowType: ApplyRowType) {
            rowErrors += rowType
        }

        override fun showDocumentRowError(rowType: ApplyRowType) {
            rowErrors += rowType
        }

        override fun showApplyError(messageRes: Int) {
            applyErrors += messageRes
        }

        /**
         * Both success callbacks record the message, so either success path makes sent non-empty.
         */
        override fun onApplySuccess(jobApplicationModel: ApplyStatusModel?, selectedDocumentsListSize: String, shortMessage: String?) {
            sent += shortMessage
        }

        override fun onApplyFinished(selectedDocumentsListSize: String, shortMessage: String?) {
            sent += shortMessage
        }

        override fun showUserInfo(userInfoModel: UserInfo) = Unit
        override fun reloadForm() = Unit
        override fun openPersonalInfo() = Unit
        override fun openProfileDetails() = Unit
        override fun openCoverLetter() = Unit
        override fun openOtherDocuments() = Unit
        override fun requestStoragePermission(permission: String) = Unit
        override fun onCvUploadStarted() = Unit
        override fun onCvUploaded() = Unit
        override fun onCvUploadCancelled() = Unit
        override fun showCvUploadError(shortMessage: String?) = Unit
        override fun setApplyButtonText(text: String) = Unit
        override fun setStepTitleShown(enabled: Boolean) = Unit
        override fun onScreeningQuestionsLoaded(jobApplicationModel: JobApplicationModel, questions: List<QuestionModel>) = Unit
        override fun onApplicationSent(jobApplication: SCJobApplicationSuccessfulModel) = Unit
        override fun onApplyCancelled() = Unit
        override fun dismissForm() = Unit
        override fun onPermissionGranted(permissionModel: PermissionModel) = Unit
        override fun onPermissionDenied(permissionModel: PermissionModel) = Unit
    }
}
