/*
 * Draws a fixed vector icon into any size with Compose drawing calls: a soft elliptical shadow, a
 * blue glyph outline with a triangular hole, a horizontal bar across it, and white and black
 * translucent strokes and fills layered on top. onDraw scales and centers the artwork's original
 * bounds into the canvas, then innerPaint runs _paint0 and clears the scratch drawing state.
 * _paint0 reuses one Path and the shape, brush and stroke fields for every element, drawing each
 * before rebuilding them for the next. Opacity is nested through alphaStack and blendModeStack:
 * each push multiplies alpha and each matching pop restores the earlier value.
 */
package org.pushingpixels.aurora.demo.svg.tango

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

class format_text_strikethrough : Painter() {

    /**
     * Bounds of the artwork in its own coordinate space; onDraw adds the origin to the extent to
     * get the full area it must fit, 46.75 by 44.93 units.
     */
    companion object {
        val origX = 0.7497439980506897
        val origY = 4.0
        val origWidth = 46.000492095947266
        val origHeight = 40.93437576293945
    }

    /**
     * With no intrinsic size the painter fits whatever bounds it is given.
     */
    override val intrinsicSize = Size.Unspecified

    /**
     * Scratch state shared by the drawing steps in _paint0; each step overwrites these before its
     * draw call, and innerPaint sets them back to null afterwards.
     */
    private var shape: Outline? = null
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null
    
    /**
     * Current effective opacity and blend mode, passed to every drawOutline call; a pushed group
     * multiplies alpha, so nested factors combine by product.
     */
    private var alpha = 1.0f
    private var blendMode = DrawScope.DefaultBlendMode
    // Saved alpha and blend mode values, restored when a nested group ends
    private val alphaStack: MutableList<Float> = mutableListOf(1.0f)
    private val blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

    /**
     * Paints the elements in fixed back-to-front order, so later shapes cover earlier ones. Every
     * push at index 0 of alphaStack and blendModeStack is matched by a removeAt(0), so alpha and
     * blendMode end at their starting values and each stack ends at its starting size.
     */
    private fun _paint0(drawScope: DrawScope) {
        // Three groups open here; the outer one stays open until the final pops, and the third
        // sets the shadow opacity to 1 × 1 × 0.15 = 0.15.
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alphaStack.add(0, alpha)
        alpha *= 0.15f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // Compose Matrix values are column-major, so this scales x by 1.470144 and y by 0.535474,
        // then translates by (-12.76416, 20.91534). The gradient center (24.84, 36.42) lands near
        // (23.75, 40.42), giving a wide, flat shadow just above the glyph's bottom edge at y =
        // 41.5.
        drawScope.withTransform({
            this.transform(Matrix(floatArrayOf(
                1.470144f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.535474f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                -12.76416f, 20.91534f, 0.0f, 1.0f
            )))
        }) {
            // One Path object is reused: it is created once and otherwise reset, and each outline
            // built on it is drawn before the next reset.
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath!!.reset()
            }
            generalPath?.apply {
                moveTo(40.48186f, 36.421127f)
                cubicTo(40.50693f, 39.429993f, 37.530556f, 42.216076f, 32.67976f, 43.724407f)
                cubicTo(27.828962f, 45.23274f, 21.845287f, 45.23274f, 16.99449f, 43.724407f)
                cubicTo(12.143692f, 42.216076f, 9.167317f, 39.429993f,  9.192389f, 36.421127f)
                cubicTo(9.167317f, 33.412262f, 12.143692f, 30.626177f, 16.99449f, 29.117847f)
                cubicTo(21.845287f, 27.609516f, 27.828962f, 27.609516f, 32.67976f, 29.117847f)
                cubicTo(37.530556f, 30.626177f, 40.50693f, 33.412262f, 40.48186f, 36.421127f)
                close()
            }
            shape = Outline.Generic(generalPath!!)
            // Radial gradient from opaque black at the center to transparent at radius 15.64, so
            // the shadow fades out toward the ellipse edge.
            brush = Brush.radialGradient(colorStops=arrayOf(
                0.0f to Color(red=0, green=0, blue=0, alpha=255),
                1.0f to Color(red=0, green=0, blue=0, alpha=0)
            ), center=Offset(x=24.837126f, y=36.42112f), radius=15.644739f, tileMode=TileMode.Clamp)
            drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
        }
        // Closes the shadow and its enclosing group, leaving only the outermost group open.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)

        // Opens two groups at full opacity; the inner one covers the glyph's fill and stroke.
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // The outer contour and the inner triangle are wound in opposite directions, so under the
        // default non-zero fill the triangle stays a hole.
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        generalPath?.apply {
            moveTo(20.0f, 4.5f)
            lineTo(5.0f, 41.5f)
            lineTo(11.0f, 41.5f)
            lineTo(14.25f, 33.5f)
            lineTo(33.75f, 33.5f)
            lineTo(37.0f, 41.5f)
            lineTo(43.0f, 41.5f)
            lineTo(28.0f, 4.5f)
            lineTo(20.0f, 4.5f)
            close()
            moveTo(24.0f, 9.5f)
            lineTo(31.71875f, 28.5f)
            lineTo(16.28125f, 28.5f)
            lineTo(24.0f, 9.5f)
            close()
        }
        shape = Outline.Generic(generalPath!!)
        brush = Brush.linearGradient(colorStops=arrayOf(
            0.0f to Color(red=73, green=127, blue=198, alpha=255),
            1.0f to Color(red=144, green=179, blue=217, alpha=255)
        ), start=Offset(x=29.033241f, y=37.44521f), end=Offset(x=14.33379f, y=10.459655f), tileMode=TileMode.Clamp)
        // Fills with the lighter blue gradient first; the darker outline stroke is drawn over it
        // below.
        drawScope.drawOutline(shape!!, brush!!, this.alpha, Fill, blendMode = blendMode)
        brush = Brush.linearGradient(colorStops=arrayOf(
            0.0f to Color(red=42, green=83, blue=135, alpha=255),
            1.0f to Color(red=52, green=101, blue=164, alpha=255)
        ), start=Offset(x=22.125f, y=38.96281f), end=Offset(x=22.125f, y=10.25f), tileMode=TileMode.Clamp)
        stroke = Stroke(width=1.0f, miter=4.0f, cap=StrokeCap.Butt, join=StrokeJoin.Miter)
        // The same geometry is rebuilt on the reset path so the 1-unit stroke traces exactly the
        // filled edge.
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        generalPath?.apply {
            moveTo(20.0f, 4.5f)
            lineTo(5.0f, 41.5f)
            lineTo(11.0f, 41.5f)
            lineTo(14.25f, 33.5f)
            lineTo(33.75f, 33.5f)
            lineTo(37.0f, 41.5f)
            lineTo(43.0f, 41.5f)
            lineTo(28.0f, 4.5f)
            lineTo(20.0f, 4.5f)
            close()
            moveTo(24.0f, 9.5f)
            lineTo(31.71875f, 28.5f)
            lineTo(16.28125f, 28.5f)
            lineTo(24.0f, 9.5f)
            close()
        }
        shape = Outline.Generic(generalPath!!)
        drawScope.drawOutline(shape!!, brush!!, this.alpha, stroke!!, blendMode = blendMode)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)

        // Inner highlight at 0.6 opacity: a white-to-transparent stroke traced about one unit
        // inside the glyph's left, top and right edges.
        alphaStack.add(0, alpha)
        alpha *= 0.6f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        brush = Brush.linearGradient(colorStops=arrayOf(
            0.0f to Color(red=255, green=255, blue=255, alpha=255),
            1.0f to Color(red=179, green=179, blue=179, alpha=0)
        ), start=Offset(x=19.891792f, y=17.114628f), end=Offset(x=21.506844f, y=86.69681f), tileMode=TileMode.Clamp)
        stroke = Stroke(width=1.0f, miter=4.0f, cap=StrokeCap.Butt, join=StrokeJoin.Miter)
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        generalPath?.apply {
            moveTo(10.5f, 40.5f)
            lineTo(6.646263f, 40.5f)
            lineTo(20.682829f, 5.5f)
            lineTo(27.353737f, 5.5f)
            lineTo(41.68283f, 40.5f)
            lineTo(37.865658f, 40.5f)
            lineTo(34.403564f, 32.469063f)
            lineTo(13.523417f, 32.36827f)
            cubicTo(13.523417f, 32.36827f, 10.5f, 40.5f, 10.5f, 40.5f)
            close()
        }
        shape = Outline.Generic(generalPath!!)
        drawScope.drawOutline(shape!!, brush!!, this.alpha, stroke!!, blendMode = blendMode)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)

        // Highlight around the triangular hole at about 0.467 opacity; its gradient runs from
        // white at y = 23.1 to transparent at y = 7.4.
        alphaStack.add(0, alpha)
        alpha *= 0.46703297f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        brush = Brush.linearGradient(colorStops=arrayOf(
            0.0f to Color(red=255, green=255, blue=255, alpha=255),
            1.0f to Color(red=255, green=255, blue=255, alpha=0)
        ), start=Offset(x=23.911612f, y=23.13604f), end=Offset(x=23.911612f, y=7.402913f), tileMode=TileMode.Clamp)
        stroke = Stroke(width=1.0f, miter=4.0f, cap=StrokeCap.Butt, join=StrokeJoin.Miter)
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        generalPath?.apply {
            moveTo(14.68934f, 29.5f)
            lineTo(33.258884f, 29.5f)
            lineTo(24.041632f, 6.81103f)
            lineTo(14.68934f, 29.5f)
            close()
        }
        shape = Outline.Generic(generalPath!!)
        drawScope.drawOutline(shape!!, brush!!, this.alpha, stroke!!, blendMode = blendMode)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)

        // Two small quads on either leg, between y = 22 and 26, just below the bar, at about 0.165
        // opacity. The gradient runs vertically from y = 24 to 25.01 and is clamped, so their
        // upper halves are solid black and the shading fades out within about one unit.
        alphaStack.add(0, alpha)
        alpha *= 0.16470589f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        generalPath?.apply {
            moveTo(12.34375f, 22.0f)
            lineTo(10.75f, 26.0f)
            cubicTo(10.75f, 26.0f, 17.84375f, 26.0f, 17.84375f, 26.0f)
            lineTo(19.46875f, 22.0f)
            lineTo(12.34375f, 22.0f)
            close()
            moveTo(28.53125f, 22.0f)
            lineTo(30.15625f, 26.0f)
            lineTo(37.25f, 26.0f)
            lineTo(35.65625f, 22.0f)
            lineTo(28.53125f, 22.0f)
            close()
        }
        shape = Outline.Generic(generalPath!!)
        brush = Brush.linearGradient(colorStops=arrayOf(
            0.0f to Color(red=0, green=0, blue=0, alpha=255),
            1.0f to Color(red=0, green=0, blue=0, alpha=0)
        ), start=Offset(x=16.841536f, y=24.0f), end=Offset(x=16.841536f, y=25.010555f), tileMode=TileMode.Clamp)
        drawScope.drawOutline(shape!!, brush!!, this.alpha, Fill, blendMode = blendMode)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)

        // Horizontal bar from x = 4.5 to 43.5 and y = 20.5 to 23.5, drawn at full group opacity
        // over the glyph, filled and then stroked like the glyph.
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        shape = Outline.Rectangle(Rect(left = 4.5f, top = 20.5f, right = 43.5f, bottom = 23.5f))
        brush = Brush.linearGradient(colorStops=arrayOf(
            0.0f to Color(red=73, green=127, blue=198, alpha=255),
            1.0f to Color(red=144, green=179, blue=217, alpha=255)
        ), start=Offset(x=27.675018f, y=22.398964f), end=Offset(x=16.0744f, y=4.9200077f), tileMode=TileMode.Clamp)
        drawScope.drawOutline(shape!!, brush!!, this.alpha, Fill, blendMode = blendMode)
        brush = Brush.linearGradient(colorStops=arrayOf(
            0.0f to Color(red=42, green=83, blue=135, alpha=255),
            1.0f to Color(red=52, green=101, blue=164, alpha=255)
        ), start=Offset(x=5.0271654f, y=27.761904f), end=Offset(x=5.0271654f, y=20.416153f), tileMode=TileMode.Clamp)
        // Round joins and caps give the bar's 1-unit outline rounded corners, unlike the mitered
        // glyph outline.
        stroke = Stroke(width=1.0f, miter=4.0f, cap=StrokeCap.Round, join=StrokeJoin.Round)
        shape = Outline.Rectangle(Rect(left = 4.5f, top = 20.5f, right = 43.5f, bottom = 23.5f))
        drawScope.drawOutline(shape!!, brush!!, this.alpha, stroke!!, blendMode = blendMode)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)

        // White highlight line along the top of the bar at 0.8 opacity. The clamped gradient is
        // fully white from x = 39.42 rightward; at the left end, x = 5.5, the fraction is (39.42 −
        // 5.5) / 63.55 ≈ 0.53, so the white there is about 47% opaque before the group factor.
        alphaStack.add(0, alpha)
        alpha *= 0.8f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        brush = Brush.linearGradient(colorStops=arrayOf(
            0.0f to Color(red=255, green=255, blue=255, alpha=255),
            1.0f to Color(red=255, green=255, blue=255, alpha=0)
        ), start=Offset(x=39.421204f, y=21.459263f), end=Offset(x=-24.130018f, y=21.5f), tileMode=TileMode.Clamp)
        // Square caps extend the line half a unit past each end, reaching the bar's stroked edges
        // at 5.0 and 43.0.
        stroke = Stroke(width=1.0f, miter=4.0f, cap=StrokeCap.Square, join=StrokeJoin.Miter)
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        generalPath?.apply {
            moveTo(5.5f, 21.5f)
            lineTo(42.5f, 21.5f)
        }
        shape = Outline.Generic(generalPath!!)
        drawScope.drawOutline(shape!!, brush!!, this.alpha, stroke!!, blendMode = blendMode)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    /**
     * Runs the drawing and then drops the Path, Brush and Stroke references, so none are held
     * between draws; alpha goes back to 1.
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
        clipRect(left = 0.0f, top = 0.0f, right = size.width, bottom = size.height) {
            // Scale the icon uniformly to fit the available size
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight
            // Example: for a 48 × 48 canvas, coef1 = 48 / 46.75 ≈ 1.027 and coef2 = 48 / 44.93 ≈
            // 1.068, so coef is 1.027 and the width fills the canvas exactly.
            val coef1 = size.width / fullOrigWidth
            val coef2 = size.height / fullOrigHeight
            val coef = min(coef1, coef2).toFloat()
            var translateX = -origX
            var translateY = -origY
            // Only one axis fills the canvas, so the other axis is centered by half the size
            // difference. In the 48 × 48 example, translateY becomes −4 + (46.75 − 44.93) / 2 ≈
            // −3.09, and translateX stays −0.75.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    translateY += ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
                } else {
                    translateX += ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
                }
            }
            // The offsets go through toDp, so the value used is the pixel offset divided by the
            // display density.
            val translateXDp = translateX.toFloat().toDp().value
            val translateYDp = translateY.toFloat().toDp().value
            withTransform({
                scale(coef, coef, Offset.Zero)
                translate(translateXDp, translateYDp)
                // After scaling and translating, drawing is clipped to the artwork's full original
                // area in its own units.
                clipRect(0f, 0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat(), ClipOp.Intersect)
            }) {
                innerPaint(this)
            }
        }
    }
}
