package contract

import app.jobapplication.model.JobApplicationModel
import app.jobapplication.model.SCJobApplicationSuccessfulModel
import app.models.ApplyStatusModel
import app.models.UserInfo
import com.stepstone.base.core.permissions.presentation.PermissionsView
import com.stepstone.questionnaire.domain.model.form.QuestionModel

/** The native apply form as its [ApplyNativePresenter] sees it; it also hears the storage permission's answers. */
interface ApplyNativeView : PermissionsView {

    fun showUserInfo(userInfoModel: UserInfo)

    /** Refills the rows from the user info and files known. */
    fun reloadForm()

    fun showRowError(rowType: ApplyRowType)

    /** A document row holds an empty file. */
    fun showDocumentRowError(rowType: ApplyRowType)

    fun openPersonalInfo()

    fun openProfileDetails()

    fun openCoverLetter()

    fun openOtherDocuments()

    /** Asks for the storage permission that [permission] (a request code) stands for, then opens its picker. */
    fun requestStoragePermission(permission: String)

    fun onCvUploadStarted()

    fun onCvUploaded()

    fun onCvUploadCancelled()

    fun showCvUploadError(shortMessage: String?)

    fun setApplyButtonText(text: String)

    /** Screening questions follow the form: it is the first of several steps. */
    fun setStepTitleShown(enabled: Boolean)

    fun onScreeningQuestionsLoaded(jobApplicationModel: JobApplicationModel, questions: List<QuestionModel>)

    fun onApplicationSent(jobApplication: SCJobApplicationSuccessfulModel)

    fun onApplySuccess(jobApplicationModel: ApplyStatusModel?, selectedDocumentsListSize: String, shortMessage: String?)

    fun onApplyFinished(selectedDocumentsListSize: String, shortMessage: String?)

    fun showApplyError(messageRes: Int)

    fun onApplyCancelled()

    fun dismissForm()
}
