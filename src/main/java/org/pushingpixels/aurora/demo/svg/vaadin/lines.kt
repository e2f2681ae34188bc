/*
 * Draws four solid dark grey bars as a Compose Painter that fills whatever area it is given. Each
 * bar is 16 units wide and 2 tall, with its top at y 1, 5, 9 and 13. onDraw clips to the target,
 * scales the companion's original bounds to fit, offsets them, and calls innerPaint. innerPaint
 * runs paint and then drops the cached drawing objects. paint keeps alpha and blend mode on
 * stacks, pushing before each group and popping after it, so the five pushes and five pops must
 * stay paired.
 */
package org.pushingpixels.aurora.demo.svg.vaadin

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter

class lines : Painter() {
    private var shape: Outline? = null
    /**
     * A single Path is created on first use and reused for every bar, being reset before each one
     * is traced, so only one bar's geometry exists at a time.
     */
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null

    private var alpha = 1.0f

    private var blendMode: BlendMode = DrawScope.DefaultBlendMode

    /**
     * Index 0 is the top of each stack: add(0, …) pushes and removeAt(0) pops; the seeded entry
     * keeps the stacks non-empty once all groups have popped.
     */
    private val alphaStack = mutableListOf(1.0f)

    private val blendModeStack = mutableListOf(DrawScope.DefaultBlendMode)

    private fun paint(drawScope: DrawScope) {
        // _0
        alphaStack.add(0, alpha)
        // Group opacity multiplies into the inherited alpha; a factor of 1 leaves it as inherited.
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // _0.0
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // _0.0.0
        (generalPath ?: Path().also {
            generalPath = it
        }).apply {
            reset()
            // Traces the rectangle x 0..16, y 1..3 and closes it back at the start point.
            moveTo(0.0f, 1.0f)
            lineTo(16.0f, 1.0f)
            lineTo(16.0f, 3.0f)
            lineTo(0.0f, 3.0f)
            lineTo(0.0f, 1.0f)
            close()
        }
        // The outline wraps the path as it stands now, so it must be drawn before the path is
        // reset for the next bar.
        shape = Outline.Generic(path = generalPath!!)
        // Opaque dark grey with red, green and blue each 68 and alpha 255.
        brush = SolidColor(Color(68, 68, 68, 255))
        drawScope.drawOutline(
            outline = shape!!,
            brush = brush!!,
            alpha = alpha,
            style = Fill,
            colorFilter = null,
            blendMode = blendMode
        )
        // Pops the group, restoring the alpha and blend mode saved when it was opened.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        // _0.1
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // _0.1.0
        (generalPath ?: Path().also {
            generalPath = it
        }).apply {
            reset()
            moveTo(0.0f, 5.0f)
            lineTo(16.0f, 5.0f)
            lineTo(16.0f, 7.0f)
            lineTo(0.0f, 7.0f)
            lineTo(0.0f, 5.0f)
            close()
        }
        shape = Outline.Generic(path = generalPath!!)
        brush = SolidColor(Color(68, 68, 68, 255))
        drawScope.drawOutline(
            outline = shape!!,
            brush = brush!!,
            alpha = alpha,
            style = Fill,
            colorFilter = null,
            blendMode = blendMode
        )
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        // _0.2
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // _0.2.0
        (generalPath ?: Path().also {
            generalPath = it
        }).apply {
            reset()
            moveTo(0.0f, 9.0f)
            lineTo(16.0f, 9.0f)
            lineTo(16.0f, 11.0f)
            lineTo(0.0f, 11.0f)
            lineTo(0.0f, 9.0f)
            close()
        }
        shape = Outline.Generic(path = generalPath!!)
        brush = SolidColor(Color(68, 68, 68, 255))
        drawScope.drawOutline(
            outline = shape!!,
            brush = brush!!,
            alpha = alpha,
            style = Fill,
            colorFilter = null,
            blendMode = blendMode
        )
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        // _0.3
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // _0.3.0
        (generalPath ?: Path().also {
            generalPath = it
        }).apply {
            reset()
            moveTo(0.0f, 13.0f)
            lineTo(16.0f, 13.0f)
            lineTo(16.0f, 15.0f)
            lineTo(0.0f, 15.0f)
            lineTo(0.0f, 13.0f)
            close()
        }
        shape = Outline.Generic(path = generalPath!!)
        brush = SolidColor(Color(68, 68, 68, 255))
        drawScope.drawOutline(
            outline = shape!!,
            brush = brush!!,
            alpha = alpha,
            style = Fill,
            colorFilter = null,
            blendMode = blendMode
        )
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        // This second pop closes the outer group opened at the top of paint.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    /**
     * Clearing the cached fields after painting makes the next draw create a new Path and Outline
     * instead of reusing stale ones.
     */
    private fun innerPaint(drawScope: DrawScope) {
        paint(drawScope)
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0f
    }

    /**
    * The painter has no intrinsic size; it scales to the available area.
    */
    override val intrinsicSize: Size
        get() {
            // Unspecified lets the layout decide the size instead of the painter reporting one.
            return Size.Unspecified
        }

    protected override fun DrawScope.onDraw() {
        withTransform({
            clipRect(0f, 0f, size.width, size.height)
        }) {
            // With the companion values these are 0 + 16 = 16 and 1 + 14 = 15.
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight
            val coef1 = this.size.width / fullOrigWidth
            val coef2 = this.size.height / fullOrigHeight
            // The smaller ratio keeps the whole drawing visible; for a 32 by 60 target coef1 = 2,
            // coef2 = 4, so coef = 2.
            val coef = minOf(coef1, coef2).toFloat()
            var translateX = -origX
            var translateY = -origY
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    // In that example coef1 < coef2, so extraDy = (16 - 15) / 2 = 0.5 and
                    // translateY becomes -1 + 0.5 = -0.5, in original units.
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0).toFloat()
                    translateY += extraDy
                } else {
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0).toFloat()
                    translateX += extraDx
                }
            }
            // The offsets go through toDp, so the value passed to translate is the original-unit
            // offset divided by the display density.
            val translateXDp = translateX.toFloat().toDp()
            val translateYDp = translateY.toFloat().toDp()
            withTransform({
                // Scale is applied before translate, so the translation is applied in the
                // drawing's own coordinate units.
                scale(coef, coef, Offset.Zero)
                translate(translateXDp.value, translateYDp.value)
                // Clips to the original 16 by 15 box in drawing coordinates, after the
                // translation.
                clipRect(0f, 0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat())
            }) {
                innerPaint(this)
            }
        }
    }

    /**
     * Bounds of the source drawing: x from 0 spanning 16 and y from 1 spanning 14, covering the
     * first bar's top at 1 to the last bar's bottom at 15.
     */
    companion object {
        val origX: Double
            get() {
                return 0.0
            }

        val origY: Double
            get() {
                return 1.0
            }

        val origWidth: Double
            get() {
                return 16.0
            }

        val origHeight: Double
            get() {
                return 14.0
            }
    }
}
