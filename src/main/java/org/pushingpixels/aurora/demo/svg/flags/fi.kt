/*
 * Paints a fixed vector image into any canvas size by scaling a 512 by 512 artwork box to fit.
 * onDraw computes a uniform scale, moves the content, and clips to the box. It then calls
 * innerPaint, which runs _paint0 and afterwards clears the cached drawing objects. _paint0 fills a
 * white square, then a blue horizontal band, then a blue vertical band. Alpha and blend mode are
 * saved and restored through two stacks.
 */
package org.pushingpixels.aurora.demo.svg.flags

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter

public class fi: Painter() {
    private var shape: Outline? = null

    private var generalPath: Path? = null

    private var brush: Brush? = null

    private var stroke: Stroke? = null

    public override val intrinsicSize: Size
        get() = Size.Unspecified

    private var clip: Shape? = null

    private var alpha: Float = 1f

    private var blendMode: BlendMode = DrawScope.DefaultBlendMode

    /**
     * Works as a stack whose top is index 0. It is seeded with 1f, and each add(0, …) in _paint0
     * is matched by one removeAt(0), so the list ends a paint at its starting size.
     */
    private val alphaStack: MutableList<Float> = mutableListOf<Float>(1f)

    private val blendModeStack: MutableList<BlendMode> = mutableListOf<BlendMode>(DrawScope.DefaultBlendMode)

    private fun _paint0(drawScope: DrawScope) {
        // Pushes happen at four points and pops at four points. This outer push is popped only by
        // the last restore at the end of the method. The second push just below is popped right
        // after the first shape, which has no push of its own.
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        // Reuses one Path across shapes by resetting it rather than allocating a new one each
        // time.
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }

        // Covers the full 512 by 512 box, so it lies under both bands.
        generalPath?.apply {
            moveTo(0.0f, 0.0f)
            lineTo(512.0f, 0.0f)
            lineTo(512.0f, 512.0f)
            lineTo(0.0f, 512.0f)
            close()
        }

        shape = Outline.Generic(generalPath!!)

        brush = SolidColor(Color(255, 255, 255, 255))

        // draw
        drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)

        alpha = alphaStack.removeAt(0)

        blendMode = blendModeStack.removeAt(0)

        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }

        generalPath?.apply {
            // The horizontal band runs from y 186.182 to 325.818, which is 139.636 units tall.
            moveTo(0.0f, 186.182f)
            lineTo(512.0f, 186.182f)
            lineTo(512.0f, 325.818f)
            lineTo(0.0f, 325.818f)
            close()
        }

        shape = Outline.Generic(generalPath!!)

        brush = SolidColor(Color(0, 53, 128, 255))

        // draw
        drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)

        alpha = alphaStack.removeAt(0)

        blendMode = blendModeStack.removeAt(0)

        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }

        generalPath?.apply {
            // The vertical band spans x 123.152 to 262.788, the same 139.636 width as the
            // horizontal band's height. It is drawn last, so it paints over the horizontal band
            // where they cross.
            moveTo(123.152f, 0.0f)
            lineTo(262.788f, 0.0f)
            lineTo(262.788f, 512.0f)
            lineTo(123.152f, 512.0f)
            close()
        }

        shape = Outline.Generic(generalPath!!)

        brush = SolidColor(Color(0, 53, 128, 255))

        // draw
        drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)

        alpha = alphaStack.removeAt(0)

        blendMode = blendModeStack.removeAt(0)

        // Restores the values saved by the first push, returning alpha and blendMode to their
        // state on entry.
        alpha = alphaStack.removeAt(0)

        blendMode = blendModeStack.removeAt(0)
    }

    /**
     * Nulling the cached objects and resetting alpha makes each draw rebuild its state from
     * scratch.
     */
    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope)

        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null

        alpha = 1f
    }

    public override fun DrawScope.onDraw() {
        clipRect {
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight
            // Example: a 256 by 128 canvas gives coef1 0.5 and coef2 0.25, so coef is 0.25 and the
            // 512 box becomes 128 by 128.
            val coef1 = size.width / fullOrigWidth
            val coef2 = size.height / fullOrigHeight
            val coef = minOf(
                coef1,
                coef2,
            ).toFloat()

            var translateX = -origX
            var translateY = -origY

            // With the companion's square 512 by 512 box, fullOrigWidth equals fullOrigHeight, so
            // extraDx and extraDy are 0 whichever branch runs.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    // The coef2 is too large, translate y
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
                    translateY += extraDy.toDouble()
                } else {
                    // The coef1 is too large, translate x
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
                    translateX += extraDx.toDouble()
                }
            }

            val translateXDp = translateX.toFloat().toDp()
            val translateYDp = translateY.toFloat().toDp()

            // Start clipping
            withTransform({
                scale(coef, coef, Offset.Zero)
                translate(translateXDp.value, translateYDp.value)
                // The clip is given in artwork units because it is applied after the scale and
                // translate. Anything outside the 512 box is cut off.
                clipRect(0f, 0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat(), ClipOp.Intersect)
            }) {
                innerPaint(this)
            }
        }
    }

    // CS:OFF ParameterName FOR 1 LINE
    public companion object {
        /**
         * These four values define the artwork's source box. onDraw uses them to compute both the
         * fit scale and the clip.
         */
        public val origX: Double
            get() = 0.0

        public val origY: Double
            get() = 0.0

        public val origWidth: Double
            get() = 512.0

        public val origHeight: Double
            get() = 512.0

    }
    // CS:ON ParameterName
}
