/*
 * Stateless arithmetic for placing chart labels: centring text on a bound but pinning it inside
 * the left or right edge, clamping positions, expanding two-digit years and rounding values up in
 * fixed steps.
 */
package app.chart.labels

class LabelPositionCalculator {
    fun calculateRightAlignedX(
        rightBound: Int,
        width: Int,
        textWidth: Float,
        rightOffset: Int
    ): Float {
        // Example: width 500, textWidth 40, rightBound 490 gives 510 >= 500, so x = 460 -
        // rightOffset.
        return when (rightBound + textWidth / 2 >= width) {
            true -> width - textWidth - rightOffset
            false -> rightBound - textWidth / 2
        }
    }

    /**
     * Example: 24 gives 2024, while 1999 stays 1999.
     */
    fun toFullYear(value: Int) = if (value < 100) 2000 + value else value

    fun roundUpToThreshold(value: Int): Int {
        val threshold = 100000
        val step = 25000

        var result = threshold
        // Example: 130000 gives 150000; exactly 125000 also gives 150000; anything below 100000
        // gives 100000.
        while (value >= result) {
            result += step
        }

        return result
    }

    fun clampToBounds(value: Int, width: Int, leftOffset: Int, rightOffset: Int) = when {
        // This branch is checked first, so it wins when both bounds match.
        value >= width -> width - rightOffset
        value <= leftOffset -> leftOffset
        else -> value
    }

    fun calculateLeftAlignedX(
        leftBound: Int,
        textWidth: Float,
        leftOffset: Int
    ): Float {
        val calculatedLabelHalfStart = leftBound - leftOffset - textWidth / 2
        // Example: leftBound 30, textWidth 40, leftOffset 16 gives -6, so the label starts at 16.
        return when (calculatedLabelHalfStart <= 0) {
            true -> leftOffset.toFloat()
            false -> leftBound - textWidth / 2
        }
    }

    fun coerceAtLeast(value: Int, offset: Int): Int {
        return if (value <= offset) offset else value
    }
}
