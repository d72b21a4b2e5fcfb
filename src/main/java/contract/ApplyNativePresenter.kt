package contract

import android.net.Uri
import app.attachments.FileInfoModel
import app.models.Listing
import app.models.UserInfo
import mvp.BasePresenter2

/** Drives the native apply form (ApplyNativeFragment): its rows, the files chosen and sending the application. */
interface ApplyNativePresenter : BasePresenter2<ApplyNativeView> {

    fun submitApplication(listingModel: Listing, coverLetter: String?)

    /** Marks every row that is missing or invalid; true when none is. */
    fun checkRequiredFields(userInfoModel: UserInfo?, newestCoverLetter: String?): Boolean

    fun loadSelectedAttachments()

    fun onFileSelected(uri: Uri)

    fun setValidJobTitle(userInfoModel: UserInfo)

    fun requestScreeningQuestions(listingModel: Listing)

    fun onRowClicked(rowType: ApplyRowType, userInfoModel: UserInfo?)

    fun getSelectedDocuments(): ArrayList<FileInfoModel>

    fun getUserInfo(): UserInfo?

    fun showScreeningQuestions(listingModel: Listing)
}
