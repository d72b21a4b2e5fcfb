/*
 * Builds intents for the education screens: one for building an entry from the qualification
 * dictionary and an optional existing entry, and a plain one.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCQualificationsDictionaryModel

interface EducationIntentFactory {
    fun createBuildEducationIntent(context: Context, educationQualifications: List<SCQualificationsDictionaryModel>, education: SCEducationItemModel?): Intent
    fun createEducationIntent(context: Context): Intent
}
