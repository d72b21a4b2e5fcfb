package app.attachments

/** An attachment as listed in the file manager, with its selection state. */
data class FileInfoModel(
    val attachment: AttachmentModel,
    val selectionState: SelectionState = SelectionState.Unselected,
    val progress: Int = 0
) {

    sealed class SelectionState {
        object Selected : SelectionState()
        object Unselected : SelectionState()
        object Loading : SelectionState()
    }
}
