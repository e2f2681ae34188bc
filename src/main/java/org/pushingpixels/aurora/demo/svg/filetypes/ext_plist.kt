/*
 * Draws a fixed vector icon as a Compose Painter. The icon is a page with a folded top-right
 * corner, a translucent screen-shaped outline with a stand, and a smaller curved glyph inside it.
 * onDraw clips to the component, fits the model bounds from the companion into the available size
 * with a single scale factor and offset, then calls innerPaint. innerPaint runs paint0 and then
 * clears the cached drawing state. paint0 draws each layer by rebuilding the shared generalPath,
 * wrapping it in an Outline, picking a brush and calling drawOutline, while alpha and blendMode
 * are pushed and popped around every group.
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
import androidx.compose.ui.graphics.painter.Painter

/**
 * The painter keeps mutable scratch fields that are rewritten during every draw, so one instance
 * carries per-draw state between its steps.
 */
class ext_plist : Painter() {

    /**
     * Bounds of the icon in normalized model units. With these values, x runs from 0.13 to 0.87
     * (origX + origWidth) and y runs from 0 to 1; onDraw scales and clips to this box.
     */
    companion object {
        val origX get() = 0.12999999523162842
        val origY get() = 0.0
        val origWidth get() = 0.7400000095367432
        val origHeight get() = 1.0

    }


    /**
     * No intrinsic size is reported, so layout decides the size and onDraw scales the model to
     * whatever size it is given.
     */
    override val intrinsicSize : Size
        get() = Size.Unspecified

    /**
     * Scratch outline built from generalPath for the layer currently being drawn; each layer
     * overwrites it before calling drawOutline.
     */
    private var shape : Outline? = null
    /**
     * One Path object is reused for every shape: it is created on first use and reset before each
     * new shape. innerPaint nulls it afterwards.
     */
    private var generalPath : Path? = null
    /**
     * Brush for the current layer. It is reassigned before each drawOutline call, sometimes twice
     * in one layer (transparent fill, then stroke color).
     */
    private var brush : Brush? = null
    private var stroke : Stroke? = null
    private var clip : Shape? = null
    /**
     * Effective opacity of the current layer. It is the product of the factors of all enclosing
     * groups, and each group multiplies in its own factor after pushing.
     */
    private var alpha: Float = 1.0f
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    // In the `alphaStack` and `blendModeStack`, the first item on the list is
    // the last pushed one.
    private val alphaStack = mutableListOf(alpha)
    /**
     * Both stacks start with one entry holding the initial values. Every push in paint0 is matched
     * by a removeAt(0), so they end a draw back at this single entry.
     */
    private val blendModeStack = mutableListOf(blendMode)

    /**
     * Draws every layer of the icon in back-to-front order inside a saved canvas state: page fill,
     * page stroke, fold fill, fold stroke, a light rectangle, then a 0.85-opacity group holding
     * the screen outline and the glyph.
     */
    private fun DrawScope.paint0() {
        // Outermost push for the whole icon; it is popped after the finally block.
        alphaStack.add(0, alpha)
        // A factor of 1.0 leaves alpha unchanged. Each group multiplies its own opacity in here;
        // only the group at the screen outline uses a different factor (0.85).
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // Captured so the finally block can put drawContext.size back even if drawing throws.
        val previousSize = drawContext.size
        drawContext.canvas.save()
        try {
            // Compose Matrix values are column-major, so this scales x and y by 0.01 and shifts x
            // by 0.14. A point (x, y) lands at (0.01x + 0.14, 0.01y). For example, the page corner
            // (72, 99) maps to (0.86, 0.99), and (0, 1) maps to (0.14, 0.01), which keeps the
            // 0..72 by 1..99 path data inside the 0.87 by 1.0 model box.
            drawContext.transform.transform(Matrix(floatArrayOf(0.009999999776482582f, 0.0f, 0.0f, 0.0f, 0.0f, 0.009999999776482582f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.14f, -0.0f, 0.0f, 1.0f)))
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // The path is created lazily on the first layer of a draw and reset on later ones, so
            // one Path instance is shared by all shapes.
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath?.reset()
            }
            generalPath?.let {
                val path = it
                // Page silhouette: from (45, 1) a diagonal cut runs to (72, 27.7), leaving the
                // top-right corner open for the fold drawn later, then the path runs down to the
                // bottom and back along the left edge.
                path.moveTo(45.0f, 1.0f)
                path.lineTo(72.0f, 27.7f)
                path.lineTo(72.0f, 99.0f)
                path.lineTo(0.0f, 99.0f)
                path.lineTo(0.0f, 1.0f)
                path.lineTo(45.0f, 1.0f)
                path.close()
            }
            shape = Outline.Generic(generalPath!!)
            // Vertical gradient from the page bottom (y = 99) to its top (y = 1). It goes from
            // blue-gray at offset 0 to white at offset 1, and Clamp holds the end colors outside
            // that span.
            brush = Brush.linearGradient(*arrayOf(
      Pair(0.0f, Color(200, 212, 219, 255)),
      Pair(0.139f, Color(216, 225, 230, 255)),
      Pair(0.359f, Color(235, 240, 243, 255)),
      Pair(0.617f, Color(249, 250, 251, 255)),
      Pair(1.0f, Color(255, 255, 255, 255))
            ),
            start = Offset(36.0f, 99.0f),
            end = Offset(36.0f, 1.0f),
            tileMode = TileMode.Clamp)
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            // Pops back to the alpha and blend mode in effect before this layer's push; the next
            // push then starts the next layer from the same values.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath?.reset()
            }
            generalPath?.let {
                val path = it
                path.moveTo(45.0f, 1.0f)
                path.lineTo(72.0f, 27.7f)
                path.lineTo(72.0f, 99.0f)
                path.lineTo(0.0f, 99.0f)
                path.lineTo(0.0f, 1.0f)
                path.lineTo(45.0f, 1.0f)
                path.close()
            }
            shape = Outline.Generic(generalPath!!)
            // Fully transparent fill of the page shape. The visible edge comes from the stroke of
            // the same geometry that follows.
            brush = SolidColor(Color(0, 0, 0, 0))
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            brush = SolidColor(Color(113, 145, 161, 255))
            // Stroke width 2 with miter limit 4. After the 0.01 matrix this is 0.02 model units
            // before onDraw's scaling; Miter joins keep the page corners sharp.
            stroke = Stroke(2.0f, 4.0f, StrokeCap.Butt, StrokeJoin.Miter)
            // The path is reset and rebuilt with the same points before stroking, because each
            // shape step starts from an empty path.
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath?.reset()
            }
            generalPath?.let {
                val path = it
                path.moveTo(45.0f, 1.0f)
                path.lineTo(72.0f, 27.7f)
                path.lineTo(72.0f, 99.0f)
                path.lineTo(0.0f, 99.0f)
                path.lineTo(0.0f, 1.0f)
                path.lineTo(45.0f, 1.0f)
                path.close()
            }
            shape = Outline.Generic(generalPath!!)
            drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath?.reset()
            }
            generalPath?.let {
                val path = it
                // Triangle of the folded corner: it shares the diagonal (45, 1) to (72, 27.7) with
                // the page cut and closes through (45, 27.7).
                path.moveTo(45.0f, 1.0f)
                path.lineTo(72.0f, 27.7f)
                path.lineTo(45.0f, 27.7f)
                path.lineTo(45.0f, 1.0f)
                path.close()
            }
            shape = Outline.Generic(generalPath!!)
            // Diagonal gradient from the fold's inner corner near (45, 27.8) toward the cut edge
            // near (58.6, 14.3). It fades from white to gray to shade the fold.
            brush = Brush.linearGradient(*arrayOf(
      Pair(0.0f, Color(255, 255, 255, 255)),
      Pair(0.35f, Color(250, 251, 251, 255)),
      Pair(0.532f, Color(237, 241, 244, 255)),
      Pair(0.675f, Color(221, 229, 233, 255)),
      Pair(0.799f, Color(199, 211, 218, 255)),
      Pair(0.908f, Color(173, 189, 199, 255)),
      Pair(1.0f, Color(146, 165, 176, 255))
            ),
            start = Offset(45.062f, 27.79f),
            end = Offset(58.56f, 14.290001f),
            tileMode = TileMode.Clamp)
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath?.reset()
            }
            generalPath?.let {
                val path = it
                path.moveTo(45.0f, 1.0f)
                path.lineTo(72.0f, 27.7f)
                path.lineTo(45.0f, 27.7f)
                path.lineTo(45.0f, 1.0f)
                path.close()
            }
            shape = Outline.Generic(generalPath!!)
            brush = SolidColor(Color(0, 0, 0, 0))
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            brush = SolidColor(Color(113, 145, 161, 255))
            // Bevel joins are used for the fold outline, while the page outline above uses Miter.
            stroke = Stroke(2.0f, 4.0f, StrokeCap.Butt, StrokeJoin.Bevel)
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath?.reset()
            }
            generalPath?.let {
                val path = it
                path.moveTo(45.0f, 1.0f)
                path.lineTo(72.0f, 27.7f)
                path.lineTo(45.0f, 27.7f)
                path.lineTo(45.0f, 1.0f)
                path.close()
            }
            shape = Outline.Generic(generalPath!!)
            drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath?.reset()
            }
            generalPath?.let {
                val path = it
                // Small light rectangle spanning x 29.9 to 43.1 and y 66.4 to 72.1, drawn before
                // the screen shape whose stand covers the same area.
                path.moveTo(29.9f, 66.4f)
                path.lineTo(43.1f, 66.4f)
                path.lineTo(43.1f, 72.1f)
                path.lineTo(29.9f, 72.1f)
                path.lineTo(29.9f, 66.4f)
                path.close()
            }
            shape = Outline.Generic(generalPath!!)
            brush = SolidColor(Color(237, 240, 243, 255))
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            // Opens a group at 0.85 opacity. The push right after this one gives the screen layer
            // its own factor of 1.0, so both the screen outline and the glyph draw at 1.0 × 0.85 ×
            // 1.0 = 0.85 of the incoming alpha.
            alpha *= 0.85f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath?.reset()
            }
            generalPath?.let {
                val path = it
                // First subpath: rounded outer frame from x 11.6 to 61.7 and y 32.4 to 68.9, with
                // a stand whose base reaches y = 75.5. The second subpath, starting at (58.2,
                // 58.3), traces the inner rectangle (x 14.9 to 58.2, y 35.8 to 59.1) in the
                // opposite direction, so under the path's default fill rule it stays unpainted as
                // the opening.
                path.moveTo(60.3f, 33.6f)
                path.cubicTo(59.5f, 32.8f, 58.5f, 32.399998f, 57.399998f, 32.399998f)
                path.lineTo(15.7f, 32.399998f)
                path.cubicTo(14.599999f, 32.399998f, 13.6f, 32.8f, 12.799999f, 33.6f)
                path.cubicTo(11.999999f, 34.399998f, 11.599999f, 35.399998f, 11.599999f, 36.5f)
                path.lineTo(11.599999f, 64.8f)
                path.cubicTo(11.599999f, 65.9f, 11.999999f, 66.9f, 12.799999f, 67.700005f)
                path.cubicTo(13.599999f, 68.50001f, 14.599999f, 68.9f, 15.699999f, 68.9f)
                path.lineTo(29.899998f, 68.9f)
                path.cubicTo(29.899998f, 69.6f, 29.799997f, 70.200005f, 29.499998f, 70.9f)
                path.cubicTo(29.199999f, 71.6f, 28.899998f, 72.200005f, 28.699999f, 72.700005f)
                path.cubicTo(28.4f, 73.200005f, 28.3f, 73.600006f, 28.3f, 73.8f)
                path.cubicTo(28.3f, 74.3f, 28.5f, 74.600006f, 28.8f, 75.0f)
                path.cubicTo(29.099998f, 75.3f, 29.5f, 75.5f, 30.0f, 75.5f)
                path.lineTo(43.3f, 75.5f)
                path.cubicTo(43.8f, 75.5f, 44.1f, 75.3f, 44.5f, 75.0f)
                path.cubicTo(44.8f, 74.7f, 45.0f, 74.3f, 45.0f, 73.8f)
                path.cubicTo(45.0f, 73.600006f, 44.9f, 73.200005f, 44.6f, 72.700005f)
                path.cubicTo(44.3f, 72.200005f, 44.0f, 71.600006f, 43.8f, 70.9f)
                path.cubicTo(43.5f, 70.200005f, 43.399998f, 69.5f, 43.399998f, 68.9f)
                path.lineTo(57.6f, 68.9f)
                path.cubicTo(58.699997f, 68.9f, 59.699997f, 68.5f, 60.5f, 67.700005f)
                path.cubicTo(61.3f, 66.9f, 61.7f, 65.9f, 61.7f, 64.8f)
                path.lineTo(61.7f, 36.6f)
                path.cubicTo(61.5f, 35.399998f, 61.100002f, 34.5f, 60.3f, 33.6f)
                path.close()
                path.moveTo(58.2f, 58.3f)
                path.cubicTo(58.2f, 58.5f, 58.100002f, 58.7f, 58.0f, 58.899998f)
                path.cubicTo(57.8f, 59.1f, 57.6f, 59.1f, 57.4f, 59.1f)
                path.lineTo(15.7f, 59.1f)
                path.cubicTo(15.5f, 59.1f, 15.3f, 59.0f, 15.099999f, 58.899998f)
                path.cubicTo(14.9f, 58.699997f, 14.9f, 58.499996f, 14.9f, 58.3f)
                path.lineTo(14.9f, 36.6f)
                path.cubicTo(14.9f, 36.399998f, 15.0f, 36.199997f, 15.099999f, 36.0f)
                path.cubicTo(15.299999f, 35.8f, 15.499999f, 35.8f, 15.7f, 35.8f)
                path.lineTo(57.4f, 35.8f)
                path.cubicTo(57.600002f, 35.8f, 57.800003f, 35.899998f, 58.0f, 36.0f)
                path.cubicTo(58.2f, 36.2f, 58.2f, 36.4f, 58.2f, 36.6f)
                path.lineTo(58.2f, 58.3f)
                path.close()
            }
            shape = Outline.Generic(generalPath!!)
            // Gradient runs from just below the stand (y ≈ 75.75) up to the frame top (y ≈ 32.42),
            // light at the bottom and dark at the top.
            brush = Brush.linearGradient(*arrayOf(
      Pair(0.0f, Color(173, 204, 220, 255)),
      Pair(1.0f, Color(76, 108, 123, 255))
            ),
            start = Offset(36.5f, 75.753f),
            end = Offset(36.5f, 32.419f),
            tileMode = TileMode.Clamp)
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            if (generalPath == null) {
                generalPath = Path()
            } else {
                generalPath?.reset()
            }
            generalPath?.let {
                val path = it
                // Glyph body: a closed rounded contour roughly spanning x 28.8 to 44 and y 42.6 to
                // 57, with an inward notch near x 41.4 on its right side. A second, separate
                // leaf-like contour at (38, 42) sits above it.
                path.moveTo(32.6f, 56.6f)
                path.cubicTo(32.199997f, 56.3f, 31.899998f, 56.0f, 31.599998f, 55.699997f)
                path.cubicTo(31.3f, 55.299995f, 30.999998f, 54.899998f, 30.8f, 54.499996f)
                path.cubicTo(30.199999f, 53.599995f, 29.699999f, 52.599995f, 29.4f, 51.599995f)
                path.cubicTo(29.0f, 50.399994f, 28.8f, 49.299995f, 28.8f, 48.199993f)
                path.cubicTo(28.8f, 46.999992f, 29.099998f, 45.899994f, 29.599998f, 44.999992f)
                path.cubicTo(29.999998f, 44.29999f, 30.599998f, 43.699993f, 31.3f, 43.29999f)
                path.cubicTo(32.0f, 42.89999f, 32.8f, 42.699993f, 33.5f, 42.59999f)
                path.cubicTo(33.8f, 42.59999f, 34.1f, 42.59999f, 34.4f, 42.69999f)
                path.cubicTo(34.600002f, 42.799988f, 34.9f, 42.89999f, 35.2f, 42.99999f)
                path.cubicTo(35.600002f, 43.19999f, 35.9f, 43.299988f, 36.0f, 43.299988f)
                path.cubicTo(36.3f, 43.399986f, 36.5f, 43.399986f, 36.6f, 43.399986f)
                path.cubicTo(36.699997f, 43.399986f, 36.899998f, 43.399986f, 37.1f, 43.299988f)
                path.cubicTo(37.199997f, 43.299988f, 37.399998f, 43.19999f, 37.699997f, 43.099987f)
                path.cubicTo(37.999996f, 42.999985f, 38.199997f, 42.899986f, 38.399998f, 42.799988f)
                path.cubicTo(38.699997f, 42.69999f, 38.999996f, 42.599987f, 39.199997f, 42.599987f)
                path.cubicTo(39.499996f, 42.599987f, 39.799995f, 42.49999f, 40.1f, 42.599987f)
                path.cubicTo(40.699997f, 42.599987f, 41.199997f, 42.799988f, 41.6f, 42.899986f)
                path.cubicTo(42.399998f, 43.199986f, 43.1f, 43.699986f, 43.5f, 44.499985f)
                path.cubicTo(43.3f, 44.599983f, 43.1f, 44.799984f, 42.9f, 44.899986f)
                path.cubicTo(42.5f, 45.199986f, 42.2f, 45.599987f, 41.9f, 46.099987f)
                path.cubicTo(41.600002f, 46.699986f, 41.4f, 47.399986f, 41.4f, 48.099987f)
                path.cubicTo(41.4f, 48.99999f, 41.600002f, 49.699986f, 42.100002f, 50.399986f)
                path.cubicTo(42.4f, 50.899986f, 42.800003f, 51.299988f, 43.300003f, 51.599987f)
                path.cubicTo(43.500004f, 51.799988f, 43.800003f, 51.899986f, 44.000004f, 51.99999f)
                path.lineTo(43.700005f, 52.89999f)
                path.cubicTo(43.400005f, 53.49999f, 43.100006f, 54.19999f, 42.700005f, 54.69999f)
                path.cubicTo(42.400005f, 55.19999f, 42.100006f, 55.59999f, 41.900005f, 55.799988f)
                path.cubicTo(41.600006f, 56.19999f, 41.300007f, 56.49999f, 41.000004f, 56.69999f)
                path.cubicTo(40.800003f, 56.799988f, 40.400005f, 56.99999f, 40.000004f, 56.99999f)
                path.cubicTo(39.700005f, 56.99999f, 39.400005f, 56.99999f, 39.200005f, 56.89999f)
                path.cubicTo(39.000004f, 56.79999f, 38.700005f, 56.69999f, 38.500004f, 56.59999f)
                path.cubicTo(38.300003f, 56.499992f, 38.000004f, 56.39999f, 37.800003f, 56.29999f)
                path.cubicTo(37.500004f, 56.199993f, 37.200005f, 56.199993f, 36.9f, 56.199993f)
                path.cubicTo(36.600002f, 56.199993f, 36.300003f, 56.199993f, 36.0f, 56.29999f)
                path.cubicTo(35.8f, 56.39999f, 35.5f, 56.499992f, 35.3f, 56.59999f)
                path.cubicTo(35.0f, 56.69999f, 34.8f, 56.79999f, 34.6f, 56.89999f)
                path.cubicTo(34.3f, 56.89999f, 34.0f, 56.99999f, 33.8f, 56.99999f)
                path.cubicTo(33.399998f, 56.99999f, 33.0f, 56.89999f, 32.6f, 56.599987f)
                path.close()
                path.moveTo(38.0f, 42.0f)
                path.cubicTo(37.5f, 42.3f, 37.0f, 42.4f, 36.4f, 42.3f)
                path.cubicTo(36.300003f, 41.8f, 36.4f, 41.3f, 36.600002f, 40.7f)
                path.cubicTo(36.800003f, 40.2f, 37.000004f, 39.8f, 37.4f, 39.4f)
                path.cubicTo(37.8f, 39.000004f, 38.2f, 38.600002f, 38.7f, 38.4f)
                path.cubicTo(39.2f, 38.100002f, 39.7f, 38.0f, 40.2f, 38.0f)
                path.cubicTo(40.3f, 38.5f, 40.2f, 39.1f, 40.0f, 39.6f)
                path.cubicTo(39.8f, 40.1f, 39.6f, 40.6f, 39.2f, 41.0f)
                path.cubicTo(38.9f, 41.4f, 38.5f, 41.8f, 38.0f, 42.0f)
                path.close()
            }
            shape = Outline.Generic(generalPath!!)
            // Same two color stops as the screen frame, but the span is limited to the glyph's own
            // height (y 57 down to 38), so the full color range covers the glyph.
            brush = Brush.linearGradient(*arrayOf(
      Pair(0.0f, Color(173, 204, 220, 255)),
      Pair(1.0f, Color(76, 108, 123, 255))
            ),
            start = Offset(36.5f, 57.0f),
            end = Offset(36.5f, 38.0f),
            tileMode = TileMode.Clamp)
            drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
            // The first pop ends the glyph layer; the second pop below closes the 0.85 group
            // opened before the screen outline.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
        } finally {
            // Undoes the 0.01 scale matrix so the caller's transform is intact, then restores the
            // size captured at entry.
            drawContext.canvas.restore()
            drawContext.size = previousSize
        }
        // Matches the push at the start of paint0, returning alpha and blendMode to the values
        // they had before the call.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    /**
     * After painting, clears every cached shape, path, brush, stroke and clip and resets alpha to
     * 1, so the next draw rebuilds everything from scratch. blendMode is already back to its prior
     * value through paint0's final pop.
     */
    private fun DrawScope.innerPaint() {
        this.paint0()
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0f
    }

    /**
     * Maps the model box onto the component and paints it. Example for a 100 by 100 area:
     * modelWidth is 0.87 and modelHeight is 1.0, so coefX ≈ 114.9 and coefY = 100. The else branch
     * then picks coef = 100, translateY = 0 and translateX = -0.13 + (1.0 - 0.87) / 2 = -0.065.
     */
    override fun DrawScope.onDraw() {
        val containerSize = size
        // Intersects the clip with the component bounds so nothing is painted outside the given
        // size.
        this.clipRect(0.0f, 0.0f, containerSize.width, containerSize.height, ClipOp.Intersect)  {
            val origContainerSize = this.drawContext.size
            var coef = 1.0f
            val modelWidth = origX + origWidth
            val modelHeight = origY + origHeight
            // The Float sizes are divided by Double model extents, so coefX and coefY are Doubles.
            val coefX = containerSize.width / modelWidth
            val coefY = containerSize.height / modelHeight
            var translateX: Double
            var translateY: Double
            // Exact equality only holds when the aspect ratio matches the model box, for example
            // an 87 by 100 area, which gives 100 for both.
            if (coefX == coefY) {
                coef = coefX.toFloat()
                translateX = -origX
                translateY = -origY
            } else {
                // Non-uniform scaling of the painter to fit the requested bounds.
                if (coefX < coefY) {
                    // The specified painting width is smaller as compared to the specified height.
                    coef = coefX.toFloat()
                    // Example for an 87 by 200 area: coefX = 100 and coefY = 200, so coef = 100
                    // and translateY = 0 + (0.87 - 1.0) / 2 = -0.065.
                    translateX = -origX
                    // Center the contents vertically.
                    translateY = -origY + ((modelWidth - modelHeight) / 2.0f).toFloat()
                } else {
                    // The specified painting height is smaller as compared to the specified width.
                    coef = coefY.toFloat()
                    // Example for a 200 by 100 area: coefX ≈ 229.9 and coefY = 100, so coef = 100
                    // and translateX = -0.13 + 0.065 = -0.065.
                    translateY = -origY
                    // Center the contents horizontally.
                    translateX = -origX + ((modelHeight - modelWidth) / 2.0f).toFloat()
                }
            }
            // toDp divides the value by the screen density. At density 1 the offsets are
            // unchanged; at density 2, -0.065 becomes -0.0325.
            translateX = translateX.toFloat().toDp().value.toDouble()
            translateY = translateY.toFloat().toDp().value.toDouble()
            this.drawContext.canvas.save()
            try {
                // Scaling is applied before translating, so the translation is in model units and
                // gets multiplied by coef. An offset of -0.065 at coef 100 shifts the drawing by
                // 6.5 pixels.
                this.drawContext.transform.scale(coef, coef, Offset.Zero)
                this.drawContext.transform.translate(translateX.toFloat(), translateY.toFloat())
                // The clip is in model units because it follows the scale and translate: it limits
                // painting to 0..0.87 by 0..1.0 of the model.
                this.drawContext.transform.clipRect(0.0f, 0.0f,
                        modelWidth.toFloat(), modelHeight.toFloat(), ClipOp.Intersect)
                this.innerPaint()
            } finally {
                // Restores the canvas state saved above, even if painting throws, so the
                // transforms and model clip don't leak to the caller.
                this.drawContext.canvas.restore()
                this.drawContext.size = origContainerSize
            }
        }
    }
}
