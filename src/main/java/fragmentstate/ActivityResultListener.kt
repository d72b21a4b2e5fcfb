package fragmentstate

import android.content.Intent

/** Receives activity results passed on by a screen; returns whether it consumed the result. */
interface ActivityResultListener {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
