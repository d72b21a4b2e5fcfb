/*
 * Draws a background of three radial gradient spots, each covering the whole view and fading from
 * its colour to transparent. Layout pushes the view size, and setOrientation pushes an orientation
 * value, into the BehaviorState fields of each spot. Each spot observes these states to rebuild
 * its bounds and Paint, and onDraw only paints every spot's current bounds. A spot has no gradient
 * until width, height and orientation all yield a value.
 */
package com.stepstone.feature.resultlist.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import resources.R
import state.BehaviorState
import kotlin.math.PI
import kotlin.math.abs

class DynamicBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dynamicBackgroundColors: List<GradientSpot>

    init {
        val orangeColor = resources.getColor(R.color.bg_anim_foreground, null)
        val blueColor = resources.getColor(R.color.bg_anim_foreground2, null)
        val pinkColor = resources.getColor(R.color.bg_anim_foreground3, null)

        // Orange moves horizontally with the orientation at mid-height and grows up to radius
        // 2500. Blue sits just outside the bottom-left corner, and pink just outside the
        // top-right. Both of these are capped at radius 500.
        dynamicBackgroundColors = listOf(
            GradientSpot(
                orangeColor,
                { r -> computeRadius(r, 2500f) },
                { orientation, canvasWidth -> orientationToX(orientation, canvasWidth) },
                { width -> width / 2f }
            ),
            GradientSpot(blueColor, { r -> computeRadius(r, 500f) }, { _, _ -> -100f }, { height -> height - 100f }),
            GradientSpot(pinkColor, { r -> computeRadius(r, 500f) }, { _, width -> width + 100f }, { height -> -100f })
        )
    }

    override fun onDraw(canvas: Canvas) {
        dynamicBackgroundColors.forEach { config ->
            canvas.drawRect(config.bounds, config.paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        dynamicBackgroundColors.forEach {
            it.widthState.set(width)
            it.heightState.set(height)
        }
    }

    fun setOrientation(orientation: Float) {
        dynamicBackgroundColors.forEach {
            it.radiusState.set(orientation)
        }

        // postInvalidate may be called from any thread; it schedules the onDraw that shows the
        // rebuilt paints.
        postInvalidate()
    }

    // Maps an orientation in degrees (-90..90) linearly onto the canvas width, 0 landing in the middle.
    private fun orientationToX(orientation: Float, canvasWidth: Int): Float {
        val power = (canvasWidth / 2).toDouble()
        // For width 1000, power is 500 and multiplier is 500/90 ≈ 5.56. So 45 maps to 750, and -90
        // maps to 0.
        val multiplier = power / Math.toDegrees(PI / 2)

        return ((orientation * multiplier) + power).toFloat()
    }

    // Radius grows with the magnitude of the orientation, capped at radiusMax.
    private fun computeRadius(orientation: Float, radiusMax: Float): Float {
        // At orientation 0 the radius is 400, and at 30 it is about 940, which blue and pink cap
        // to 500. Orange reaches its 2500 cap near 62.5.
        val value = (400f + Math.pow(abs(orientation.toDouble()), 1.85)).toFloat()

        return if (value > radiusMax) radiusMax else value
    }

    class GradientSpot(
        val color: Int,
        private val calculateRadius: (orientation: Float) -> Float,
        private val calculateCenterX: (orientation: Float, canvasWidth: Int) -> Float,
        private val calculateCenterY: (canvasHeight: Int) -> Float
    ) {
        /**
         * Replaced rather than mutated on each rebuild; it starts without a shader.
         */
        var paint: Paint = Paint()
            private set

        var bounds: Rect = Rect()

        val heightState = BehaviorState<Int>()
        val widthState = BehaviorState<Int>()
        val radiusState = BehaviorState<Float>()

        init {
            observeSize()
            observeState()
        }

        private fun calculatePaint() {
            // Each ?: return aborts the rebuild while a state is unset, leaving the previous paint
            // in place.
            val centerX = calculateCenterX(radiusState.get() ?: return, widthState.get() ?: return)
            val centerY = calculateCenterY(heightState.get() ?: return)
            val radius = calculateRadius(radiusState.get() ?: return)

            paint = Paint().apply {
                isAntiAlias = true
                // With null positions the two colours are spread evenly from centre to radius, and
                // CLAMP keeps it transparent beyond.
                shader = RadialGradient(centerX, centerY, radius, intArrayOf(color, 0), null, Shader.TileMode.CLAMP)
            }
        }

        private fun observeState() {
            radiusState.observe { calculatePaint() }
            widthState.observe { calculatePaint() }
            heightState.observe { calculatePaint() }
        }

        private fun observeSize() {
            // Each listener needs the other dimension already set, so bounds stay empty until both
            // are known.
            widthState.observe { width -> heightState.get()?.let { bounds = Rect(0, 0, width, it) } }
            heightState.observe { height -> widthState.get()?.let { bounds = Rect(0, 0, it, height) } }
        }
    }
}
