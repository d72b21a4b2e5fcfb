/*
 * Helpers that log an Intent's extras and read extras from it, throwing IllegalArgumentException
 * when a required value is absent or null, or substituting a default.
 */
package com.stepstone.base.core.common.extension

import android.content.Intent
import android.os.Parcelable
import timber.log.Timber

fun dumpIntent(intent: Intent?) {
    Timber.i("Dumped intent: $intent")
    if (intent == null) return
    val extras = intent.extras

    val stringCollector = StringBuilder()
    // With no extras the second log line still runs with an empty body; otherwise each entry adds
    // [key=value], for example [id=5][name=a].
    if (extras != null) {
        for (key in extras.keySet()) {
            stringCollector.append("[").append(key).append("=").append(extras[key]).append("]")
        }
    }
    Timber.i("Dumped intent extras: $stringCollector")
}

inline fun <reified T : Parcelable> Intent.getParcelableNonNull(key: String): T =
    getParcelableExtra(key) ?: throw IllegalArgumentException("Could not find non-null value for key: $key")

fun Intent.getStringNonNull(key: String): String =
    getStringExtra(key) ?: throw IllegalArgumentException("Could not find non-null value for key: $key")

fun Intent.getStringOrDefault(key: String, defaultValue: String): String =
    getStringExtra(key) ?: defaultValue
