/*
 * Serializable auto-suggest entry; JvmOverloads lets Java callers omit trailing defaulted
 * constructor arguments.
 */
package app.models

import java.io.Serializable

data class AutoSuggestModel @JvmOverloads constructor(var description: String = "", val type: String? = null, val value: String? = null, var id: String = "") : Serializable {

}
