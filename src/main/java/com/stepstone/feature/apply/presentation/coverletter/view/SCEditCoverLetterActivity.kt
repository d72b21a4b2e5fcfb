package com.stepstone.feature.apply.presentation.coverletter.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.view.View
import com.stepstone.base.common.activity.SCActivity
import resources.R

private const val COVER_LETTER_EXTRA = "coverLetter"

/** The result code the apply form takes as "cover letter saved". */
private const val RESULT_COVER_LETTER_SAVED = 1011

/**
 * Lets the user write or change the cover letter sent with an application. Saving returns the
 * text under "coverLetter"; going back leaves the cover letter as it was.
 */
class SCEditCoverLetterActivity : SCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_edit_cover_letter)
        val input = findViewById<EditText>(R.id.sc_edit_cover_letter_input)
        if (savedInstanceState == null) {
            input.setText(intent.getStringExtra(COVER_LETTER_EXTRA))
        }
        findViewById<View>(R.id.sc_edit_cover_letter_save_button).setOnClickListener {
            setResult(RESULT_COVER_LETTER_SAVED, Intent().putExtra(COVER_LETTER_EXTRA, input.text.toString()))
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, coverLetter: String?): Intent =
            Intent(context, SCEditCoverLetterActivity::class.java).putExtra(COVER_LETTER_EXTRA, coverLetter)
    }
}
