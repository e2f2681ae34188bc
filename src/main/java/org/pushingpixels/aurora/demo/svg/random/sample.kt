/*
 * Draws a fixed vector picture as a Compose Painter: an open path tracing three quarters of a
 * circle, first filled with a transparent color and then stroked with a two-point conical
 * gradient. onDraw fits the 95-unit source box into the target size and calls innerPaint, which
 * runs _paint0 and then clears the drawing state. The shape, path, brush and stroke fields carry
 * the current element between steps of _paint0. Alpha and blend mode are pushed onto stacks at its
 * start and popped at its end.
 */
package org.pushingpixels.aurora.demo.svg.random

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.skia.Color
import org.jetbrains.skia.FilterTileMode
import org.jetbrains.skia.GradientStyle
import org.jetbrains.skia.Shader
import kotlin.math.min

/** @noinspection ALL */
class sample : Painter() {
    companion object {
        /**
         * Source origin; with origWidth and origHeight it gives a 95 by 95 box that onDraw scales
         * into the target size.
         */
        val origX = 5.0
        val origY = 5.0

        val origWidth = 90.0
        val origHeight = 90.0
    }

    /**
     * Scratch drawing state reused within one draw; innerPaint resets these fields to null after
     * each draw.
     */
    private var shape : Outline? = null
    private var generalPath : Path? = null
    private var brush : Brush? = null
    private var stroke : Stroke? = null
    private var clip : Shape? = null

    override val intrinsicSize: Size
        get() = Size.Unspecified

    private var alpha = 1.0f
    private var blendMode : BlendMode = DrawScope.DefaultBlendMode

    /**
     * Saved alpha and blend mode values, newest at index 0; each push in _paint0 is matched by a
     * removeAt(0) at its end, so each list holds one element between draws.
     */
    private val alphaStack = mutableListOf(1.0f)
    private val blendModeStack = mutableListOf(DrawScope.DefaultBlendMode)

    private fun _paint0(drawScope: DrawScope) {
        with(drawScope) {

            alphaStack.add(0, alpha); alpha *= 1f
            blendModeStack.add(0, BlendMode.SrcOver); blendMode = BlendMode.SrcOver

            alphaStack.add(0, alpha); alpha *= 1f
            blendModeStack.add(0, BlendMode.SrcOver); blendMode = BlendMode.SrcOver

            // Reuses an existing Path by clearing its segments, otherwise allocates a new one.
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath!!.reset()
            }
            generalPath?.run {
                // Three cubic arcs with control offset 22.09139 (about 0.5523 of radius 40) run
                // from the top through left and bottom to the right of a circle centered at
                // (50,50); the path is left open.
                moveTo(50f, 10f)
                cubicTo(27.90861f, 10f, 10f, 27.90861f, 10f, 50f)
                cubicTo(10f, 72.09139f, 27.90861f, 90f, 50f, 90f)
                cubicTo(72.09139f, 90f, 90f, 72.09139f, 90f, 50f)
            }
            shape = Outline.Generic(generalPath!!)

            // Zero alpha makes this fill pass paint nothing visible.
            brush = SolidColor(androidx.compose.ui.graphics.Color(0, 0, 0, 0))
            drawScope.drawOutline(shape!!, brush!!, alpha,
                Fill, blendMode = blendMode)

            // Both gradient colors have alpha 128 of 255.
            val colorsIntArray = intArrayOf(Color.makeARGB(128, 31, 175, 198),
                Color.makeARGB(128, 161, 211, 60))
            val positionsFloatArray = floatArrayOf(0.9f, 1.0f)
            // The gradient goes from a zero-radius point at (66,74) to a radius-40 circle at
            // (50,54). Stops at 0.9 and 1.0 leave most of the area in the first color, blending
            // only in the outer tenth, and CLAMP extends the end colors beyond.
            brush = ShaderBrush(Shader.makeTwoPointConicalGradient(
                66.0f, 74.0f, 0.0f,
                50.0f, 54.0f, 40.0f,
                colorsIntArray,
                positionsFloatArray,
                GradientStyle(FilterTileMode.CLAMP, true, null)))

            // A 10-unit stroke centered on the radius-40 arc covers radii 35 to 45, reaching the 5
            // to 95 edges of the source box.
            stroke = Stroke(
                width = 10f, miter = 4f,
                cap = StrokeCap.Butt,
                join = StrokeJoin.Miter
            )

            // Rebuilds the same open arc for the stroke pass.
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath!!.reset()
            }
            generalPath?.run {
                moveTo(50f, 10f)
                cubicTo(27.90861f, 10f, 10f, 27.90861f, 10f, 50f)
                cubicTo(10f, 72.09139f, 27.90861f, 90f, 50f, 90f)
                cubicTo(72.09139f, 90f, 90f, 72.09139f, 90f, 50f)
            }
            shape = Outline.Generic(generalPath!!)
            drawScope.drawOutline(shape!!, brush!!, alpha,
                stroke!!, blendMode = blendMode)
            // Two pops mirror the two pushes, restoring the alpha and blend mode held before
            // _paint0.
            alpha = alphaStack.removeAt(0); blendMode = blendModeStack.removeAt(0)
            alpha = alphaStack.removeAt(0); blendMode = blendModeStack.removeAt(0)
        }
    }

    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope)

        // Clears cached objects so the next draw rebuilds them; blendMode is not reset here
        // because the stack pops already restored it.
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0f
    }

    override fun DrawScope.onDraw() {
        clipRect(left = 0.0f, top = 0.0f, right = size.width, bottom = size.height) {
            // Source extent including the origin offset: 5 + 90 = 95 in each direction.
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight
            val coef1 = size.width / fullOrigWidth
            val coef2 = size.height / fullOrigHeight
            // Scaling uniformly by the smaller ratio keeps the aspect; for example, a size of
            // 190x95 gives coef1 2, coef2 1 and coef 1.
            val coef = min(coef1, coef2).toFloat()
            var translateX = -origX
            var translateY = -origY
            // Both source extents are 95, so either branch adds 0 and the translation stays at
            // -5,-5.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2f).toFloat()
                    translateY += extraDy
                } else {
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2f).toFloat()
                    translateX += extraDx
                }
            }
            val translateXDp = translateX.toFloat().toDp()
            val translateYDp = translateY.toFloat().toDp()
            // The scale is applied first, so the translate and clip that follow are in source
            // units and the clip covers 0 to 95 of the drawing.
            withTransform({
                scale(coef, coef, Offset.Zero)
                translate(translateXDp.value, translateYDp.value)
                clipRect(0f, 0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat(), ClipOp.Intersect)
            }) {
                innerPaint(this)
            }
        }
    }
}
