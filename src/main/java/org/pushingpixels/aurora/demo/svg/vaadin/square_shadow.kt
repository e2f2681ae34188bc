/*
 * Draws a 16-by-16 square icon with an offset shadow as a Compose Painter and scales it to
 * whatever size it is drawn at. onDraw works out one uniform scale factor, applies it with a
 * translation and a clip, and then calls innerPaint. innerPaint runs _paint0, which builds a
 * single path and fills it, and then clears the cached drawing state. Alpha and blend mode are
 * pushed onto stacks before the fill and popped after it, so every push needs a matching pop.
 */
package org.pushingpixels.aurora.demo.svg.vaadin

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

class square_shadow : Painter() {
    /**
     * These source bounds, 0,0 to 16,16, are the coordinate space the path is written in, and
     * onDraw divides the target size by them to get the scale.
     */
    companion object {
        val origX: Double
            get() = 0.0

        val origY: Double
            get() = 0.0

        val origWidth: Double
            get() = 16.0

        val origHeight: Double
            get() = 16.0
    }

    private var shape: Outline? = null
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null

    private var alpha = 1.0f
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    /**
     * Each stack starts with one entry; _paint0 pushes two entries and pops two, so after a draw
     * each stack is back to that single entry.
     */
    private val alphaStack = listOf(1.0f).toMutableList()
    private val blendModeStack = listOf(DrawScope.DefaultBlendMode).toMutableList()

    private fun _paint0(drawScope: DrawScope) {
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        // innerPaint nulls the path after every draw, so in practice this branch creates a fresh
        // Path on each draw.
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        generalPath?.let {
            // The first subpath outlines the union of the square 0..14 and the square 2..16. The
            // second subpath traces the square 1..13 in the opposite direction. With the default
            // non-zero fill rule the inner square becomes a hole, which leaves a frame 1 unit wide
            // on the top and left and 3 units wide on the bottom and right.
            it.moveTo(14.0f, 2.0f)
            it.lineTo(14.0f, 0.0f)
            it.lineTo(0.0f, 0.0f)
            it.lineTo(0.0f, 14.0f)
            it.lineTo(2.0f, 14.0f)
            it.lineTo(2.0f, 16.0f)
            it.lineTo(16.0f, 16.0f)
            it.lineTo(16.0f, 2.0f)
            it.lineTo(14.0f, 2.0f)
            it.close()
            it.moveTo(13.0f, 13.0f)
            it.lineTo(1.0f, 13.0f)
            it.lineTo(1.0f, 1.0f)
            it.lineTo(13.0f, 1.0f)
            it.lineTo(13.0f, 13.0f)
            it.close()
        }
        shape = Outline.Generic(generalPath!!)
        brush = SolidColor(Color(68, 68, 68, 255))
        drawScope.drawOutline(
            outline = shape!!,
            brush = brush!!, alpha = alpha, style = Fill, colorFilter = null, blendMode = blendMode
        )
        // These pops undo the two pushes above, so alpha ends at the value it had when _paint0 was
        // entered.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope = drawScope)
        // Clearing these fields means no path or brush carries over into the next draw.
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0f
    }

    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        clipRect {
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight
            // For example, at a size of 32x16, coef1 is 2 and coef2 is 1, so coef is 1 and the
            // icon is drawn 16x16. Because origWidth equals origHeight, the extra shift computed
            // below is always 0.
            val coef1 = size.width / fullOrigWidth
            val coef2 = size.height / fullOrigHeight
            val coef = min(coef1, coef2).toFloat()
            var translateX = -origX
            var translateY = -origY
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    // will have margins on top and bottom
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0).toFloat()
                    translateY += extraDy
                } else {
                    // will have margins on left and right
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0).toFloat()
                    translateX += extraDx
                }
            }
            val translateXDp = translateX.toFloat().toDp()
            val translateYDp = translateY.toFloat().toDp()
            withTransform({
                scale(coef, coef, Offset.Zero)
                translate(translateXDp.value, translateYDp.value)
                // This clip is in source units after the scale and translate, so drawing is
                // limited to the 16-by-16 icon box.
                clipRect(
                    0.0f, 0.0f, fullOrigWidth.toFloat(),
                    fullOrigHeight.toFloat(), ClipOp.Intersect
                )
            }) {
                innerPaint(this)
            }
        }
    }
}
