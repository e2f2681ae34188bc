/*
 * Draws one filled black path: a circle of radius 10 centred at (12,12) and two small rectangles
 * inside it, scaled to fit the area the painter is given. onDraw computes a uniform scale and
 * offset from the companion's source bounds, then calls innerPaint. innerPaint runs _paint0 to
 * build and fill the path, then clears the cached drawing fields. _paint0 pushes alpha and blend
 * mode onto two stacks and pops them again, so each push must be matched by a pop before it
 * returns.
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

internal class info_24px : Painter() {
    private var shape: Outline? = null
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null
    private var alpha: Float = 1.0f
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    /**
     * Both stacks start with one entry; pushes insert at index 0 and pops remove index 0, so the
     * list works as a stack.
     */
    private var alphaStack: MutableList<Float> = mutableListOf(1.0f)
    private var blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

    /**
     * Unspecified means the painter has no preferred size and takes whatever size its layout gives
     * it.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Multiplying by 1.0f leaves alpha unchanged, so the fill uses the alpha that was current on
     * entry.
     */
    private fun _paint0(drawScope: DrawScope) {
        alphaStack.add(0, this.alpha)
        alpha = this.alpha * 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alphaStack.add(0, alpha)
        alpha = alpha * 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // This pops the second push right away, restoring the state that the first push saved.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alphaStack.add(0, alpha)
        alpha = alpha * 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        run {
            // The Path object is kept and reset rather than reallocated when one already exists.
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath!!.reset()
            }
            generalPath?.let {
                // Coordinates are in the source space; these four curves trace the circle from
                // (2,2) to (22,22).
                it.moveTo(12.0f, 2.0f)
                it.cubicTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                it.cubicTo(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f)
                it.cubicTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                it.cubicTo(22.0f, 6.4799995f, 17.52f, 2.0f, 12.0f, 2.0f)
                it.close()
                // This rectangle spans x 11 to 13 and y 11 to 17.
                it.moveTo(13.0f, 17.0f)
                it.lineTo(11.0f, 17.0f)
                it.lineTo(11.0f, 11.0f)
                it.lineTo(13.0f, 11.0f)
                it.lineTo(13.0f, 17.0f)
                it.close()
                // This rectangle spans x 11 to 13 and y 7 to 9.
                it.moveTo(13.0f, 9.0f)
                it.lineTo(11.0f, 9.0f)
                it.lineTo(11.0f, 7.0f)
                it.lineTo(13.0f, 7.0f)
                it.lineTo(13.0f, 9.0f)
                it.close()
            }
        }
        shape = Outline.Generic(generalPath!!)
        brush = SolidColor(Color(0, 0, 0, 255))
        drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
        // These two pops undo the two pushes still open, leaving each stack with its single
        // starting entry.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    /**
     * Clearing the fields afterwards means every draw rebuilds the shape and brush from scratch.
     */
    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope)
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        this.alpha = 1.0f
    }

    override fun DrawScope.onDraw() {
        clipRect {
            var coef: Float
            var translateX: Double
            var translateY: Double
            // Both totals are 22, the right and bottom edges of the source bounds.
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight

            // For example, at 44x88 px, coef1 is 2 and coef2 is 4, so coef is 2.
            val coef1: Double = size.width / fullOrigWidth
            val coef2: Double = size.height / fullOrigHeight
            coef = min(coef1, coef2).toFloat()
            translateX = -origX
            translateY = -origY

            // Because fullOrigWidth equals fullOrigHeight, either branch adds 0, and the icon
            // stays pinned to the top-left.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    translateY += ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat().toDouble()
                } else {
                    translateX += ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat().toDouble()
                }
            }

            val translateXDp = translateX.toFloat().toDp()
            val translateYDp = translateY.toFloat().toDp()

            // The scale is applied first, so the translate of -2 and the 22x22 clip are both in
            // source units.
            withTransform({
                scale(coef, coef, Offset.Zero)
                translate(translateXDp.value, translateYDp.value)
                clipRect(0.0f, 0.0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat(), ClipOp.Intersect)
            }) {
                this@info_24px.innerPaint(this)
            }
        }
    }

    companion object {
        /**
         * These are the source artwork bounds that onDraw maps onto the painter's size.
         */
        val origX: Double
            get() = 2.0

        val origY: Double
            get() = 2.0

        val origWidth: Double
            get() = 20.0

        val origHeight: Double
            get() = 20.0
    }
}
