/*
 * Starts the screens the apply bottom sheet hands off to: the cover-letter editor, file and
 * document pickers, login, profile, the apply web page and the success screen. Picker, login and
 * profile screens are started through the given fragment with startActivityForResult, so their
 * results return to that fragment's onActivityResult under the request code used here, and the
 * fragment must check for the same codes. Intents come from injected factories and utilities, with
 * the activity as context. The success-screen methods first hide the sheet component and start the
 * next activity only from its callback.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.navigator

import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivity
import androidx.fragment.app.Fragment
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyBottomSheetComponent
import com.stepstone.feature.apply.presentation.coverletter.view.SCEditCoverLetterActivity
import com.stepstone.feature.apply.presentation.success.view.ApplySuccessActivity
import navigation.DiscoverNavigationFlow
import navigation.FileManagerIntentFactory
import factory.ProfileScreenIntentFactory
import javax.inject.Singleton
import app.models.Listing
import app.models.UserInfo
import toothpick.InjectConstructor
import app.analytics.ScreenCallback
import scope.ActivityScope

@Singleton
@InjectConstructor
@ActivityScope
class ApplyNavigator(
    private val activity: SCActivity,
    private val intentUtil: SCIntentUtil,
    private val profileScreenIntentFactory: ProfileScreenIntentFactory,
    private val fileManagerIntentFactory: FileManagerIntentFactory,
    private val loginScreenIntentFactory: DiscoverNavigationFlow
) {

    /**
     * The current cover letter, possibly null, is handed to the editor's intent, and the result
     * returns with request code 21.
     */
    fun openCoverLetter(fragment: Fragment, coverLetter: String?) {
        fragment.startActivityForResult(
            SCEditCoverLetterActivity.createIntent(activity, coverLetter),
            21
        )
    }

    /**
     * Uses the generic file-picker intent instead of the file-manager factory used by the two
     * pickers below; request code 23.
     */
    fun openDocumentPicker(fragment: Fragment) {
        fragment.startActivityForResult(intentUtil.createFilePickerIntent(), 23)
    }

    /**
     * The two file-manager pickers differ only in the string given to the factory and in their
     * request codes, 44 here and 43 below, which is how the fragment tells their results apart.
     */
    fun openCvPicker(fragment: Fragment) {
        fragment.startActivityForResult(fileManagerIntentFactory.createFileManagerIntent(activity, "CV"), 44)
    }

    fun openOtherDocumentPicker(fragment: Fragment) {
        fragment.startActivityForResult(fileManagerIntentFactory.createFileManagerIntent(activity, "OTHER"), 43)
    }

    /**
     * numberOfDocuments arrives already as a String and is forwarded with the nullable application
     * id and tracking callback. The intent is built and started inside the block passed to
     * hideAndThen, so nothing starts unless the component runs that block.
     */
    fun showSuccessScreen(listingModel: Listing, bottomSheet: ApplyBottomSheetComponent, numberOfDocuments: String, jobApplicationId: String?, searchAndListingTrackingInfo: ScreenCallback?) {
        bottomSheet.hideAndThen {
            val intent = ApplySuccessActivity.createIntent(activity, listingModel, numberOfDocuments, jobApplicationId, searchAndListingTrackingInfo)
            activity.startActivity(intent)
        }
    }

    /** The success screen of a step that says itself what the application carried ([title], [subtitle]). */
    @JvmName("showSuccessScreenWithTexts")
    fun showSuccessScreen(listing: Listing, container: ApplyBottomSheetComponent, title: String, subtitle: String, onSuccess: ScreenCallback?) {
        // Unlike the overload above, this one also finishes the host after starting the success
        // screen, and only when the host is an ApplyActivity; any other SCActivity stays open.
        container.hideAndThen {
            activity.startActivity(ApplySuccessActivity.createIntent(activity, listing, title, subtitle, onSuccess))
            // The apply flow ends with its success screen: the sheet's activity closes beneath it, with its result.
            (activity as? ApplyActivity)?.run { finishAfterTransition(); finishAfterTransitionSuper() }
        }
    }

    fun openApplyUrl(applyUrl: String) {
        // Plain startActivity, so no result comes back to the sheet.
        activity.startActivity(intentUtil.createWebPageIntent(applyUrl))
    }

    fun openLoginWall(fragment: Fragment) {
        // Passes the LoginWallInsideApplyBottomSheet entry point to the intent factory; the result
        // returns with request code 30.
        fragment.startActivityForResult(loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.LoginWallInsideApplyBottomSheet), 30)
    }

    fun openProfile(fragment: Fragment) {
        // Returns with request code 38, while openProfileWithUserInfo below starts the same
        // factory's intent without waiting for a result.
        fragment.startActivityForResult(profileScreenIntentFactory.create(activity), 38)
    }

    fun openProfileWithUserInfo(fragment: Fragment, userInfoModel: UserInfo) {
        fragment.startActivity(profileScreenIntentFactory.create(activity, userInfoModel))
    }
}
