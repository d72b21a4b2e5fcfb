/*
 * Context and String helpers for the clipboard, int extras and coloured text.
 */
package com.stepstone.base.core.common.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The copied text also serves as the clip's label.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * Reads the int extra on first use; a missing extra gives 0.
 */
fun Activity.lazyIntExtra(key: String): Lazy<Int> = lazy { intent.getIntExtra(key, 0) }

/**
 * The span covers the whole string; "New" colours characters 0–3. EXCLUSIVE_EXCLUSIVE leaves text
 * inserted at either edge uncoloured.
 */
fun String.toColoredSpannedString(@ColorInt color: Int): SpannableString =
    SpannableString(this).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
