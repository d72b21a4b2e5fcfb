package result

import android.content.Intent

/** What a screen started for a result sent back: its result intent's extras, if any. */
class ResultData(val data: Intent?)
