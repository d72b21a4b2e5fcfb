/*
 * Formats a possibly null Bundle as text through toDebugString.
 */
package utils

import android.os.Bundle
import com.stepstone.base.core.common.extension.toDebugString

object BundleFormatter {

    fun format(bundle: Bundle?): String = bundle.toDebugString()
}
