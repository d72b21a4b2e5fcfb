/*
 * Checks the native apply send path against the backend held by OnlineBackendRule. Each test
 * registers a user and signs the session in. It then takes the sender and status changer, or the
 * send use case, from a Toothpick scope with ApplyActivityModule installed. The first test chains
 * the status change into the send's success callback and polls both results with await. The second
 * sends a file from the device and uses the backend's lists to check that the uploaded file's id
 * went with the application.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.presenter

import app.attachments.AttachmentModel
import app.jobapplication.model.JobApplicationModel
import app.jobapplication.model.SCJobApplicationSuccessfulModel
import app.models.ApplyStatusModel
import app.models.Listing
import app.repository.ApplyStatusRepository
import app.repository.AuthSessionStore
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.apply.di.ApplyActivityModule
import com.stepstone.feature.apply.domain.interactor.SCSendJobApplicationUseCase
import com.stepstone.feature.apply.domain.model.SCSendJobApplicationParamsModel
import com.stepstone.installed.OnlineBackendRule
import io.reactivex.observers.DisposableSingleObserver
import locator.DependencyLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import toothpick.Toothpick
import java.io.File

/**
 * J27: the native apply sheet's sender posts the application to the backend, which stores it, and
 * the status changer then stores the job as applied (the apply presenter's send path).
 */
@RunWith(RobolectricTestRunner::class)
class NativeApplySendTest {

    @get:Rule
    val online = OnlineBackendRule()

    /**
     * Calls read until it gives a non-null value or 10 seconds pass, idling the main looper and
     * sleeping 50 ms between tries so that posted callbacks can run. It returns null on timeout,
     * and an exception thrown by read ends the wait.
     */
    private fun <T> await(read: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        var value = read()
        while (value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            value = read()
        }
        return value
    }

    /** Registers the user at the backend and signs the app in with the new access token, which it returns. */
    private fun signUp(email: String, firstName: String): String {
        // Takes the token from the data object of the registration response.
        val token = online.request("POST", "users/register", """{"email":"$email","password":"secret1","firstName":"$firstName","lastName":"Lee"}""")!!
            .getJSONObject("data").getString("access_token")
        val session = DependencyLocator.get(SCSessionUtil::class.java)
        session.accessToken = token
        // Both the token and the DEFAULT login method are set before any object from the scope
        // sends.
        session.setLoginMethod(AuthSessionStore.LoginMethod.DEFAULT)
        return token
    }

    /**
     * A child of the app's scope, named after this test. Bindings that the module lacks are
     * resolved from the parent.
     */
    private fun applyScope() = Toothpick.openScopes(DependencyLocator.scope.name, "NativeApplySendTest").installModules(ApplyActivityModule())

    @Test
    fun sentApplicationIsStoredByTheBackendAndTheJobCountsAsApplied() {
        val token = signUp("ann@example.com", "Ann")

        val scope = applyScope()
        val sender = scope.getInstance(JobApplicationSender::class.java)
        val statusChanger = scope.getInstance(ApplyStatusChanger::class.java)

        var sent: SCJobApplicationSuccessfulModel? = null
        var saved: ApplyStatusModel? = null
        var failure: Throwable? = null
        val listing = Listing("1001", title = "Android Developer", companyName = "Nordlicht Apps")
        // The status change starts only inside onSuccess, so the job is marked applied only after
        // the backend has accepted the application.
        sender.send(JobApplicationModel(listing), {}, object : DisposableSingleObserver<SCJobApplicationSuccessfulModel>() {
            override fun onSuccess(result: SCJobApplicationSuccessfulModel) {
                sent = result
                // Either callback ends the second await: success sets saved and failure sets
                // failure.
                statusChanger.changeApplyStatus(listing.serverId, listing.companyName, { saved = it }, { failure = IllegalStateException("status not saved") })
            }

            override fun onError(e: Throwable) {
                failure = e
            }
        })

        // Each await returns its value, or rethrows a recorded failure so the test stops with its
        // cause. On timeout, assertNotNull fails with the failure in its message.
        assertNotNull("application not sent: $failure", await { sent ?: failure?.let { throw it } })
        assertNotNull("status not saved: $failure", await { saved ?: failure?.let { throw it } })

        val applications = online.request("GET", "applications", token = token)!!.getJSONObject("data").getJSONArray("items")
        // The backend must hold exactly one application, for listing 1001, under the id the sender
        // returned.
        assertEquals(1, applications.length())
        assertEquals("1001", applications.getJSONObject(0).getString("listingId"))
        assertEquals(sent!!.id, applications.getJSONObject(0).getString("jobApplicationId"))
        // The local repository must count exactly one apply for the job.
        assertEquals(1, DependencyLocator.get(ApplyStatusRepository::class.java).getApplyCount("1001").blockingGet())
    }

    /** A file from the device, with no list of files already online, is uploaded on sending and goes with the application. */
    @Test
    fun deviceFileIsUploadedAndSentWithTheApplication() {
        val token = signUp("cy@example.com", "Cy")
        // Writes a real file to app storage so the use case has something to upload. Its path
        // becomes the attachment's file URI.
        val stored = File(online.app.filesDir, "7f3c9a").apply { writeText("CV of Cy") }
        val cv = AttachmentModel("7f3c9a", "cy-cv.pdf", type = "CV", size = stored.length(), localUri = "file://${stored.path}")

        val scope = applyScope()
        // blockingGet waits until the upload and the send have finished, and throws if either
        // fails.
        scope.getInstance(SCSendJobApplicationUseCase::class.java).buildUseCaseSingle(SCSendJobApplicationParamsModel("1001", localAttachments = listOf(cv))).blockingGet()

        val sent = online.request("GET", "applications", token = token)!!.getJSONObject("data").getJSONArray("items").getJSONObject(0)
        val uploaded = online.request("GET", "attachments", token = token)!!.getJSONObject("data").getJSONArray("attachments")
        // The application's attachment ids must be exactly the uploaded file's server id. On
        // failure, the whole application is shown.
        assertEquals(sent.toString(), "[\"${uploaded.getJSONObject(0).getString("serverId")}\"]", sent.optJSONArray("attachmentIds")?.toString())
    }
}
