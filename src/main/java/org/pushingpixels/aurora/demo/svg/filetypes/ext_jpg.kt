/*
 * Draws a fixed vector icon as a Compose Painter: a page outline with one cut corner, filled with
 * a vertical gradient and stroked, then a white three-part shape, a corner triangle and a gradient
 * shape in the middle of the page. onDraw fits a box of origX..origX+origWidth by
 * origY..origY+origHeight into the painter's size while keeping its aspect ratio, clips to it and
 * calls innerPaint, which runs _paint0. _paint0 passes each shape through the shared mutable
 * fields shape, generalPath, brush and stroke. Opacity and blend mode are saved on two list
 * stacks, pushed and popped in matched pairs. innerPaint resets all of this after every draw so
 * the next onDraw starts fresh.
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
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

/**
 * Has no constructor arguments; all geometry, colors and opacities are constants inside _paint0,
 * so each instance draws the same image.
 */
class ext_jpg : Painter() {
    /**
     * Runs the drawing and then clears the working fields and sets alpha back to 1. Without this
     * reset, the next frame would start from the last brush and path and from whatever alpha the
     * stacks left behind.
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

    /**
     * Working fields reused by every shape in _paint0: each one is overwritten just before the
     * drawOutline call that reads it, so its value between calls has no meaning.
     */
    private var shape: Outline? = null
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null

    private var clip: Shape? = null

    /**
     * alpha is the opacity applied to the current shape; each group multiplies it by its own
     * factor, so nested factors combine, for example 1.0 * 0.99 * 1.0 = 0.99.
     */
    private var alpha: Float = 1.0f
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    /**
     * Saved values live at index 0 of these stacks: add(0, x) pushes and removeAt(0) pops. Every
     * push in _paint0 has a matching pop, so after a full draw both stacks are back to their
     * single starting entry.
     */
    private var alphaStack: MutableList<Float> = mutableListOf(1.0f)
    private var blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)
    /**
     * Draws five groups in order, so later shapes paint over earlier ones: the page fill and
     * stroke, the white shapes, the corner triangle fill and stroke, and the middle shape. All
     * coordinates are in path units of roughly 0..100.
     */
    private fun _paint0(drawScope: DrawScope) {
        with(drawScope) {
        // Outer save of alpha and blend mode, restored at the very end of this method after the
        // transform block closes.
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // The matrix is column-major: 0.01 scales x and y, and 0.14 in slot 12 shifts x. A path
        // point (72.1, 99) becomes (0.861, 0.99), which puts the icon in the unit-sized box that
        // onDraw scales up.
        withTransform({
            transform(
                Matrix(
                    values = floatArrayOf(
                        0.01f,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.01f,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        1.0f,
                        0.0f,
                        0.14f,
                        -0.0f,
                        0.0f,
                        1.0f
                    )
                )
            )
        }) {
            // Opens the page group at opacity 0.99. A nested push follows at 1.0, so the fill is
            // drawn with alpha 0.99.
            alphaStack.add(0, alpha)
            alpha *= 0.99f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // Reuses one Path object: it is created on the first shape of a draw, because
            // innerPaint set it to null, and reset for every later shape. Each drawOutline runs
            // before the next reset, so earlier shapes are not changed by it.
            generalPath?.let {
                it.reset()
            } ?: run {
                generalPath = Path()
            }
            generalPath?.let {
                // Page outline: starts at (45.2, 1), cuts diagonally to (72.1, 27.7), then goes
                // down to y 99 and across to x 0.3. The missing top-right corner is the area the
                // triangle group fills later.
                it.moveTo(45.2f, 1.0f)
                it.lineTo(72.1f, 27.7f)
                it.lineTo(72.1f, 99.0f)
                it.lineTo(0.3f, 99.0f)
                it.lineTo(0.3f, 1.0f)
                it.lineTo(45.2f, 1.0f)
                it.close()
            }
            shape = Outline.Generic(generalPath!!)
            // The gradient runs from the bottom edge (y 98.995) up to the top (y 1.0), so stop
            // 0.0, the darkest teal, sits at the bottom. Clamp keeps the end colors beyond that
            // range.
            brush = Brush.linearGradient(
                colorStops = arrayOf(0.0f to Color(0, 107, 105, 255),
                    0.124f to Color(0, 128, 127, 255),
                    0.262f to Color(0, 147, 147, 255),
                    0.41f to Color(0, 163, 163, 255),
                    0.571f to Color(0, 176, 175, 255),
                    0.752f to Color(8, 184, 183, 255),
                    1.0f to Color(20, 187, 187, 255)),
                start = Offset(36.2f,98.995f),
                end = Offset(36.2f,1.0f),
                tileMode = TileMode.Clamp)
            // Fill without a clip shape; it uses the group alpha of 0.99 and SrcOver.
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            generalPath?.let {
                it.reset()
            } ?: run {
                generalPath = Path()
            }
            generalPath?.let {
                it.moveTo(45.2f, 1.0f)
                it.lineTo(72.1f, 27.7f)
                it.lineTo(72.1f, 99.0f)
                it.lineTo(0.3f, 99.0f)
                it.lineTo(0.3f, 1.0f)
                it.lineTo(45.2f, 1.0f)
                it.close()
            }
            shape = Outline.Generic(generalPath!!)
            // A fill with a color whose alpha component is 0 covers the shape with nothing
            // visible. The visible edge comes from the stroke that follows.
            brush = SolidColor(Color(0, 0, 0, 0))
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            brush = SolidColor(Color(0, 110, 108, 255))
            // Width 2 is in path units, so after the 0.01 scale the line is 0.02 wide in the unit
            // box. Half of it stretches past the page edge, and the box in the companion object
            // allows for that.
            stroke = Stroke(
                width = 2.0f,
                miter = 4.0f,
                cap = StrokeCap.Butt,
                join = StrokeJoin.Miter)
            // Rebuilds the same page outline, because the Path was reset before it was reused.
            generalPath?.let {
                it.reset()
            } ?: run {
                generalPath = Path()
            }
            generalPath?.let {
                it.moveTo(45.2f, 1.0f)
                it.lineTo(72.1f, 27.7f)
                it.lineTo(72.1f, 99.0f)
                it.lineTo(0.3f, 99.0f)
                it.lineTo(0.3f, 1.0f)
                it.lineTo(45.2f, 1.0f)
                it.close()
            }
            shape = Outline.Generic(generalPath!!)
            drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            // The white shapes have no 0.99 group around them, so they are drawn at alpha 1.0.
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            generalPath?.let {
                it.reset()
            } ?: run {
                generalPath = Path()
            }
            generalPath?.let {
                // First closed contour, spanning x 8.7..21.5 and y 71.2..91.4, with curves on its
                // lower part.
                it.moveTo(17.5f, 71.2f)
                it.lineTo(21.5f, 71.2f)
                it.lineTo(21.5f,83.799995f)
                it.cubicTo(21.5f, 85.399994f, 21.4f, 86.7f, 21.1f, 87.6f)
                it.cubicTo(20.7f, 88.799995f, 20.0f, 89.7f, 19.0f, 90.4f)
                it.cubicTo(18.0f, 91.1f, 16.6f, 91.4f, 14.9f, 91.4f)
                it.cubicTo(12.9f, 91.4f, 11.4f, 90.9f, 10.299999f, 89.8f)
                it.cubicTo(9.199999f, 88.700005f, 8.699999f, 87.100006f, 8.699999f, 85.0f)
                it.lineTo(12.499999f, 84.6f)
                it.cubicTo(12.499999f, 85.7f, 12.699999f, 86.5f, 12.999999f, 87.0f)
                it.cubicTo(13.399999f, 87.7f, 14.099999f, 88.1f, 14.999999f, 88.1f)
                it.cubicTo(15.899999f, 88.1f, 16.5f, 87.799995f, 16.9f, 87.299995f)
                it.cubicTo(17.3f, 86.799995f, 17.5f, 85.7f, 17.5f, 84.1f)
                it.lineTo(17.5f, 71.2f)
                it.close()
                // Second contour, from x 25.8 to 41.2. A separate inner contour at x 29.9..37.1
                // follows; whether it appears as a gap depends on the path's fill rule and
                // winding.
                it.moveTo(25.8f, 91.1f)
                it.lineTo(25.8f, 71.2f)
                it.lineTo(32.3f, 71.2f)
                it.cubicTo(34.8f, 71.2f, 36.399998f, 71.299995f, 37.1f, 71.5f)
                it.cubicTo(38.199997f, 71.8f, 39.199997f, 72.4f, 40.0f, 73.4f)
                it.cubicTo(40.8f, 74.4f, 41.2f, 75.700005f, 41.2f, 77.3f)
                it.cubicTo(41.2f, 78.5f, 41.0f, 79.5f, 40.5f, 80.4f)
                it.cubicTo(40.1f, 81.200005f, 39.5f, 81.9f, 38.8f, 82.4f)
                it.cubicTo(38.1f, 82.9f, 37.399998f, 83.200005f, 36.7f, 83.3f)
                it.cubicTo(35.7f, 83.5f, 34.3f, 83.600006f, 32.5f, 83.600006f)
                it.lineTo(29.9f, 83.600006f)
                it.lineTo(29.9f, 91.100006f)
                it.lineTo(25.8f, 91.100006f)
                it.close()
                it.moveTo(29.9f, 74.6f)
                it.lineTo(29.9f, 80.2f)
                it.lineTo(32.1f, 80.2f)
                it.cubicTo(33.699997f, 80.2f, 34.8f, 80.1f, 35.3f, 79.899994f)
                it.cubicTo(35.8f, 79.7f, 36.3f, 79.399994f, 36.6f, 78.899994f)
                it.cubicTo(36.899998f, 78.49999f, 37.1f, 77.899994f, 37.1f, 77.399994f)
                it.cubicTo(37.1f, 76.7f, 36.899998f, 76.09999f, 36.5f, 75.59999f)
                it.cubicTo(36.1f, 75.09999f, 35.5f, 74.79999f, 34.9f, 74.69999f)
                it.cubicTo(34.4f, 74.59999f, 33.5f, 74.59999f, 32.0f, 74.59999f)
                it.lineTo(29.9f, 74.59999f)
                it.close()
                // Third contour, spanning x 43.6..62.4. All three contours go into the same Path,
                // so a single white fill draws them together.
                it.moveTo(53.699997f, 83.799995f)
                it.lineTo(53.699997f, 80.49999f)
                it.lineTo(62.399998f, 80.49999f)
                it.lineTo(62.399998f, 88.399994f)
                it.cubicTo(61.6f, 89.2f, 60.3f, 89.899994f, 58.699997f, 90.49999f)
                it.cubicTo(57.1f, 91.09999f, 55.499996f, 91.399994f, 53.799995f, 91.399994f)
                it.cubicTo(51.699997f, 91.399994f, 49.899994f, 90.99999f, 48.299995f, 90.09999f)
                it.cubicTo(46.699997f, 89.19999f, 45.599995f, 87.99999f, 44.799995f, 86.399994f)
                it.cubicTo(43.999996f, 84.799995f, 43.599995f, 82.99999f, 43.599995f, 81.09999f)
                it.cubicTo(43.599995f, 78.99999f, 43.999996f, 77.19999f, 44.899994f, 75.59999f)
                it.cubicTo(45.79999f, 73.99999f, 46.999992f, 72.79999f, 48.699993f, 71.899994f)
                it.cubicTo(49.999992f, 71.2f, 51.599995f, 70.899994f, 53.499992f, 70.899994f)
                it.cubicTo(55.999992f, 70.899994f, 57.899994f, 71.399994f, 59.29999f, 72.399994f)
                it.cubicTo(60.69999f, 73.399994f, 61.59999f, 74.899994f, 61.999992f, 76.7f)
                it.lineTo(57.999992f, 77.399994f)
                it.cubicTo(57.699993f, 76.399994f, 57.199993f, 75.7f, 56.399994f, 75.09999f)
                it.cubicTo(55.599995f, 74.49999f, 54.699993f, 74.29999f, 53.499992f, 74.29999f)
                it.cubicTo(51.699993f, 74.29999f, 50.29999f, 74.89999f, 49.29999f, 75.999985f)
                it.cubicTo(48.29999f, 77.09998f, 47.699993f, 78.79999f, 47.699993f, 80.89999f)
                it.cubicTo(47.699993f, 83.29999f, 48.199993f, 84.999985f, 49.29999f, 86.19999f)
                it.cubicTo(50.39999f, 87.399994f, 51.699993f, 87.99999f, 53.39999f, 87.99999f)
                it.cubicTo(54.19999f, 87.99999f, 55.09999f, 87.799995f, 55.89999f, 87.49999f)
                it.cubicTo(56.69999f, 87.19999f, 57.49999f, 86.799995f, 58.09999f, 86.299995f)
                it.lineTo(58.09999f, 83.799995f)
                it.lineTo(53.69999f, 83.799995f)
                it.close()
            }
            shape = Outline.Generic(generalPath!!)
            brush = SolidColor(Color(255, 255, 255, 255))
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            // Opens the corner group at 0.99, in the same pattern as the page group: a fill pass
            // and then a stroke pass, each with its own push and pop.
            alphaStack.add(0, alpha)
            alpha *= 0.99f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            generalPath?.let {
                it.reset()
            } ?: run {
                generalPath = Path()
            }
            generalPath?.let {
                // Right triangle that fills the cut corner of the page: its hypotenuse matches the
                // page's diagonal edge, and its right angle is at (45.2, 27.7).
                it.moveTo(45.2f, 1.0f)
                it.lineTo(72.1f, 27.7f)
                it.lineTo(45.2f, 27.7f)
                it.lineTo(45.2f, 1.0f)
                it.close()
            }
            shape = Outline.Generic(generalPath!!)
            // A diagonal gradient from the triangle's right-angle corner toward the middle of its
            // hypotenuse. It goes from a pale color at stop 0 to dark teal at stop 1, so the part
            // of the triangle nearest the diagonal edge is darkest.
            brush = Brush.linearGradient(
                colorStops = arrayOf(0.0f to Color(214, 237, 232, 255),
                    0.297f to Color(211, 235, 230, 255),
                    0.44f to Color(199, 227, 223, 255),
                    0.551f to Color(183, 216, 213, 255),
                    0.645f to Color(160, 203, 201, 255),
                    0.729f to Color(132, 186, 185, 255),
                    0.804f to Color(98, 167, 167, 255),
                    0.874f to Color(52, 147, 148, 255),
                    0.938f to Color(0, 127, 127, 255),
                    0.998f to Color(0, 107, 106, 255),
                    1.0f to Color(0, 107, 105, 255)),
                start = Offset(45.214f,27.771004f),
                end = Offset(58.667f,14.318001f),
                tileMode = TileMode.Clamp)
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            generalPath?.let {
                it.reset()
            } ?: run {
                generalPath = Path()
            }
            generalPath?.let {
                it.moveTo(45.2f, 1.0f)
                it.lineTo(72.1f, 27.7f)
                it.lineTo(45.2f, 27.7f)
                it.lineTo(45.2f, 1.0f)
                it.close()
            }
            shape = Outline.Generic(generalPath!!)
            brush = SolidColor(Color(0, 0, 0, 0))
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            brush = SolidColor(Color(0, 110, 108, 255))
            // Same width and color as the page stroke, but with a bevel join, so the sharp
            // triangle corners are cut off instead of mitered.
            stroke = Stroke(
                width = 2.0f,
                miter = 4.0f,
                cap = StrokeCap.Butt,
                join = StrokeJoin.Bevel)
            generalPath?.let {
                it.reset()
            } ?: run {
                generalPath = Path()
            }
            generalPath?.let {
                it.moveTo(45.2f, 1.0f)
                it.lineTo(72.1f, 27.7f)
                it.lineTo(45.2f, 27.7f)
                it.lineTo(45.2f, 1.0f)
                it.close()
            }
            shape = Outline.Generic(generalPath!!)
            drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            // The middle shape gets one 0.99 push and only a fill, with no stroke pass.
            alphaStack.add(0, alpha)
            alpha *= 0.99f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            generalPath?.let {
                it.reset()
            } ?: run {
                generalPath = Path()
            }
            generalPath?.let {
                // Closed outline spanning about x 8.4..62.8 and y 14.4..64.6. Its bottom edge is
                // the straight run from (9.7, 64.6) to (62.8, 64.6).
                it.moveTo(62.7f, 56.8f)
                it.cubicTo(61.100002f, 56.0f, 58.100002f, 50.2f, 53.5f, 49.8f)
                it.cubicTo(49.5f, 49.5f, 44.4f, 48.0f, 41.6f, 47.8f)
                it.cubicTo(38.1f, 42.0f, 32.1f, 32.8f, 27.099998f, 27.9f)
                it.lineTo(40.899998f, 28.6f)
                it.cubicTo(37.2f, 19.8f, 27.7f, 23.0f, 27.7f, 23.0f)
                it.lineTo(34.100002f, 17.7f)
                it.cubicTo(25.900002f, 14.400001f, 22.500002f, 22.400002f, 22.500002f, 22.400002f)
                it.cubicTo(14.000002f, 17.7f, 9.600002f, 25.7f, 9.600002f, 25.7f)
                it.lineTo(18.400002f, 26.300001f)
                it.cubicTo(8.4f, 29.1f, 11.2f, 39.0f, 11.2f, 39.0f)
                it.lineTo(20.099998f, 31.0f)
                it.cubicTo(18.199999f, 35.4f, 22.399998f, 38.5f, 22.399998f, 38.5f)
                it.lineTo(25.0f, 27.7f)
                it.cubicTo(25.0f, 27.7f, 34.3f, 38.300003f, 37.2f, 49.1f)
                it.cubicTo(33.5f, 51.0f, 27.7f, 54.1f, 23.2f, 54.699997f)
                it.cubicTo(17.0f, 55.499996f, 9.700001f, 59.699997f, 9.700001f, 59.699997f)
                it.lineTo(9.700001f, 64.6f)
                it.lineTo(62.8f, 64.6f)
                it.lineTo(62.7f, 56.8f)
                it.close()
            }
            shape = Outline.Generic(generalPath!!)
            // Runs upward from the shape's bottom (y 64.647) to y 16.839. The first stop is at
            // 0.005, so Clamp paints the small part below it in that stop's color.
            brush = Brush.linearGradient(
                colorStops = arrayOf(0.005f to Color(0, 130, 129, 255),
                    0.343f to Color(0, 106, 105, 255),
                    1.0f to Color(0, 56, 54, 255)),
                start = Offset(36.25f,64.647f),
                end = Offset(36.25f,16.838997f),
                tileMode = TileMode.Clamp)
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
        }
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        }
    }

    /**
     * These bounds are in the same units as the 0.01 scale in _paint0. The paths span x 0.3..72.1,
     * so x 0.3 becomes 0.003 plus the 0.14 shift, about 0.143. The origX value of 0.133
     * reflects the 2-wide stroke around the paths.
     */
    companion object {
        val origX: Double get() {
            return 0.13300000131130219
        }

        /**
         * Path y 1..99 maps to 0.01..0.99. A stroke half-width of 0.01 extends that to 0..1.0,
         * which matches origY 0 and origHeight 1.
         */
        val origY: Double get() {
            return 0.0
        }

        /**
         * The right edge is origX + origWidth = 0.133 + 0.738 = 0.871, which is the path's 0.861
         * plus the stroke half-width of 0.01.
         */
        val origWidth: Double get() {
            return 0.7379999160766602
        }

        val origHeight: Double get() {
            return 1.0
        }
    }

    /**
     * With no intrinsic size, the layout that uses this painter decides how big it is, and onDraw
     * scales the icon to fit that size.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Fits the icon into size: it picks the smaller of the two axis scales and centers the icon
     * along the other axis.
     */
    override fun DrawScope.onDraw() {
        val left = 0.0f
        val top = 0.0f
        val right = size.width
        val bottom = size.height
        val clipOp = ClipOp.Intersect
        // The outer clip keeps all drawing inside the painter's bounds, even if the scaled content
        // would reach past them.
        withTransform({
            clipRect(left, top, right, bottom, clipOp)
        }) {
            // inner draw
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight
            // Scale factors that would make the full box fill each axis. For a 100 x 100 size:
            // coef1 = 100 / 0.871 ≈ 114.8 and coef2 = 100 / 1.0 = 100.
            var coef1 = size.width / fullOrigWidth
            var coef2 = size.height / fullOrigHeight
            // The smaller factor makes the whole box fit, so coef = 100 in the example above.
            val coef = min(coef1, coef2).toFloat()
            var translateX = -origX
            var translateY = -origY
            // When both factors are equal, the box already has the target's aspect ratio and only
            // the -origX and -origY shift applies.
            if (coef1 != coef2) {
                // Width is the tighter side, so the icon is shifted along y by half of
                // (fullOrigWidth - fullOrigHeight). With the values from origX to origHeight, that half is
                // negative, about -0.0645.
                if (coef1 < coef2) {
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2f).toFloat()
                    translateY += extraDy
                } else {
                    // Height is the tighter side, so the icon is shifted along x by half of
                    // (fullOrigHeight - fullOrigWidth). That is about 0.0645 with these extents,
                    // plus the -origX already applied.
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2f).toFloat()
                    // Example with a 100 x 100 size: translateX = -0.133 + 0.0645 = -0.0685.
                    translateX += extraDx
                }
            }
            // offset to center
            val translateXDp = translateX.toFloat().toDp()
            val translateYDp = translateY.toFloat().toDp()
            withTransform({
                // Scale is applied before translate and clip, so the shift and the clip rectangle
                // are given in unit-box coordinates. The clip rectangle 0..0.871 by 0..1.0 covers
                // the scaled box.
                scale(coef, coef, Offset.Zero)
                translate(translateXDp.value, translateYDp.value)
                clipRect(left = 0f, top = 0f,
                    right = fullOrigWidth.toFloat(),
                    bottom = fullOrigHeight.toFloat(),
                    clipOp = ClipOp.Intersect)
            }, {
                // Draws with the scale, shift and clip above in effect; _paint0 then adds its own
                // 0.01 scale on top.
                innerPaint(this)
            })
        }
    }
}
