/*
 * Reuses SCAutoCompleteActivity's layout and container for a profile field. The fragment always
 * gets the What type, free text is always allowed, and the result is returned the same way.
 */
package com.stepstone.base.core.autocomplete.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.models.AutoSuggestModel
import autocomplete.AutoCompleteContainer
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.model.SCAutoCompleteType
import containers.AutoCompleteFragmentArgs
import resources.R

/**
 * The autocomplete of a profile field: titled with the field's name, it starts from the field's
 * current value and returns the picked (or typed) text as the activity's result, like
 * SCAutoCompleteActivity does.
 */
class SCProfileAutoCompleteActivity : SCActivity(), AutoCompleteContainer {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_auto_complete)
        val toolbar: Toolbar = findViewById(R.id.sc_auto_complete_toolbar)
        // With no title extra, the title is set to null.
        toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        // The navigation button always closes the screen; there is no hook for fragments to take
        // it over.
        toolbar.setNavigationOnClickListener { finish() }
        // Only on first creation; a recreated screen keeps the restored fragment.
        if (savedInstanceState == null) {
            val fragment = SCAutoCompleteFragment.newInstance(
                AutoCompleteFragmentArgs(
                    componentType = SCAutoCompleteType.What,
                    hint = intent.getStringExtra(EXTRA_HINT).orEmpty(),
                    autoSuggestItem = AutoSuggestModel(description = intent.getStringExtra(EXTRA_VALUE).orEmpty()),
                    freeTextInputEnabled = true
                )
            )
            showFragmentDefault(fragment, SCAutoCompleteActivity.CONTAINER_ID)
        }
    }

    /**
     * The id becomes the result code, and the activity closes right away.
     */
    override fun onAutoCompleteResult(id: Int, searchData: Intent?) {
        setResult(id, searchData)
        finish()
    }

    object IntentBuilder {

        /**
         * The hint may be null, and the screen then shows an empty hint.
         */
        fun createIntent(context: Context, title: String, hint: String?, value: String): Intent =
            Intent(context, SCProfileAutoCompleteActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_HINT, hint)
                .putExtra(EXTRA_VALUE, value)
    }

    private companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_HINT = "hint"
        const val EXTRA_VALUE = "value"
    }
}
