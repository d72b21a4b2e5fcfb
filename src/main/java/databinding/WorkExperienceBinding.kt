/*
 * Binds the work_experience layout: its list, add button, loading frame and the included progress
 * block, each found once when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.stepstone.base.common.component.progressbar.SCDelayedProgressBar
import com.stepstone.base.common.view.recyclerview.SCRecyclerView
import resources.R

/** View binding of work_experience: the list, its add button, the loading area and the progress bar block. */
class WorkExperienceBinding private constructor(private val rootView: View) : ViewBinding {

    val recyclerView: SCRecyclerView = rootView.findViewById(R.id.recycler_view)
    val workExperienceAddButton: Button = rootView.findViewById(R.id.work_experience_add_button)
    val loadingView: FrameLayout = rootView.findViewById(R.id.loading_view)
    /**
     * The include's id names the block's root; ProgressLayout looks the progress bar up only below
     * it.
     */
    val progressLayout = ProgressLayout(rootView.findViewById(R.id.progress_layout))

    override fun getRoot(): View = rootView

    /** The included progress bar block. */
    class ProgressLayout(private val root: View) : ViewBinding {
        val progressBar: SCDelayedProgressBar = root.findViewById(R.id.progress_bar)

        override fun getRoot(): View = root
    }

    companion object {
        /**
         * With a null parent the root is inflated unattached, so the layout_ attributes on the
         * layout's root are not applied.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WorkExperienceBinding =
            WorkExperienceBinding(inflater.inflate(R.layout.work_experience, null, false))
    }
}
