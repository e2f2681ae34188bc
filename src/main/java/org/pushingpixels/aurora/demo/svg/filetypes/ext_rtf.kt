/*
 * Paints a fixed vector icon as a Compose Painter. The icon is a sheet with a cut top-right
 * corner, its border, four horizontal gradient bars, a row of filled glyph shapes near the bottom,
 * and a shaded corner triangle. onDraw scales and offsets the icon's bounding box to fit the draw
 * scope, then calls innerPaint, which runs _paint0 and clears the scratch fields. _paint0 draws
 * each layer the same way: it rebuilds one shared Path, wraps it in an Outline, and fills or
 * strokes it with the current alpha and blend mode. Two list stacks save and restore those values,
 * so every push needs a matching pop.
 */
package org.pushingpixels.aurora.demo.svg.filetypes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

class ext_rtf : Painter() {
    /**
     * Scratch state that _paint0 overwrites for each layer; the values only live between building
     * a layer and its drawOutline call.
     */
    private var shape: Outline? = null
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null
    /**
     * Opacity passed to every drawOutline; each group multiplies it by its own factor, so nested
     * groups combine by product.
     */
    private var alpha: Float = 1.0f
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    /**
     * These lists are used as stacks whose top is index 0: a push is add(0, value) and a pop is
     * removeAt(0). Each starts with one element, and a full _paint0 run leaves that size unchanged
     * because every push has a later pop.
     */
    private var alphaStack = mutableListOf(1.0f)
    private var blendModeStack = mutableListOf(DrawScope.DefaultBlendMode)

    /**
     * Draws every layer in icon units, bottom layer first, so later shapes cover earlier ones. The
     * border stroke is drawn after its fill and the corner triangle after the sheet body.
     */
    private fun _paint0(drawScope: DrawScope) {
        with(drawScope) {
            // This first push is matched by the final pops after withTransform returns.
            alphaStack.add(0, alpha)
            // The group opacity factor is 1, so alpha keeps the value inherited from the enclosing
            // group.
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // Compose Matrix values are column-major, so this scales both axes by 0.01 and shifts
            // x by 0.14. Path units x 0..72 and y 1..99 therefore land at 0.14..0.86 and
            // 0.01..0.99 in the space that onDraw sets up.
            withTransform({
                transform(Matrix(
                    values = floatArrayOf(
                        0.010000f, 0.000000f, 0.000000f, 0.000000f,
                        0.000000f, 0.010000f, 0.000000f, 0.000000f,
                        0.000000f, 0.000000f, 1.000000f, 0.000000f,
                        0.140000f, -0.000000f, 0.000000f, 1.000000f
                    )
                ))
            }) {
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // Each layer reuses one Path object by resetting it. Outline.Generic holds that
                // path itself, so every shape must be drawn before the next reset changes it.
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    it.moveTo(45.000000f, 1.000000f)
                    it.lineTo(72.000000f, 27.700000f)
                    it.lineTo(72.000000f, 99.000000f)
                    it.lineTo(0.000000f, 99.000000f)
                    it.lineTo(0.000000f, 1.000000f)
                    it.lineTo(45.000000f, 1.000000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // A vertical gradient running from y 99 up to y 1: grey-blue at the bottom edge,
                // white at the top. TileMode.Clamp keeps the end colours beyond the endpoints.
                brush = Brush.linearGradient(
                    colorStops = arrayOf(
                        0.000000f to Color(200, 212, 219, 255),
                        0.139000f to Color(216, 225, 230, 255),
                        0.359000f to Color(235, 240, 243, 255),
                        0.617000f to Color(249, 250, 251, 255),
                        1.000000f to Color(255, 255, 255, 255)
                    ),
                    start = Offset(36.000000f, 99.047000f),
                    end = Offset(36.000000f, 1.050003f),
                    tileMode = TileMode.Clamp
                )
                drawOutline(shape!!, brush!!, alpha,
                    Fill, null,
                    blendMode)
                // Pops the previous group's alpha and blend mode, then pushes again for the next
                // layer. This pop-then-push pattern separates every pair of consecutive layers.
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
                generalPath?.let {
                    it.moveTo(45.000000f, 1.000000f)
                    it.lineTo(72.000000f, 27.700000f)
                    it.lineTo(72.000000f, 99.000000f)
                    it.lineTo(0.000000f, 99.000000f)
                    it.lineTo(0.000000f, 1.000000f)
                    it.lineTo(45.000000f, 1.000000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush =
                    SolidColor(value = Color(0, 0, 0, 0))
                drawOutline(shape!!, brush!!, alpha,
                    Fill, null,
                    blendMode)
                brush =
                    SolidColor(value = Color(113, 145, 161, 255))
                // A width of 2 path units becomes 0.02 after the 0.01 scale. Half of it falls
                // outside the sheet edge, which is why the bounds in the companion extend one unit
                // past the shape on each side.
                stroke = Stroke(width = 2.000000f, miter = 4.000000f,
                    cap = StrokeCap.Butt, join = StrokeJoin.Miter)
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    it.moveTo(45.000000f, 1.000000f)
                    it.lineTo(72.000000f, 27.700000f)
                    it.lineTo(72.000000f, 99.000000f)
                    it.lineTo(0.000000f, 99.000000f)
                    it.lineTo(0.000000f, 1.000000f)
                    it.lineTo(45.000000f, 1.000000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawOutline(shape!!, brush!!, alpha, stroke!!, null,
                    blendMode)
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
                // Four closed subpaths share one fill. The first spans x 11.6–29.6, the second is
                // a small loop inside it (x 15.5–23.7, y 74.7–79.7), the third spans x 30.4–46.3,
                // and the fourth spans x 48.9–62.6. All lie in the band y 71.2–91.2.
                generalPath?.let {
                    it.moveTo(11.600000f, 91.100000f)
                    it.lineTo(11.600000f, 71.300000f)
                    it.lineTo(20.100000f, 71.300000f)
                    // The letter glyphs are filled with the default non-zero fill rule. The inner
                    // counter subpath is traced in the same clockwise
                    // direction as the outer subpath. Drawing the counter as a hole depends on the
                    // path's fill type.
                    it.cubicTo(22.200000f, 71.300000f,
                        23.800001f, 71.500000f, 24.800000f, 71.800000f)
                    it.cubicTo(25.800000f, 72.200005f,
                        26.500000f, 72.800000f, 27.099998f, 73.700005f)
                    it.cubicTo(27.699999f, 74.600006f,
                        27.999998f, 75.700005f, 27.999998f, 76.800000f)
                    it.cubicTo(27.999998f, 78.300000f,
                        27.599998f, 79.500000f, 26.699999f, 80.500000f)
                    it.cubicTo(25.800000f, 81.500000f,
                        24.499998f, 82.100000f, 22.699999f, 82.300000f)
                    it.cubicTo(23.599998f, 82.800000f,
                        24.300000f, 83.400000f, 24.900000f, 84.000000f)
                    it.cubicTo(25.500000f, 84.600000f,
                        26.199999f, 85.700000f, 27.199999f, 87.200000f)
                    it.lineTo(29.599998f, 91.100000f)
                    it.lineTo(24.800000f, 91.100000f)
                    it.lineTo(21.900000f, 86.799995f)
                    it.cubicTo(20.900000f, 85.299995f,
                        20.100000f, 84.299995f, 19.800000f, 83.899994f)
                    it.cubicTo(19.499998f, 83.49999f,
                        19.000000f, 83.200000f, 18.599998f, 83.09999f)
                    it.cubicTo(18.199999f, 82.99999f,
                        17.499998f, 82.899994f, 16.599998f, 82.899994f)
                    it.lineTo(15.799998f, 82.899994f)
                    it.lineTo(15.799998f, 91.200000f)
                    it.lineTo(11.599998f, 91.200000f)
                    it.close()
                    it.moveTo(15.600000f, 79.700000f)
                    it.lineTo(18.600000f, 79.700000f)
                    it.cubicTo(20.500000f, 79.700000f,
                        21.800001f, 79.600000f, 22.200000f, 79.500000f)
                    it.cubicTo(22.700000f, 79.300000f,
                        23.100000f, 79.100000f, 23.300001f, 78.700000f)
                    it.cubicTo(23.600000f, 78.299995f,
                        23.700000f, 77.799995f, 23.700000f, 77.200000f)
                    it.cubicTo(23.700000f, 76.500000f,
                        23.500000f, 76.000000f, 23.200000f, 75.600000f)
                    it.cubicTo(22.800001f, 75.200000f,
                        22.300001f, 74.900000f, 21.700000f, 74.799995f)
                    it.cubicTo(21.400002f, 74.799995f,
                        20.400002f, 74.700000f, 18.700000f, 74.700000f)
                    it.lineTo(15.500001f, 74.700000f)
                    it.lineTo(15.500001f, 79.700000f)
                    it.close()
                    it.moveTo(36.300003f, 91.100000f)
                    it.lineTo(36.300003f, 74.600000f)
                    it.lineTo(30.400003f, 74.600000f)
                    it.lineTo(30.400003f, 71.200000f)
                    it.lineTo(46.300003f, 71.200000f)
                    it.lineTo(46.300003f, 74.600000f)
                    it.lineTo(40.400000f, 74.600000f)
                    it.lineTo(40.400000f, 91.100000f)
                    it.lineTo(36.300003f, 91.100000f)
                    it.close()
                    it.moveTo(48.900000f, 91.100000f)
                    it.lineTo(48.900000f, 71.300000f)
                    it.lineTo(62.600002f, 71.300000f)
                    it.lineTo(62.600002f, 74.700005f)
                    it.lineTo(53.000000f, 74.700005f)
                    it.lineTo(53.000000f, 79.400000f)
                    it.lineTo(61.400000f, 79.400000f)
                    it.lineTo(61.400000f, 82.800000f)
                    it.lineTo(53.000000f, 82.800000f)
                    it.lineTo(53.000000f, 91.200005f)
                    it.lineTo(48.900000f, 91.200005f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // One solid colour fills all four glyph subpaths in a single drawOutline call.
                brush =
                    SolidColor(value = Color(76, 108, 123, 255))
                drawOutline(shape!!, brush!!, alpha,
                    Fill, null,
                    blendMode)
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
                // Four bars of equal size, each 48.6 units wide and 4.1 tall, are drawn in the
                // order y 33.7, 57.8, 46.0 and 21.6. They do not overlap, so their drawing order
                // does not change the result.
                generalPath?.let {
                    it.moveTo(11.800000f, 33.700000f)
                    it.lineTo(60.399998f, 33.700000f)
                    it.lineTo(60.399998f, 37.800000f)
                    it.lineTo(11.800000f, 37.800000f)
                    it.lineTo(11.800000f, 33.700000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // A horizontal gradient from darker on the left to lighter on the right. Its
                // endpoints lie at x 11.84 and 60.452, slightly past the bar's right edge at 60.4,
                // and Clamp holds the end colour there.
                brush = Brush.linearGradient(
                    colorStops = arrayOf(
                        0.000000f to Color(114, 145, 161, 255),
                        1.000000f to Color(202, 213, 219, 255)
                    ),
                    start = Offset(11.840000f, 35.754997f),
                    end = Offset(60.452000f, 35.754997f),
                    tileMode = TileMode.Clamp
                )
                drawOutline(shape!!, brush!!, alpha,
                    Fill, null,
                    blendMode)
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
                generalPath?.let {
                    it.moveTo(11.800000f, 57.800000f)
                    it.lineTo(60.399998f, 57.800000f)
                    it.lineTo(60.399998f, 61.899998f)
                    it.lineTo(11.800000f, 61.899998f)
                    it.lineTo(11.800000f, 57.800000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    colorStops = arrayOf(
                        0.000000f to Color(114, 145, 161, 255),
                        1.000000f to Color(202, 213, 219, 255)
                    ),
                    start = Offset(11.840000f, 59.809000f),
                    end = Offset(60.452000f, 59.809000f),
                    tileMode = TileMode.Clamp
                )
                drawOutline(shape!!, brush!!, alpha,
                    Fill, null,
                    blendMode)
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
                generalPath?.let {
                    it.moveTo(11.800000f, 46.000000f)
                    it.lineTo(60.399998f, 46.000000f)
                    it.lineTo(60.399998f, 50.100000f)
                    it.lineTo(11.800000f, 50.100000f)
                    it.lineTo(11.800000f, 46.000000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    colorStops = arrayOf(
                        0.000000f to Color(114, 145, 161, 255),
                        1.000000f to Color(202, 213, 219, 255)
                    ),
                    start = Offset(11.840000f, 48.069000f),
                    end = Offset(60.452000f, 48.069000f),
                    tileMode = TileMode.Clamp
                )
                drawOutline(shape!!, brush!!, alpha,
                    Fill, null,
                    blendMode)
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
                generalPath?.let {
                    it.moveTo(11.800000f, 21.600000f)
                    it.lineTo(60.399998f, 21.600000f)
                    it.lineTo(60.399998f, 25.700000f)
                    it.lineTo(11.800000f, 25.700000f)
                    it.lineTo(11.800000f, 21.600000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    colorStops = arrayOf(
                        0.000000f to Color(114, 145, 161, 255),
                        1.000000f to Color(202, 213, 219, 255)
                    ),
                    start = Offset(11.840000f, 23.580002f),
                    end = Offset(60.452000f, 23.580002f),
                    tileMode = TileMode.Clamp
                )
                drawOutline(shape!!, brush!!, alpha,
                    Fill, null,
                    blendMode)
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
                // The corner triangle shares its hypotenuse, from (45,1) to (72,27.7), with the
                // sheet body's diagonal edge. Drawn last, it covers that part of the body fill.
                generalPath?.let {
                    it.moveTo(45.000000f, 1.000000f)
                    it.lineTo(72.000000f, 27.700000f)
                    it.lineTo(45.000000f, 27.700000f)
                    it.lineTo(45.000000f, 1.000000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Both endpoint coordinates differ by 13.5, so the gradient runs at 45 degrees. It
                // goes from white at the triangle's lower-left corner to grey toward the diagonal
                // edge.
                brush = Brush.linearGradient(
                    colorStops = arrayOf(
                        0.000000f to Color(255, 255, 255, 255),
                        0.350000f to Color(250, 251, 251, 255),
                        0.532000f to Color(237, 241, 244, 255),
                        0.675000f to Color(221, 229, 233, 255),
                        0.799000f to Color(199, 211, 218, 255),
                        0.908000f to Color(173, 189, 199, 255),
                        1.000000f to Color(146, 165, 176, 255)
                    ),
                    start = Offset(45.068000f, 27.845001f),
                    end = Offset(58.568000f, 14.345001f),
                    tileMode = TileMode.Clamp
                )
                drawOutline(shape!!, brush!!, alpha,
                    Fill, null,
                    blendMode)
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
                generalPath?.let {
                    it.moveTo(45.000000f, 1.000000f)
                    it.lineTo(72.000000f, 27.700000f)
                    it.lineTo(45.000000f, 27.700000f)
                    it.lineTo(45.000000f, 1.000000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush =
                    SolidColor(value = Color(0, 0, 0, 0))
                drawOutline(shape!!, brush!!, alpha,
                    Fill, null,
                    blendMode)
                brush =
                    SolidColor(value = Color(113, 145, 161, 255))
                // This stroke uses a Bevel join, while the sheet outline uses Miter. The sharp
                // corners of the small triangle are therefore cut flat instead of extended into
                // points.
                stroke = Stroke(width = 2.000000f, miter = 4.000000f,
                    cap = StrokeCap.Butt, join = StrokeJoin.Bevel)
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    it.moveTo(45.000000f, 1.000000f)
                    it.lineTo(72.000000f, 27.700000f)
                    it.lineTo(45.000000f, 27.700000f)
                    it.lineTo(45.000000f, 1.000000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawOutline(shape!!, brush!!, alpha, stroke!!, null,
                    blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            }
            // This restores the alpha and blend mode that were in effect before _paint0 ran,
            // leaving each stack with its single starting element.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
        }
    }

    /**
     * After painting, the scratch fields are cleared and alpha is set back to 1. Because
     * generalPath is null, the next _paint0 run allocates a fresh Path on its first layer.
     */
    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope)
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.000000f
    }

    companion object {
        /**
         * The icon's bounds in unit space. The sheet covers x 0.14..0.86 and y 0.01..0.99, and the
         * stroke adds 0.01 on each side. That gives origX 0.13, width 0.74, origY 0.0 and height
         * 1.0.
         */
        val origX: Double = 0.12999999523162842
        val origY: Double = 0.0
        val origWidth: Double = 0.7400000095367432
        val origHeight: Double = 1.0
    }

    /**
     * The painter reports no intrinsic size, so the drawn size comes only from the DrawScope size
     * at draw time.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Fits the icon's bounds uniformly into the scope. It scales by the smaller of the two axis
     * ratios and draws inside a clip to the scope and to the icon bounds.
     */
    override fun DrawScope.onDraw() {
        clipRect(left = 0f, top = 0f, right = size.width, bottom = size.height,
            clipOp = ClipOp.Intersect) {
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight
            // For a 100 by 100 scope, the full bounds are 0.87 by 1.0, so coef1 ≈ 114.9, coef2 =
            // 100, and coef = 100.
            val coef1 = size.width / fullOrigWidth
            val coef2 = size.height / fullOrigHeight
            val coef = min(coef1, coef2).toFloat()
            var translateX = -origX
            var translateY = -origY
            // Continuing that example, coef1 > coef2, so the else branch applies. extraDx = (1.0 −
            // 0.87) / 2 = 0.065 and translateX = −0.13 + 0.065 = −0.065. When the two ratios are
            // equal, only the −origX and −origY shift applies.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
                    translateY += extraDy
                } else {
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
                    translateX += extraDx
                }
            }
            // toDp divides the value by the scope's density, and .value takes the resulting float.
            // At density 2, for example, −0.065 becomes −0.0325.
            val translateXDp = translateX.toFloat().toDp().value
            val translateYDp = translateY.toFloat().toDp().value
            // The translate is applied after the scale inside this block, so it is measured in
            // icon units. At coef 100 and density 1, a shift of −0.065 moves the drawing 6.5
            // pixels.
            withTransform({
                scale(scaleX = coef, scaleY = coef, pivot = Offset.Zero)
                translate(translateXDp, translateYDp)
                // The clip is set in icon space after scaling, so anything outside 0..0.87 by
                // 0..1.0 icon units is cut off even when the scope is larger.
                clipRect(left = 0f, top = 0f, right = fullOrigWidth.toFloat(),
                    bottom = fullOrigHeight.toFloat(), clipOp = ClipOp.Intersect)
            }) {
                innerPaint(this)
            }
        }
    }

}
