/*
 * Draws one filled black glyph as a Compose Painter scaled to the size it is given. onDraw works
 * out a uniform scale from the companion bounds, offsets and clips the canvas, then calls
 * innerPaint. innerPaint runs _paint0 and then clears the cached drawing fields. _paint0 rebuilds
 * the path in the shared generalPath field on each draw and saves and restores alpha and blend
 * mode on two stacks, whose pushes and pops must stay paired. intrinsicSize is unspecified, so the
 * caller's layout decides the drawing size.
 */
package org.pushingpixels.aurora.demo.svg.material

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
import kotlin.math.min

public class format_bold_black_24dp : Painter() {
    private var shape: Outline? = null

    private var generalPath: Path? = null

    private var brush: Brush? = null

    private var stroke: Stroke? = null

    private var clip: Shape? = null

    private var alpha: Float = 1.0f

    private var blendMode: BlendMode = DrawScope.DefaultBlendMode

    /**
     * Starts with one entry. _paint0 pushes three times and pops three times, so after each draw
     * the list is back to this single element.
     */
    private val alphaStack: MutableList<Float> = mutableListOf(1.0f)

    private val blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

    override val intrinsicSize: Size
        get() = Size.Unspecified

    private fun _paint0(drawScope: DrawScope) {
        with(drawScope) {
            // Multiplying by 1.0f leaves alpha at its incoming value. The push only saves that
            // value so the matching pop can restore it.
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // innerPaint sets generalPath to null after every draw, so this branch normally
            // creates a new Path rather than resetting an old one.
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath!!.reset()
            }
            generalPath?.let { path ->
                path.moveTo(15.6f, 10.79f)
                path.cubicTo(16.57f, 10.12f, 17.25f, 9.02f, 17.25f, 8.0f)
                path.cubicTo(17.25f, 5.74f, 15.5f, 4.0f, 13.25f, 4.0f)
                path.lineTo(7.0f, 4.0f)
                path.lineTo(7.0f, 18.0f)
                path.lineTo(14.04f, 18.0f)
                path.cubicTo(16.13f, 18.0f, 17.75f, 16.3f, 17.75f, 14.21f)
                path.cubicTo(17.75f, 12.690001f, 16.89f, 11.39f, 15.6f, 10.79f)
                path.close()
                path.moveTo(10.0f, 6.5f)
                path.lineTo(13.0f, 6.5f)
                path.cubicTo(13.83f, 6.5f, 14.5f, 7.17f, 14.5f, 8.0f)
                path.cubicTo(14.5f, 8.83f, 13.83f, 9.5f, 13.0f, 9.5f)
                path.lineTo(10.0f, 9.5f)
                path.lineTo(10.0f, 6.5f)
                path.close()
                path.moveTo(13.5f, 15.5f)
                path.lineTo(10.0f, 15.5f)
                path.lineTo(10.0f, 12.5f)
                path.lineTo(13.5f, 12.5f)
                path.cubicTo(14.33f, 12.5f, 15.0f, 13.17f, 15.0f, 14.0f)
                path.cubicTo(15.0f, 14.83f, 14.33f, 15.5f, 13.5f, 15.5f)
                path.close()
            }
            // Wrapping the path in a generic outline lets drawOutline fill it with the current
            // alpha and blend mode.
            shape = Outline.Generic(generalPath!!)
            brush = SolidColor(Color(0, 0, 0, 255))
            drawOutline(
                outline = shape!!,
                brush = brush!!,
                alpha = alpha,
                style = Fill,
                blendMode = blendMode
            )
            // These two pops undo the pushes made before the path was built, which leaves both
            // stacks as they were on entry.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
        }
    }

    /**
     * Clears the cached objects after painting and sets alpha back to 1. blendMode is not reset
     * here; it keeps the entry value that the pops in _paint0 restored.
     */
    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope)
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0f
    }

    override fun DrawScope.onDraw() {
        clipRect {
            // The extents are measured from zero, not from origX and origY. Here origW = 7 + 10.75
            // = 17.75 and origH = 4 + 14 = 18. For a 36x36 area, coef1 is about 2.028 and coef2 is
            // 2.0, so coef is 2.0.
            val origW = origX + origWidth
            val origH = origY + origHeight
            val coef1 = size.width / origW
            val coef2 = size.height / origH
            val coef = min(coef1, coef2).toFloat()
            // Center the original bounds along the axis that has spare room
            var translateX = -origX
            var translateY = -origY
            // In the 36x36 example coef1 is larger, so the else branch runs: extraDx = (18 -
            // 17.75) / 2 = 0.125, which gives translateX = -7 + 0.125 = -6.875.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    val extraDy = ((origW - origH) / 2.0).toFloat()
                    translateY += extraDy
                } else {
                    val extraDx = ((origH - origW) / 2.0).toFloat()
                    translateX += extraDx
                }
            }
            // toDp divides the pixel offset by the density. At density 2, -6.875 becomes -3.4375.
            val translateXDp = translateX.toFloat().toDp().value
            val translateYDp = translateY.toFloat().toDp().value
            // The scale is applied first, so the translate and the clip rectangle are in the
            // glyph's own units. The clip keeps the drawing inside 0..origW by 0..origH.
            withTransform({
                scale(coef, coef, Offset.Zero)
                translate(translateXDp, translateYDp)
                clipRect(
                    left = 0.0f,
                    top = 0.0f,
                    right = origW.toFloat(),
                    bottom = origH.toFloat(),
                    clipOp = ClipOp.Intersect
                )
            }, {
                innerPaint(this)
            })
        }
    }

    /**
     * These bounds match the extremes of the path in _paint0: x runs from 7 to 17.75 and y runs
     * from 4 to 18.
     */
    public companion object {
        val origX: Double
            get() = 7.0

        val origY: Double
            get() = 4.0

        val origWidth: Double
            get() = 10.75

        val origHeight: Double
            get() = 14.0
    }
}
