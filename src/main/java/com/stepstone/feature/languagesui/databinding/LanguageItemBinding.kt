/*
 * View binding for one language row. Bind looks up the name, level and two button views once, and
 * inflate inflates the layout before binding it. The name text view is private and is reached only
 * through the name property, whose setter keeps the stored value and the shown text in step.
 */
package com.stepstone.feature.languagesui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import languagesui.R

/** Binding of layout language_item; its variable [name] is shown in the name text view. */
class LanguageItemBinding private constructor(
    private val rootView: View,
    private val languageName: TextView,
    val languageLevel: TextView,
    val languagesEditButton: View,
    val languagesRemoveButton: View
) : ViewBinding {

    var name: String? = null
        set(value) {
            field = value
            languageName.text = value
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LanguageItemBinding {
            // Inflating with attachToParent false returns the row's own root rather than the
            // parent, which is the view bind needs. The root is then added to the parent by hand;
            // a null parent with attachToParent true leaves it unattached.
            val root = inflater.inflate(R.layout.language_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LanguageItemBinding = LanguageItemBinding(
            rootView,
            rootView.findViewById(R.id.language_name),
            rootView.findViewById(R.id.language_level),
            rootView.findViewById(R.id.languages_edit_button),
            rootView.findViewById(R.id.languages_remove_button)
        )
    }
}
