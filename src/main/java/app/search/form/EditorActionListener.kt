/*
 * Lets a form start activities for a result; editor actions are unhandled by default, returning
 * false.
 */
package app.search.form

import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView

interface EditorActionListener {

    fun startActivityForResult(intent: Intent, requestCode : Int)

    fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return false
    }
}
