/*
 * Shows and edits a user's file attachments, with the screen set up from an attachment type read
 * out of the launching intent. onCreate inflates the binding, passes the type to the view model,
 * binds views and then observes the view model, in that order, because bindViews reads the binding
 * and seeds files only after the type is set. User actions from the list adapter, buttons and
 * activity results go to SCFileManagerViewModel, which replies through ViewEvent values that
 * handleViewAction turns into dialogs, the picker, a preview or closing. Permission work is
 * delegated to permissionsDelegate, and grant or denial results are handed back to the view model.
 */
package com.stepstone.feature.filemanager.presentation.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.stepstone.base.app.lifecycle.SCActivityLifecycleExecutionDelay
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.component.SCDividerItemDecoration
import com.stepstone.base.core.common.extension.consume
import com.stepstone.base.core.common.extension.toDebugString as toReadableString
import com.stepstone.base.core.permissions.presentation.PermissionsDelegate
import com.stepstone.base.core.permissions.presentation.PermissionsView
import com.stepstone.base.core.permissions.presentation.SCSystemPermissionsInteractionDelegateImpl
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClick
import com.stepstone.base.util.SCRequestPermissionUtil
import com.stepstone.base.util.analytics.SCFileFormatStringProvider
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.feature.filemanager.presentation.navigation.SCFileManagerNavigator
import com.stepstone.feature.filemanager.presentation.view.list.adapter.SCFileManagerAdapter
import com.stepstone.feature.filemanager.presentation.viewmodel.SCFileManagerViewModel
import com.stepstone.feature.filemanager.presentation.viewmodel.SCFileManagerViewModel.ViewEvent
import databinding.ActivityFileManagerBinding
import com.stepstone.feature.filemanager.presentation.view.list.listener.FileSettingsListener
import injection.ScopedInjector
import app.logging.Logger
import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import app.permission.PermissionModel
import app.permission.PermissionResultListener
import res.R
import toothpick.ktp.delegate.eagerInject

class SCFileManagerActivity(
    private val permissionsDelegate: PermissionsDelegate,
) : SCActivity(), FileSettingsListener,
    PermissionResultListener, PermissionsDelegate by permissionsDelegate {

    /**
     * Android creates activities through a no-argument constructor, so this one fetches the
     * delegate from ScopedInjector; the primary constructor accepts any other PermissionsDelegate.
     */
    constructor() : this(ScopedInjector.getInstance(SCSystemPermissionsInteractionDelegateImpl::class.java))

    private val fileManagerNavigator: SCFileManagerNavigator by eagerInject()
    private val requestPermissionUtil: SCRequestPermissionUtil by eagerInject()
    private val fileListAdapter: SCFileManagerAdapter by eagerInject()
    private val fileFormatStringProvider: SCFileFormatStringProvider by eagerInject()
    private val activityLifecycleExecutionDelay: SCActivityLifecycleExecutionDelay by eagerInject()

    /**
     * Attachment type passed in the intent extras; a missing value is an error
     */
    private val attachmentType: String by lazy {
        val key = "attachmentType"
        // Read lazily, first in loadFiles during onCreate. A value that is present but not a
        // String also fails, because the safe cast yields null; the message reports whether the
        // key exists so the two cases can be told apart.
        intent?.extras?.get(key) as? String
            ?: throw IllegalArgumentException(
                "Value for key '$key' was null. Key present: '${intent?.extras?.containsKey(key)}'. " +
                    "Intent: $intent, intent extras: ${intent?.extras.toReadableString()}"
            )
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes; first created by loadFiles.
     */
    private val viewModel: SCFileManagerViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(SCFileManagerViewModel::class.java)
    }

    private lateinit var binding: ActivityFileManagerBinding

    private fun bindViews() {
        // Only the exact string "OTHER" picks the other-documents texts; every other value gets
        // the CV texts, and only that branch sets addNewFileTitle.
        val isOtherFilePicker = attachmentType == "OTHER"

        if (isOtherFilePicker) {
            setTitle(R.string.profile_files_other_documents_title)
            binding.infoText.text = buildOtherDocumentsInfo()
        } else {
            setTitle(R.string.profile_files_cv_title)
            binding.infoText.text = resources.getString(R.string.file_manager_cv_info_select)
            binding.addNewFileContainer.addNewFileTitle.text = resources.getString(R.string.file_manager_add_new_cv_title)
        }
        binding.addNewFileContainer.fileSizeDescription.text = fileFormatStringProvider.applyFileSizeDescription()
        // The tap does not open the picker directly; it requests READ_EXTERNAL_STORAGE through
        // onPermissionResult, and the picker opens only when the view model later emits
        // EmptyState.
        binding.addNewFileContainer.addNewFileContainer.setOnClick {
            viewModel.trackScreen()
            onPermissionResult(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        binding.saveFilesButton.setOnClick(::onSaveButtonClicked)
        // Makes this activity receive the adapter's delete, selection and preview callbacks.
        fileListAdapter.fileSettingsListener = this

        with(binding.fileList) {
            adapter = fileListAdapter
            val decorator = SCDividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The non-null assertion throws at startup if the divider drawable cannot be
                // resolved.
                setDrawable(ContextCompat.getDrawable(this@with.context, R.drawable.sc_file_list_divider)!!)
            }
            addItemDecoration(decorator)
        }
        // Seeds the list with the view model's own document files; this depends on loadFiles
        // having already set the attachment type.
        viewModel.setInitialFiles(viewModel.getDocumentFiles())
    }

    private fun observeViewModel() {
        viewModel.fileInfoListLiveData.observe(this) { updateFileList(it) }
        viewModel.viewActions.observe(this) { handleViewAction(it) }
    }

    /**
     * Used as an expression with no else branch, so the compiler requires every ViewEvent case to
     * be handled; a new event type will not compile until a branch is added here.
     */
    private fun handleViewAction(action: ViewEvent) =
        when (action) {
            is ViewEvent.ErrorDialog -> showErrorDialog(action.title, action.message)
            is ViewEvent.PermissionRequested -> showPermissionSettings(action.permissionModel)
            is ViewEvent.FilePreviewReady -> openFileInfo(action.fileInfo.attachment)
            ViewEvent.EmptyState -> showFilePicker()
            ViewEvent.GenericError -> showMessage(NotificationMessage(R.string.generic_error))
            is ViewEvent.ToastMessage -> showMessage(NotificationMessage(action.message))
            ViewEvent.ResetState -> finishAfterSave()
        }.consume()

    private fun finishAfterSave() {
        // The view model is told about the change before the navigator closes the screen.
        viewModel.onFilesChanged()
        fileManagerNavigator.close()
    }

    private fun openFileInfo(attachment: AttachmentModel) {
        // Events arriving while the activity is not resumed are dropped, not queued, so the
        // preview does not open in the background.
        if (resumed) {
            fileManagerNavigator.openAttachment(attachment)
        }
    }

    private fun buildOtherDocumentsInfo(): String =
        resources.getInteger(R.integer.sc_settings_supported_additional_attachments_max_count).let { filesCount ->
            getString(R.string.file_manager_other_documents_info_select, filesCount)
        }

    /**
     * Every request built here uses request code 42 and the same denial message; actionId becomes
     * the permission name.
     */
    private fun buildPermissionModel(actionId: String) = PermissionModel(
        permission = actionId,
        requestCode = 42,
        deniedPermissionMessage = R.string.generic_grant_permission_files_message,
    )

    private fun showErrorDialog(
        title: String,
        message: String,
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.generic_ok, null)
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityLifecycleExecutionDelay.execute {
            // Only RESULT_OK with request code 23 and a non-null data URI counts as a picked file;
            // a cancel or any other request falls back to refreshing the sorted list.
            if (isFileSelectionResult(resultCode, requestCode, data)) {
                // These non-null assertions rely on isFileSelectionResult having checked data and
                // its URI.
                Logger.debug("Selected file Uri: ${data!!.data}")
                viewModel.storeExternalFile(data.data!!)
            } else {
                viewModel.refreshSortedFiles()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFileManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadFiles()
        bindViews()
        observeViewModel()
        // The delegate is attached last, after bindViews has set the click handler that can start
        // a permission request.
        permissionsDelegate.attachView(this)
    }

    public override fun onDestroy() {
        // The delegate is released before the base class tears the activity down.
        permissionsDelegate.onDestroy()
        super.onDestroy()
    }

    private fun isFileSelectionResult(
        resultCode: Int,
        requestCode: Int,
        data: Intent?,
    ) = resultCode == Activity.RESULT_OK && requestCode == 23 && data?.data != null

    private fun updateFileList(data: List<FileInfoModel>) {
        fileListAdapter.submitList(data)
    }

    private fun onSaveButtonClicked() {
        // Saving does not close the screen here; it closes when the view model answers with
        // ResetState.
        viewModel.refreshFilesAfterStore()
    }

    private fun showFilePicker() {
        fileManagerNavigator.pickFile()
    }

    private fun showPermissionSettings(permissionModel: PermissionModel) {
        requestPermissionUtil.showSettingsNotification(permissionModel.deniedPermissionMessage)
    }

    private fun loadFiles() {
        viewModel.setAttachmentType(attachmentType)
    }

    /**
     * [FileSettingsListener]
     */
    override fun onDeleteClicked(fileInfo: FileInfoModel) {
        // FileSettingsListener callbacks pass the tapped item straight to the view model without
        // changing it.
        viewModel.removeFile(fileInfo)
    }

    override fun onFileSelectionChanged(fileInfo: FileInfoModel) {
        viewModel.onFileClicked(fileInfo)
    }

    override fun onPreviewClicked(fileInfo: FileInfoModel) {
        viewModel.previewFile(fileInfo)
    }

    override fun onPermissionResult(actionId: String) {
        // Despite its name, this starts a permission request; the add-file click passes
        // READ_EXTERNAL_STORAGE as actionId.
        permissionsDelegate.requestPermission(buildPermissionModel(actionId))
    }

    override fun onPermissionGranted(permissionModel: PermissionModel) {
        // A grant is reported through requestPermission and a denial through onPermissionResult;
        // the view model then chooses which ViewEvent to send.
        viewModel.requestPermission(permissionModel)
    }

    override fun onPermissionDenied(permissionModel: PermissionModel) {
        viewModel.onPermissionResult(permissionModel)
    }

    override fun showMessage(message: NotificationMessage) {
        // Every message is copied with a short toast duration, overriding whatever duration the
        // caller set.
        notificationUtil.showNotification(message.copy(duration = Toast.LENGTH_SHORT))
    }

    override fun onOrientationChanged() {
        viewModel.trackPage()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Runtime permission results go only to the delegate; super is not called.
        permissionsDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun attachView(view: PermissionsView) {
        // Overrides the method from the delegated interface by forwarding it; onCreate attaches
        // this activity as the view.
        permissionsDelegate.attachView(view)
    }
}
