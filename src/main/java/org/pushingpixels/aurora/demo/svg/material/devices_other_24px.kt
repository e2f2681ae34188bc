/*
 * Draws a fixed black vector icon made of several outlined shapes, as a Compose Painter that has
 * no intrinsic size. onDraw clips to the draw area, scales the icon's source bounds uniformly to
 * fit, shifts it along one axis by half the width/height difference, and then calls innerPaint.
 * innerPaint runs _paint0 and afterwards clears the cached path, outline and brush. _paint0
 * rebuilds one Path on each draw and fills it, keeping alpha and blend mode on two parallel stacks
 * that it pushes and pops in matched pairs.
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
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter

/**
 * Vector asset "devices_other_24px.svg".
 */
class devices_other_24px : Painter() {

    /**
     * Outline wrapping generalPath; it is set and used inside _paint0 and cleared by innerPaint.
     */
    private var shape: Outline? = null

    private var generalPath: Path? = null

    private var brush: Brush? = null

    private var stroke: Stroke? = null

    private var clip: Shape? = null

    /**
     * Effective alpha for the current group, formed by multiplying in each enclosing group's
     * opacity.
     */
    private var alpha = 1.0f

    private var blendMode = DrawScope.DefaultBlendMode

    // Saved alpha and blend mode values of the enclosing groups
    private var alphaStack = mutableListOf(1.0f)

    /**
     * Kept in step with alphaStack; index 0 is the top of both stacks.
     */
    private var blendModeStack = mutableListOf(DrawScope.DefaultBlendMode)

    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Draws the content of vector asset "devices_other_24px.svg".
     */
    private fun _paint0(drawScope: DrawScope) {
        with(drawScope) {
            // Each push at index 0 is matched by a later removeAt(0): three pushes and three pops,
            // so both stacks end with only their initial entry.
            alphaStack.add(0, alpha)
            // A group opacity of 1.0 leaves alpha unchanged.
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // Closes an empty group by restoring the values pushed just before it.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // path: M3,6H21V4H3C1.9,4 1,4.9 1,6v12c0,1.1 0.9,2 2,2h4v-2H3V6zM13,12H9v1.78c-0.61,0.55 -1,1.33 -1,2.22s0.39,1.67 1,2.
            if (generalPath == null) {
                // innerPaint nulls generalPath after every paint, so in practice each draw builds
                // a new Path.
                generalPath = Path()
            } else {
                generalPath!!.reset()
            }
            // Coordinates are in source units and span x 1..23 and y 4..20, which is the
            // companion's origin plus width and height (1+22, 4+16).
            generalPath?.let {
                it.moveTo(3.0f, 6.0f)
                it.lineTo(21.0f, 6.0f)
                it.lineTo(21.0f, 4.0f)
                it.lineTo(3.0f, 4.0f)
                it.cubicTo(1.9f, 4.0f, 1.0f, 4.9f, 1.0f, 6.0f)
                it.lineTo(1.0f, 18.0f)
                it.cubicTo(1.0f, 19.1f, 1.9f, 20.0f, 3.0f, 20.0f)
                it.lineTo(7.0f, 20.0f)
                it.lineTo(7.0f, 18.0f)
                it.lineTo(3.0f, 18.0f)
                it.lineTo(3.0f, 6.0f)
                it.close()
                it.moveTo(13.0f, 12.0f)
                it.lineTo(9.0f, 12.0f)
                it.lineTo(9.0f, 13.78f)
                it.cubicTo(8.39f, 14.33f, 8.0f, 15.11f, 8.0f, 16.0f)
                it.cubicTo(8.0f, 16.89f, 8.39f, 17.67f, 9.0f, 18.22f)
                it.lineTo(9.0f, 20.0f)
                it.lineTo(13.0f, 20.0f)
                it.lineTo(13.0f, 18.22f)
                it.cubicTo(13.61f, 17.67f, 14.0f, 16.88f, 14.0f, 15.999999f)
                it.cubicTo(14.0f, 15.119999f, 13.61f, 14.329999f, 13.0f, 13.779999f)
                it.lineTo(13.0f, 12.0f)
                it.close()
                it.moveTo(11.0f, 17.5f)
                it.cubicTo(10.17f, 17.5f, 9.5f, 16.83f, 9.5f, 16.0f)
                it.cubicTo(9.5f, 15.17f, 10.17f, 14.5f, 11.0f, 14.5f)
                it.cubicTo(11.83f, 14.5f, 12.5f, 15.17f, 12.5f, 16.0f)
                it.cubicTo(12.5f, 16.83f, 11.83f, 17.5f, 11.0f, 17.5f)
                it.close()
                it.moveTo(22.0f, 8.0f)
                it.lineTo(16.0f, 8.0f)
                it.cubicTo(15.5f, 8.0f, 15.0f, 8.5f, 15.0f, 9.0f)
                it.lineTo(15.0f, 19.0f)
                it.cubicTo(15.0f, 19.5f, 15.5f, 20.0f, 16.0f, 20.0f)
                it.lineTo(22.0f, 20.0f)
                it.cubicTo(22.5f, 20.0f, 23.0f, 19.5f, 23.0f, 19.0f)
                it.lineTo(23.0f, 9.0f)
                it.cubicTo(23.0f, 8.5f, 22.5f, 8.0f, 22.0f, 8.0f)
                it.close()
                it.moveTo(21.0f, 18.0f)
                it.lineTo(17.0f, 18.0f)
                it.lineTo(17.0f, 10.0f)
                it.lineTo(21.0f, 10.0f)
                it.lineTo(21.0f, 18.0f)
                it.close()
            }
            // Wrapping the path as a generic outline lets drawOutline fill it with the given
            // style, alpha and blend mode.
            shape = Outline.Generic(generalPath!!)
            brush = SolidColor(Color(0, 0, 0, 255))
            drawOutline(outline = shape!!, style = Fill, brush = brush!!, alpha = alpha, blendMode = blendMode)
            // These two pops undo the pushes made for the third group and the outer group, so
            // alpha returns to its value from before _paint0.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
        }
    }

    /**
     * Draws the content and resets the cached drawing state.
     */
    private fun innerPaint(
        drawScope: DrawScope
    ) {
        _paint0(drawScope)
        // Clearing the cached objects means no drawing state carries over to the next draw;
        // blendMode is already restored by the stack pops.
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0f
    }

    override fun DrawScope.onDraw() {
        withTransform({
            clipRect(0.0f, 0.0f, this.size.width, this.size.height, ClipOp.Intersect)
        }) {
            // Source extent including the viewBox origin: 1+22 = 23 wide and 4+16 = 20 high.
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight
            val coef1 = this.size.width / fullOrigWidth
            val coef2 = this.size.height / fullOrigHeight
            // The smaller factor keeps the whole icon visible; for a 46×46 area, coef1 = 2 and
            // coef2 = 2.3, so coef = 2.
            val coef = minOf(coef1, coef2).toFloat()
            var translateX = -origX
            var translateY = -origY
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    // With the 46×46 example, extraDy = (23-20)/2 = 1.5, so translateY = -4+1.5 =
                    // -2.5.
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
                    translateY += extraDy
                } else {
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
                    translateX += extraDx
                }
            }
            
            // The offsets go through toDp().value, which turns pixels into dp before translate
            // receives them.
            val translateXDp = translateX.toFloat().toDp().value
            val translateYDp = translateY.toFloat().toDp().value
            withTransform({
                // Because scale is applied first, the translation that follows is in icon units
                // and is multiplied by coef.
                scale(coef, coef, Offset.Zero)
                translate(translateXDp, translateYDp)
                // Clips drawing to the scaled source extent, so path points outside 0..23 by 0..20
                // icon units are cut off.
                clipRect(0.0f, 0.0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat(), ClipOp.Intersect)
            }) {
                innerPaint(this)
            }
        }
    }

    companion object {
        /**
         * Original SVG document width.
         */
        val origWidth: Double
            get() = 22.0

        /**
         * Original SVG document height.
         */
        val origHeight: Double
            get() = 16.0

        /**
         * Original SVG document X coord of viewBox.
         */
        val origX: Double
            get() = 1.0

        /**
         * Original SVG document Y coord of viewBox.
         */
        val origY: Double
            get() = 4.0
    }
}
