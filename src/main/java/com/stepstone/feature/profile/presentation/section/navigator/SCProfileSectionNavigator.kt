/*
 * Turns profile-section actions into navigation: each open method asks one injected intent factory
 * for an Intent built against the held activity and starts it, while the two show methods swap the
 * authorized or not-authorized fragment into one container of a caller-supplied child
 * FragmentManager. Most screens start plainly; the login screen and login-with-user-model flows
 * start for a result on the activity, and the autocomplete picker starts for a result on the
 * calling fragment. Callers decide which fragment fits the session, and the navigator keeps no
 * state beyond its injected collaborators.
 */
package com.stepstone.feature.profile.presentation.section.navigator

import android.content.Intent
import autocomplete.AutoCompleteParams
import app.models.AutoSuggestModel
import profile.R
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.domain.model.SCSocialLoginUserModel
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.util.fragment.SCFragmentUtil
import com.stepstone.feature.profile.presentation.section.view.ProfileSectionAuthorizedFragment
import com.stepstone.feature.profile.presentation.section.view.SCProfileSectionNotAuthorizedFragment
import androidx.fragment.app.FragmentManager
import navigation.AutoCompleteIntentFactory
import navigation.DiscoverNavigationFlow
import navigation.EducationIntentFactory
import navigation.FileManagerIntentFactory
import navigation.LanguagesIntentFactory
import navigation.ProfileUpdateIntentFactory
import navigation.QuestionnaireIntentFactory
import navigation.SalaryPlannerIntentFactory
import navigation.SettingsIntentFactory
import navigation.SkillsIntentFactory
import navigation.WorkExperienceIntentFactory
import javax.inject.Singleton
import toothpick.InjectConstructor
import scope.ActivityScope

/**
 * Every intent is created from and started on the injected activity, so results of the for-result
 * login calls return to that activity; only openAutoComplete routes its result to a fragment.
 */
@Singleton
@ActivityScope
@InjectConstructor
internal class SCProfileSectionNavigator(
    private val activity: SCActivity,
    private val loginScreenIntentFactory: DiscoverNavigationFlow,
    private val fragmentUtil: SCFragmentUtil,
    private val profileUpdateIntentFactory: ProfileUpdateIntentFactory,
    private val questionnaireIntentFactory: QuestionnaireIntentFactory,
    private val skillsIntentFactory: SkillsIntentFactory,
    private val zenteToIntentFactory: SalaryPlannerIntentFactory,
    private val settingsIntentFactory: SettingsIntentFactory,
    private val fileManagerIntentFactory: FileManagerIntentFactory,
    private val workExperienceIntentFactory: WorkExperienceIntentFactory,
    private val educationIntentFactory: EducationIntentFactory,
    private val languagesIntentFactory: LanguagesIntentFactory,
    private val autoCompleteIntentFactory: AutoCompleteIntentFactory,
    private val intentUtil: SCIntentUtil
) {

    fun openWorkExperience() {
        val intent = workExperienceIntentFactory.create(activity)
        activity.startActivity(intent)
    }

    /**
     * The result goes to the fragment's onActivityResult under request code 57, not to the
     * activity. The query starts from an empty AutoSuggestModel, so only type and hint come from
     * the params; free text is accepted.
     */
    fun openAutoComplete(
        fragment: SCFragment,
        autoCompleteParams: AutoCompleteParams
    ) {
        autoCompleteIntentFactory.run {
            val intent = createAutoCompleteIntent(
                activity,
                autoCompleteParams.type,
                AutoSuggestModel(),
                autoCompleteParams.hint,
                true
            )
            fragment.startActivityForResult(intent, 57)
        }
    }

    fun openProfileUpdate() {
        val intent = profileUpdateIntentFactory.create(activity)
        activity.startActivity(intent)
    }

    fun openLoginScreen() {
        // Starts the email login flow with the ProfileNotAuthorized entry point for a result under
        // request code 10, delivered to the activity's onActivityResult; openLoginWithEmail builds
        // the same intent but expects no result.
        loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithEmail.ProfileNotAuthorized).let {
            activity.startActivityForResult(it, 10)
        }
    }

    fun openLoginWithUserModel(socialLoginUserModel: SCSocialLoginUserModel) {
        val loginFlowEntryPoint =
            SCLoginFlowEntryPoint.LoginWithUserModel.ProfileNotAuthorized(socialLoginUserModel)
        // Wraps the social login user model in the entry point so the login flow starts with that
        // data; its result returns to the activity under request code 3, distinct from the 10 used
        // by openLoginScreen.
        loginScreenIntentFactory.createIntent(loginFlowEntryPoint).let {
            activity.startActivityForResult(it, 3)
        }
    }

    fun openLoginWithEmail() {
        loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithEmail.ProfileNotAuthorized).let {
            activity.startActivity(it)
        }
    }

    fun openQuestionnaire() {
        val intent = questionnaireIntentFactory.createQuestionnaireIntent(activity)
        activity.startActivity(intent)
    }

    fun openZenteTo() {
        val intent = zenteToIntentFactory.create(activity)
        activity.startActivity(intent)
    }

    fun openSettingsSingleTop(): Boolean {
        settingsIntentFactory.create(activity).let {
            // The assignment replaces any flags the factory set with SINGLE_TOP alone, so a
            // settings activity already at the top of the task receives the intent instead of a
            // second copy being created.
            it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(it)
            // The result is always true.
            return true
        }
    }

    fun openCv() {
        // openCv and openOtherDocuments make the same factory call and differ only in the document
        // type string, "CV" here and "OTHER" there.
        fileManagerIntentFactory.createFileManagerIntent(
            activity,
            "CV"
        ).let {
            activity.startActivity(it)
        }
    }

    fun openEducation() {
        val intent = educationIntentFactory.createEducationIntent(activity)
        activity.startActivity(intent)
    }

    fun openOtherDocuments() {
        fileManagerIntentFactory.createFileManagerIntent(
            activity,
            "OTHER",
        ).let {
            activity.startActivity(it)
        }
    }

    fun openSkills() {
        val intent = skillsIntentFactory.create(activity)
        activity.startActivity(intent)
    }

    fun openLanguages() {
        val intent = languagesIntentFactory.createProfileLanguagesIntent(activity)
        activity.startActivity(intent)
    }

    fun showNotAuthorizedFragment(childFragmentManager: FragmentManager) {
        // Both show methods replace the content of the same container and ask for no back stack
        // entry, so whichever was called last decides which fragment is visible.
        fragmentUtil.replaceFragment(
            fragmentManager = childFragmentManager,
            fragment = SCProfileSectionNotAuthorizedFragment(),
            containerViewId = R.id.sc_fragment_profile_section_container_fragment_container,
            addToBackstack = false
        )
    }

    /**
     * openedCvSection may be null and is passed unchanged to newInstance.
     */
    fun showAuthorizedFragment(childFragmentManager: FragmentManager, openedCvSection: String?) {
        fragmentUtil.replaceFragment(
            fragmentManager = childFragmentManager,
            fragment = ProfileSectionAuthorizedFragment.newInstance(openedCvSection),
            containerViewId = R.id.sc_fragment_profile_section_container_fragment_container,
            addToBackstack = false
        )
    }
}
