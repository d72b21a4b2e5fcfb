/*
 * Switches a Window between status bar looks: restoring the saved color with dark icons, a
 * transparent theme, and edge-to-edge layouts where a view is pushed clear of the system bars with
 * margins. attach has to run first, because it stores the window and the status bar color that
 * restore reapplies. Every other method returns without effect once the weakly held window has
 * been collected.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import com.stepstone.base.core.common.extension.isColorLight
import res.ColorResources
import app.res2.DrawableResources
import toothpick.InjectConstructor
import java.lang.ref.WeakReference

@InjectConstructor
class StatusBarAssistant {

    /**
     * Weak, so that this injected helper does not keep a window alive; lateinit, so any call
     * before attach throws.
     */
    private lateinit var window: WeakReference<Window>
    /**
     * Saved once in attach; the apply methods below write only the window's own color, so this
     * value survives for restore.
     */
    private var statusBarColor: Int? = null

    fun attach(window: Window) {
        this.window = WeakReference(window)
        statusBarColor = window.statusBarColor
    }

    fun restore() {
        with(window.get() ?: return) {
            // The qualified names are needed because inside with(window) a bare statusBarColor
            // resolves to the Window property, not this saved field.
            this@StatusBarAssistant.statusBarColor?.let { this@with.statusBarColor = it }
            setBackgroundDrawableResource(DrawableResources.common_gray_background)
            // Light status bar appearance means dark icons drawn on the bar.
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
        }
    }

    @SuppressLint("ResourceAsColor")
    fun applyTransparentTheme() {
        with(window.get() ?: return) {
            statusBarColor = android.R.color.transparent
            setBackgroundDrawableResource(DrawableResources.search_result_list_background)
            WindowInsetsControllerCompat(this, decorView)
                .isAppearanceLightStatusBars = isColorLight(ColorResources.colorPrimary)
        }
    }

    /**
     * After setDecorFitsSystemWindows(false) content draws under the system bars, and the insets
     * listener then pushes the view back inside them with margins.
     */
    @SuppressLint("ResourceAsColor")
    fun applyEdgeToEdge(view: View) {
        with(window.get() ?: return) {
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = android.R.color.transparent
            WindowCompat.setDecorFitsSystemWindows(this, false)
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                applyInsetsWithTopMargin(v, insets)
            }
        }
    }

    /**
     * Same as applyEdgeToEdge, but the view stays under the status bar and is only offset from the
     * side and bottom bars.
     */
    @SuppressLint("ResourceAsColor")
    fun applyEdgeToEdgeWithoutTopMargin(view: View) {
        with(window.get() ?: return) {
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = android.R.color.transparent
            WindowCompat.setDecorFitsSystemWindows(this, false)
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                applyInsetsWithoutTopMargin(v, insets)
            }
        }
    }

    /**
     * For insets of left 0, top 63, right 0, bottom 126, the view gets exactly those margins, so
     * it sits inside all system bars.
     */
    private fun applyInsetsWithTopMargin(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = insets.left
            bottomMargin = insets.bottom
            rightMargin = insets.right
            topMargin = insets.top
        }
        // Returning CONSUMED keeps the view's children from receiving and applying the same insets
        // again.
        return WindowInsetsCompat.CONSUMED
    }

    private fun applyInsetsWithoutTopMargin(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = insets.left
            bottomMargin = insets.bottom
            rightMargin = insets.right
            // A top margin of 0 lets the view extend up behind the transparent status bar, while
            // the bottom and side insets are still applied.
            topMargin = 0
        }
        return WindowInsetsCompat.CONSUMED
    }
}
