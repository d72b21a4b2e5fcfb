/*
 * Shows the signed-in profile screen: a name and email header, two embedded work-preference child
 * fragments, and rows grouped under general, career and files labels, each row opening its screen
 * through the navigator. Nine injected presenters take this fragment as their view in
 * observePresenters and release it in onDestroy. Their callbacks set row visibility, header text
 * and small badge images, and every badge change recomputes its group's "new" label. The CV and
 * other-documents rows first request file-read permission, and the request code later decides in
 * onPermissionGranted which screen opens. An entry from the CV upload notification scrolls to the
 * CV row and opens it, once per stored flag.
 */
package com.stepstone.feature.profile.presentation.section.view

import android.Manifest
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.animation.doOnEnd
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.permissions.presentation.SCSystemPermissionsInteractionDelegateImpl
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClick
import com.stepstone.base.util.SCRequestPermissionUtil
import com.stepstone.base.util.dependencies.provider.ViewModelFactory as KeyedViewModelFactory
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.profile.presentation.section.navigator.SCProfileSectionNavigator
import com.stepstone.feature.profile.presentation.workpreferences.WorkPreferencesFragmentFactory
import com.stepstone.feature.profile.presentation.workpreferences.viewmodel.WorkPreferencesViewModel
import app.settings.alerts.AlertSettingsView
import app.settings.alerts.AlertSettingsPresenter as CvPresenter
import app.settings.alerts.DigestSettingsView
import app.settings.alerts.EmailSettingsPresenter as EducationItemPresenter
import app.settings.alerts.EmailSettingsView
import app.settings.alerts.EmptyStateView
import app.settings.alerts.FavoritesSettingsView
import app.settings.alerts.PushSettingsPresenter as LanguagesItemPresenter
import app.settings.alerts.DigestSettingsPresenter as OtherDocumentsPresenter
import app.settings.alerts.SmsSettingsPresenter as ProfileDetailsItemPresenter
import app.settings.alerts.PushSettingsView
import app.settings.alerts.DialogPresenter as SalaryPlannerItemPresenter
import app.settings.alerts.FavoritesSettingsPresenter as SkillsItemPresenter
import app.settings.alerts.SmsSettingsView
import app.settings.alerts.TitleEditView
import app.settings.alerts.TitleEditPresenter as UserBasicInfoPresenter
import app.settings.alerts.WeeklyDigestView
import app.settings.alerts.EmptyStatePresenter as WorkExperienceItemPresenter
import injection.ScopedInjector
import app.permission.PermissionModel
import app.permission.PermissionResultListener
import com.stepstone.base.core.permissions.presentation.PermissionsDelegate
import profile.R
import com.stepstone.feature.profile.presentation.workpreferences.WorkPreferencesType as ProfileSectionKey
import app.repository.OnboardingStateStore as ProfileSectionNoticeRepository
import app.repository.PreferencesStore as SCPreferencesRepository
import toothpick.ktp.delegate.EagerDelegateProvider

/**
 * The permissions delegate defaults to the injected instance, so the JVM also gets a no-arg
 * constructor for recreating the fragment. All PermissionsDelegate calls, such as
 * attachView and requestPermission, are forwarded to that same instance.
 */
class ProfileSectionAuthorizedFragment(
    private val permissionsDelegate: PermissionsDelegate =
        ScopedInjector.getInstance(SCSystemPermissionsInteractionDelegateImpl::class.java)
) : SCFragment(),
    EmptyStateView,
    AlertSettingsView,
    EmailSettingsView,
    SmsSettingsView,
    PushSettingsView,
    FavoritesSettingsView,
    WeeklyDigestView,
    DigestSettingsView,
    TitleEditView,
    PermissionResultListener,
    PermissionsDelegate by permissionsDelegate {
    /**
     * The two request codes travel inside PermissionModel and are matched as strings in
     * onPermissionResult and as ints in onPermissionGranted, so they must stay distinct from each
     * other and from any other code the delegate handles.
     */
    companion object Factory {
        private const val KEY_APP_ENTRANCE_SOURCE = "appEntranceSource"
        private const val CV_UPLOAD_NOTIFICATION_SOURCE = "mobile_notifications_cv-upload"
        /**
         * Only the presence of this preference key is checked in isCvUploadNotificationPending,
         * never its stored value, so once written the automatic CV scroll does not run again.
         */
        private const val CV_UPLOAD_NOTIFICATION_SEEN = "cvUploadNotificationSeen"
        private const val PERMISSION_REQUEST_OTHER_DOCUMENTS = 43
        private const val PERMISSION_REQUEST_CV = 44

        /**
         * Uses the default constructor, so the permissions delegate comes from ScopedInjector; a
         * null source is stored as a null argument, which isCvUploadNotificationPending reads as
         * the string "null" and never matches.
         */
        fun newInstance(appEntrySource: String?): ProfileSectionAuthorizedFragment =
            ProfileSectionAuthorizedFragment().apply {
                arguments = bundleOf(
                    KEY_APP_ENTRANCE_SOURCE to appEntrySource
                )
            }
    }

    /**
     * Each of these fields is injected through toothpick's EagerDelegateProvider; the presenters
     * are the ones whose view callbacks this fragment implements further down.
     */
    private val navigator: SCProfileSectionNavigator by EagerDelegateProvider(SCProfileSectionNavigator::class.java)

    private val presenterUserBasicInfo: UserBasicInfoPresenter by EagerDelegateProvider(UserBasicInfoPresenter::class.java)
    private val presenterProfileDetails: ProfileDetailsItemPresenter by EagerDelegateProvider(ProfileDetailsItemPresenter::class.java)
    private val presenterWorkExperience: WorkExperienceItemPresenter by EagerDelegateProvider(WorkExperienceItemPresenter::class.java)
    private val presenterSkills: SkillsItemPresenter by EagerDelegateProvider(SkillsItemPresenter::class.java)
    private val presenterEducation: EducationItemPresenter by EagerDelegateProvider(EducationItemPresenter::class.java)
    private val presenterLanguages: LanguagesItemPresenter by EagerDelegateProvider(LanguagesItemPresenter::class.java)
    private val presenterZenteTo: SalaryPlannerItemPresenter by EagerDelegateProvider(SalaryPlannerItemPresenter::class.java)
    private val presenterOtherDocuments: OtherDocumentsPresenter by EagerDelegateProvider(OtherDocumentsPresenter::class.java)
    private val presenterCv: CvPresenter by EagerDelegateProvider(CvPresenter::class.java)

    private val preferencesRepository: SCPreferencesRepository by EagerDelegateProvider(SCPreferencesRepository::class.java)
    private val requestPermissionUtil: SCRequestPermissionUtil by EagerDelegateProvider(SCRequestPermissionUtil::class.java)
    private val profileSectionNoticeRepository: ProfileSectionNoticeRepository by EagerDelegateProvider(ProfileSectionNoticeRepository::class.java)

    private val workPreferencesFragmentFactory: WorkPreferencesFragmentFactory by EagerDelegateProvider(WorkPreferencesFragmentFactory::class.java)
    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)

    /**
     * Scoped to the activity and keyed by the JOB_TITLE name, so any caller asking the same
     * activity provider with that key and class gets this same instance; it is created on its
     * first read, in updateWorkPreferencesVisibility.
     */
    private val workPreferencesViewModel: WorkPreferencesViewModel by lazy {
        val activity = scActivity
        ViewModelProvider(activity, ScopedInjector.get(KeyedViewModelFactory::class.java, activity))
            .get(ProfileSectionKey.JOB_TITLE.name, WorkPreferencesViewModel::class.java)
    }

    /**
     * All lateinit view fields are filled by bindViews; reading any of them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userName: TextView
    private lateinit var email: TextView
    private lateinit var editButton: Button

    private lateinit var workPreferencesSection: Group

    private lateinit var generalSectionLabel: View
    private lateinit var workExperienceButton: View
    private lateinit var profileDetailsButton: View
    private lateinit var skillsButton: View
    private lateinit var educationButton: View
    private lateinit var languagesButton: View
    private lateinit var zenteToButton: View
    private lateinit var filesSectionLabel: View
    private lateinit var otherDocumentsButton: View
    private lateinit var cvButton: View
    private lateinit var profileScrollView: ScrollView
    private lateinit var careerSectionLabel: TextView
    private lateinit var generalSectionsNewLabel: View
    private lateinit var fileSectionsNewLabel: View

    /**
     * Badges are looked up inside their own row views and drive the general and files "new" labels
     * through updateGeneralNewLabel and updateFilesNewLabel.
     */
    private lateinit var workExperienceItemBadge: ImageView
    private lateinit var skillsItemBadge: ImageView
    private lateinit var languagesItemBadge: ImageView
    private lateinit var cvItemBadge: ImageView

    // When opened from the CV upload notification, scrolls down to the CV entry once and opens it
    private fun scrollToCvIfNeeded() {
        // The seen flag is written before the delayed scroll is posted, so even if the fragment
        // goes away within the 500 ms delay the scroll is not attempted on a later entry.
        if (isCvUploadNotificationPending()) {
            preferencesRepository.putBoolean(CV_UPLOAD_NOTIFICATION_SEEN, true)
            // Posting with a 500 ms delay lets layout run first, so cvButton.y holds a laid-out
            // position instead of 0 when it is read.
            profileScrollView.postDelayed({
                val cvButtonPosition = cvButton.y.toInt()
                // The animation always starts from scrollY 0 and runs for 1000 ms to the CV row's
                // y, for example 0 to 1400 pixels if the row sits at y 1400.
                ObjectAnimator.ofInt(profileScrollView, "scrollY", 0, cvButtonPosition).apply {
                    duration = 1000L
                    // doOnEnd also fires when the animator is cancelled, so the CV flow starts
                    // whether the scroll finishes or is cut short.
                    doOnEnd { onCvClicked() }
                    start()
                }
            }, 500L)
        }
    }

    private fun onCvClicked() {
        presenterCv.start()
        // This only asks for the files permission. Navigation to the CV screen happens in
        // onPermissionGranted, matched on PERMISSION_REQUEST_CV.
        onPermissionResult(PERMISSION_REQUEST_CV.toString())
    }

    /**
     * The languages, skills and work experience clicks each navigate first and then write false to
     * a different flag of profileSectionNoticeRepository: setCompleted, setEnabled and
     * setDismissed respectively.
     */
    private fun onLanguagesClicked() {
        navigator.openLanguages()
        profileSectionNoticeRepository.setCompleted(false)
    }

    private fun onOtherDocumentsClicked() {
        // Opening other documents is deferred: this click only refreshes the presenter and starts
        // the permission request, and onPermissionGranted performs the navigation.
        presenterOtherDocuments.refresh()
        onPermissionResult(PERMISSION_REQUEST_OTHER_DOCUMENTS.toString())
    }

    private fun onZenteToClicked() {
        // The salary planner presenter's onResume is called before navigating away.
        presenterZenteTo.onResume()
        navigator.openZenteTo()
    }

    private fun onSkillsClicked() {
        navigator.openSkills()
        profileSectionNoticeRepository.setEnabled(false)
    }

    private fun onWorkExperienceClicked() {
        navigator.openWorkExperience()
        profileSectionNoticeRepository.setDismissed(false)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // attachView here is the PermissionsDelegate method forwarded to permissionsDelegate,
        // registering this fragment as its view before any request can be made.
        attachView(this)
        addChildFragment(
            workPreferencesFragmentFactory.createJobTitleFragment(),
            R.id.fragment_profile_work_preferences_job_title
        )
        addChildFragment(
            workPreferencesFragmentFactory.createLocationFragment(),
            R.id.fragment_profile_work_preferences_job_location
        )

        // Presenters are attached before click binding, so a callback that changes row visibility
        // can arrive before the section labels are computed.
        observePresenters()
        bindSectionClicks()

        // Section label visibility is computed only here from the rows' current visibility; the
        // setXxx row callbacks below do not call it again, so later row changes leave the labels
        // as they were.
        updateSectionVisibility()
    }

    private fun observePresenters() {
        // Each presenter receives this fragment as its view; onDestroy detaches them in the same
        // order.
        presenterUserBasicInfo.attachView(this)
        presenterProfileDetails.attachView(this)
        presenterWorkExperience.attachView(this)
        presenterSkills.attachView(this)
        presenterEducation.attachView(this)
        presenterLanguages.attachView(this)
        presenterZenteTo.attachView(this)
        presenterOtherDocuments.attachView(this)
        presenterCv.attachView(this)
    }

    private fun bindSectionClicks() {
        editButton.setOnClick {
            // Navigation to profile update is posted to the main looper with a 100 ms delay
            // instead of running inside the click.
            Handler(Looper.getMainLooper()).postDelayed({
                navigator.openProfileUpdate()
            }, 100)
        }
        profileDetailsButton.setOnClick { onProfileDetailsClicked() }
        workExperienceButton.setOnClick { onWorkExperienceClicked() }
        skillsButton.setOnClick { onSkillsClicked() }
        educationButton.setOnClick { onEducationClicked() }
        languagesButton.setOnClick { onLanguagesClicked() }
        zenteToButton.setOnClick { onZenteToClicked() }
        otherDocumentsButton.setOnClick { onOtherDocumentsClicked() }
        cvButton.setOnClick { onCvClicked() }
    }

    private fun updateSectionVisibility() {
        updateGeneralLabelVisibility()
        updateZenteToLabelVisibility()
        updateFilesLabelVisibility()

        updateWorkPreferencesVisibility()
    }

    private fun updateGeneralLabelVisibility() {
        // The general label shows when at least one of its five rows is visible; with all five
        // hidden, the label is hidden too.
        generalSectionLabel.isVisible =
            listOf(
                workExperienceButton,
                profileDetailsButton,
                skillsButton,
                educationButton,
                languagesButton
            ).any { it.isVisible }
    }

    private fun updateFilesLabelVisibility() {
        filesSectionLabel.isVisible =
            listOf(cvButton, otherDocumentsButton).any { it.isVisible }
    }

    private fun updateZenteToLabelVisibility() {
        // A single-item list, so this is the salary planner row's own visibility.
        careerSectionLabel.isVisible =
            listOf(zenteToButton).any { it.isVisible }
    }

    private fun updateWorkPreferencesVisibility() {
        // The work preferences group visibility is decided by the shared view model, not by any
        // presenter.
        workPreferencesSection.isVisible = workPreferencesViewModel.isWorkPreferencesVisible()
    }

    private fun isCvUploadNotificationPending(): Boolean =
        arguments?.get(KEY_APP_ENTRANCE_SOURCE).toString() == CV_UPLOAD_NOTIFICATION_SOURCE &&
            preferencesRepository.contains(CV_UPLOAD_NOTIFICATION_SEEN).not()

    private fun updateFilesNewLabel() {
        // The files "new" label follows only the CV badge; the other documents row has no badge.
        fileSectionsNewLabel.visibility = cvItemBadge.isVisible.toVisibility()
    }

    private fun updateGeneralNewLabel() {
        val generalSectionVisible = generalSectionsNewLabel.isVisible
        val generalSectionContainsBadges: Boolean = skillsItemBadge.isVisible ||
                workExperienceItemBadge.isVisible ||
                languagesItemBadge.isVisible

        // The label is written only when its current state differs from the badge state, for
        // example visible label with all three badges hidden becomes hidden, while an already
        // hidden one is left untouched.
        if (generalSectionVisible != generalSectionContainsBadges) {
            generalSectionsNewLabel.visibility = generalSectionContainsBadges.toVisibility()
        }
    }

    private fun onEducationClicked() {
        navigator.openEducation()
    }

    private fun onProfileDetailsClicked() {
        navigator.openQuestionnaire()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before the CV scroll check, because scrollToCvIfNeeded reads
        // profileScrollView and cvButton.
        bindViews(view)

        scrollToCvIfNeeded()
    }

    private fun bindViews(view: View) {
        userName = view.findViewById(R.id.fragment_profile_section_user_name)
        email = view.findViewById(R.id.fragment_profile_section_email)
        editButton = view.findViewById(R.id.fragment_profile_section_edit_button_cta)

        workPreferencesSection = view.findViewById(R.id.work_preferences_section)

        generalSectionLabel = view.findViewById(R.id.fragment_profile_section_general_label)
        generalSectionsNewLabel = view.findViewById(R.id.fragment_profile_general_new_label)
        workExperienceButton = view.findViewById(R.id.fragment_profile_section_work_experience_cta)
        profileDetailsButton = view.findViewById(R.id.fragment_profile_section_profile_details_cta)
        skillsButton = view.findViewById(R.id.fragment_profile_section_skills_cta)
        educationButton = view.findViewById(R.id.fragment_profile_section_education_cta)
        languagesButton = view.findViewById(R.id.fragment_profile_section_languages_cta)

        workExperienceItemBadge =
            workExperienceButton.findViewById(R.id.profile_section_work_experience_notification)
        skillsItemBadge =
            skillsButton.findViewById(R.id.profile_section_skills_notification)
        languagesItemBadge =
            languagesButton.findViewById(R.id.profile_section_languages_notification)

        careerSectionLabel = view.findViewById(R.id.fragment_profile_section_career_label)
        zenteToButton =
            view.findViewById(R.id.fragment_profile_section_salary_planner_cta)

        filesSectionLabel = view.findViewById(R.id.fragment_profile_section_files)
        fileSectionsNewLabel = view.findViewById(R.id.fragment_profile_file_new_label)

        cvButton = view.findViewById(R.id.fragment_profile_section_cv_cta)
        otherDocumentsButton = view.findViewById(R.id.fragment_profile_section_other_documents_cta)
        cvItemBadge = cvButton.findViewById(R.id.profile_section_cv_notification)

        profileScrollView = view.findViewById(R.id.profile_scroll_view)
    }

    override fun getLayoutResId(): Int =
        R.layout.sc_fragment_profile_section_authorized

    override fun setEmailAlertsEnabled(visible: Boolean) {
        // Each of these view callbacks only maps the flag onto one row's visibility; for example
        // setEmailAlertsEnabled drives the education row and setNotificationsEnabled the CV row.
        educationButton.visibility = visible.toVisibility()
    }

    override fun setAlertsEnabled(visible: Boolean) {
        workExperienceButton.visibility = visible.toVisibility()
    }

    override fun setPushEnabled(visible: Boolean) {
        languagesButton.visibility = visible.toVisibility()
    }

    override fun setWeeklyDigest(visible: Boolean) {
        skillsButton.visibility = visible.toVisibility()
    }

    override fun setDailyDigest(visible: Boolean) {
        otherDocumentsButton.visibility = visible.toVisibility()
    }

    override fun setFavoritesEnabled(visible: Boolean) {
        zenteToButton.visibility = visible.toVisibility()
    }

    override fun setSmsEnabled(visible: Boolean) {
        profileDetailsButton.visibility = visible.toVisibility()
    }

    override fun setNotificationsEnabled(visible: Boolean) {
        cvButton.visibility = visible.toVisibility()
    }

    override fun setTitle(title: String) {
        // The title from this callback goes into the email text view, while showMessage fills the
        // user name view.
        email.text = title
    }

    override fun onPermissionDenied(permissionModel: PermissionModel) {
        // A denial shows a settings notification carrying the message resource stored in the
        // model.
        requestPermissionUtil.showSettingsNotification(permissionModel.deniedPermissionMessage)
    }

    override fun onPermissionResult(permission: String) {
        // Strings other than the two request codes fall through silently and no permission is
        // requested.
        when (permission) {
            PERMISSION_REQUEST_CV.toString() -> {
                requestPermission(
                    createFilesPermissionModel(PERMISSION_REQUEST_CV)
                )
            }
            PERMISSION_REQUEST_OTHER_DOCUMENTS.toString() -> {
                requestPermission(
                    createFilesPermissionModel(PERMISSION_REQUEST_OTHER_DOCUMENTS)
                )
            }
        }
    }

    /**
     * Both flows ask for READ_EXTERNAL_STORAGE with the same message; only the request code tells
     * them apart.
     */
    private fun createFilesPermissionModel(requestCode: Int) = PermissionModel(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        requestCode,
        R.string.generic_grant_permission_files_message
    )

    override fun onPermissionGranted(permissionModel: PermissionModel) {
        permissionModel.apply {
            // The request code set in createFilesPermissionModel picks the destination; any other
            // code is ignored.
            when (requestCode) {
                PERMISSION_REQUEST_OTHER_DOCUMENTS -> navigator.openOtherDocuments()
                PERMISSION_REQUEST_CV -> navigator.openCv()
            }
        }
    }

    override fun showEmptyState() {
        // The empty-state pair toggles the work experience badge, and the progress pair toggles
        // the skills badge; each change then updates the general "new" label.
        workExperienceItemBadge.isVisible = true
        updateGeneralNewLabel()
    }

    override fun hideEmptyState() {
        workExperienceItemBadge.isVisible = false
        updateGeneralNewLabel()
    }

    override fun showProgress() {
        skillsItemBadge.isVisible = true
        updateGeneralNewLabel()
    }

    override fun hideProgress() {
        skillsItemBadge.isVisible = false
        updateGeneralNewLabel()
    }

    override fun showError() {
        // showError hides the languages badge and showSaveSuccess shows it, again followed by the
        // general label update.
        languagesItemBadge.isVisible = false
        updateGeneralNewLabel()
    }

    override fun showMessage(title: String) {
        userName.text = title
    }

    override fun showSaveSuccess() {
        languagesItemBadge.isVisible = true
        updateGeneralNewLabel()
    }

    override fun onSaveClicked() {
        // The save and delete callbacks toggle the CV badge and then the files "new" label.
        cvItemBadge.isVisible = true
        updateFilesNewLabel()
    }

    override fun onDeleteClicked() {
        cvItemBadge.isVisible = false
        updateFilesNewLabel()
    }

    /**
     * Results are handed to the delegate, which turns them into onPermissionGranted or
     * onPermissionDenied calls.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionsDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // The permissions delegate is torn down first, then every presenter is detached, all
        // before the superclass destroy runs.
        permissionsDelegate.onDestroy()
        presenterUserBasicInfo.detachView()
        presenterProfileDetails.detachView()
        presenterWorkExperience.detachView()
        presenterSkills.detachView()
        presenterEducation.detachView()
        presenterLanguages.detachView()
        presenterZenteTo.detachView()
        presenterOtherDocuments.detachView()
        presenterCv.detachView()
        super.onDestroy()
    }
}
