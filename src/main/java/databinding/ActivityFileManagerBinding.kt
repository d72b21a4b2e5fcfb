package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import res.R

/** View binding of activity_file_manager, with its "add new file" block as a nested binding. */
class ActivityFileManagerBinding private constructor(private val rootView: View) : ViewBinding {

    val infoText: TextView = rootView.findViewById(R.id.infoText)
    val addNewFileContainer = AddNewFileBinding(rootView.findViewById(R.id.addNewFileContainer))
    val fileList: RecyclerView = rootView.findViewById(R.id.fileList)
    val saveFilesButton: Button = rootView.findViewById(R.id.saveFilesButton)

    override fun getRoot(): View = rootView

    /** The tappable "add a new file" block: its title and the size/format hint. */
    class AddNewFileBinding(val addNewFileContainer: LinearLayout) : ViewBinding {
        val addNewFileTitle: TextView = addNewFileContainer.findViewById(R.id.addNewFileTitle)
        val fileSizeDescription: TextView = addNewFileContainer.findViewById(R.id.fileSizeDescription)

        override fun getRoot(): View = addNewFileContainer
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFileManagerBinding =
            ActivityFileManagerBinding(inflater.inflate(R.layout.activity_file_manager, null, false))
    }
}
