/*
 * Draws a fixed vector icon into a Compose DrawScope by replaying hard-coded path geometry,
 * gradients and strokes. onDraw fits the view box from the companion object into the current size
 * with one uniform scale, then calls innerPaint, which runs _paint0 and then clears the cached
 * drawing fields. _paint0 draws these in order: a five-sided outline with one cut corner (gradient
 * fill, then stroke), a triangle over that corner, three filled compound subpaths, and a last
 * gradient shape inside a nested translated group at 0.9 alpha. All steps share one mutable Path,
 * Outline, Brush and Stroke, plus two stacks that save and restore alpha and blend mode around
 * each group, so two overlapping calls on one instance would overwrite each other's state.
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

/**
 * Painter with no constructor arguments; each instance keeps its own drawing state in the fields
 * below and reuses it from frame to frame.
 */
public class ext_gpg : Painter() {
    /**
     * Outline that wraps generalPath for the current drawOutline call; it is rebuilt before every
     * draw and set back to null by innerPaint.
     */
    private var shape: Outline? = null

    /**
     * One Path reused for every shape: each step resets it rather than allocating a new one, so an
     * Outline built from it only describes the right geometry until the next reset.
     */
    private var generalPath: Path? = null

    /**
     * Brush for the next fill or stroke; it is reassigned between steps, so each drawOutline uses
     * whichever brush was set last.
     */
    private var brush: Brush? = null

    /**
     * Stroke style for outline passes; it is only read by the drawOutline calls that stroke.
     */
    private var stroke: Stroke? = null

    private var clip: Shape? = null

    /**
     * Effective opacity of the current group: the product of the multipliers of all enclosing
     * groups, passed to every drawOutline.
     */
    private var alpha: Float = 1.0f

    private var blendMode: BlendMode = DrawScope.DefaultBlendMode

    /**
     * Saved alpha values, newest at index 0. Each group pushes the current alpha before changing
     * it and pops it when it ends, and the initial 1.0 entry lies beneath all of them, so pushes
     * and pops must stay balanced or a later removeAt(0) restores the wrong value or throws on an
     * empty list.
     */
    private var alphaStack: MutableList<Float> = mutableListOf(1.0f)

    /**
     * Parallel stack for blend modes, pushed and popped in step with alphaStack.
     */
    private var blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

    /**
     * Opens an outer group, saves the canvas, applies the icon's scale, then draws each shape in
     * sequence. Every draw uses SrcOver, so each later shape covers earlier ones where they
     * overlap, and reordering the steps changes the picture.
     */
    private fun _paint0(drawScope: DrawScope) {
        alphaStack.add(0, alpha)
        // Multiplying by 1.0 leaves alpha unchanged; every group follows this same pattern, and
        // only the group at 0.9 changes the product.
        alpha *= 1.000000f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // The DrawContext's canvas and size are captured here so that the finally block can
        // restore both.
        drawScope.drawContext.let {
            val previousSize = it.size
            val canvas = it.canvas
            canvas.save()
            try {
                // Compose Matrix values are column-major, so this scales x and y by 0.01 and
                // shifts x by 0.14. For example, the outline corner (72, 99) lands at (0.86,
                // 0.99), inside the view box range of x 0.13 to 0.87 and y 0 to 1.
                it.transform.transform(Matrix(floatArrayOf(0.01f, 0.0f, 0.0f, 0.0f, 0.0f, 0.01f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.14f, -0.0f, 0.0f, 1.0f)))
                alphaStack.add(0, alpha)
                alpha *= 1.000000f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    // Creates the Path on the first use after innerPaint has set it to null, and
                    // resets it otherwise. The non-null assertions that follow rely on this block
                    // having just assigned generalPath.
                    if (generalPath == null) {
                        generalPath = Path()
                    } else {
                        generalPath!!.reset()
                    }
                    generalPath?.also {
                        it.moveTo(45.000000f, 1.000000f)
                        it.lineTo(72.000000f, 27.700001f)
                        it.lineTo(72.000000f, 99.000000f)
                        it.lineTo(0.000000f, 99.000000f)
                        it.lineTo(0.000000f, 1.000000f)
                        it.lineTo(45.000000f, 1.000000f)
                        it.close()
                    }
                }
                shape = Outline.Generic(generalPath!!)
                // Vertical gradient from the bottom edge (y 99) to the top edge (y 1). Clamp
                // extends the end colours past those points, so the stop at fraction 0 colours the
                // bottom of the shape.
                brush = Brush.linearGradient(Pair(0.000000f, Color(red = 200,green = 212,blue = 219,alpha = 255)), Pair(0.139000f, Color(red = 216,green = 225,blue = 230,alpha = 255)), Pair(0.359000f, Color(red = 235,green = 240,blue = 243,alpha = 255)), Pair(0.617000f, Color(red = 249,green = 250,blue = 251,alpha = 255)), Pair(1.000000f, Color(red = 255,green = 255,blue = 255,alpha = 255)), start = Offset(36.000000f, 99.000000f), end = Offset(36.000000f, 1.000000f), tileMode = TileMode.Clamp)
                // The fill is drawn before the stroke pass, so the stroke sits on top of its edge.
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                // Ends the fill group by restoring the alpha and blend mode that were pushed
                // before its path was built.
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.000000f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    if (generalPath == null) {
                        generalPath = Path()
                    } else {
                        generalPath!!.reset()
                    }
                    generalPath?.also {
                        it.moveTo(45.000000f, 1.000000f)
                        it.lineTo(72.000000f, 27.700001f)
                        it.lineTo(72.000000f, 99.000000f)
                        it.lineTo(0.000000f, 99.000000f)
                        it.lineTo(0.000000f, 1.000000f)
                        it.lineTo(45.000000f, 1.000000f)
                        it.close()
                    }
                }
                shape = Outline.Generic(generalPath!!)
                brush = SolidColor(Color(red = 0,green = 0,blue = 0,alpha = 0))
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                brush = SolidColor(Color(red = 113,green = 145,blue = 161,alpha = 255))
                // Width 2 with miter limit 4, in path units; after the 0.01 scale the stroke is
                // about 0.02 view-box units wide.
                stroke = Stroke(2.000000f, 4.000000f, StrokeCap.Butt, StrokeJoin.Miter)
                run {
                    // The identical outline is built again because each step resets the shared
                    // Path first, so geometry is always supplied afresh instead of being assumed
                    // from the previous step.
                    if (generalPath == null) {
                        generalPath = Path()
                    } else {
                        generalPath!!.reset()
                    }
                    generalPath?.also {
                        it.moveTo(45.000000f, 1.000000f)
                        it.lineTo(72.000000f, 27.700001f)
                        it.lineTo(72.000000f, 99.000000f)
                        it.lineTo(0.000000f, 99.000000f)
                        it.lineTo(0.000000f, 1.000000f)
                        it.lineTo(45.000000f, 1.000000f)
                        it.close()
                    }
                }
                shape = Outline.Generic(generalPath!!)
                drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.000000f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    if (generalPath == null) {
                        generalPath = Path()
                    } else {
                        generalPath!!.reset()
                    }
                    generalPath?.also {
                        // Triangle over the cut corner with vertices (45, 1), (72, 27.7) and (45,
                        // 27.7); it is drawn after the body and covers that corner.
                        it.moveTo(45.000000f, 1.000000f)
                        it.lineTo(72.000000f, 27.700001f)
                        it.lineTo(45.000000f, 27.700001f)
                        it.lineTo(45.000000f, 1.000000f)
                        it.close()
                    }
                }
                shape = Outline.Generic(generalPath!!)
                // Diagonal gradient from about the triangle's right-angle corner (45, 27.7) to
                // about the middle of its long edge (58.5, 14.3). The seven stops run from white
                // at fraction 0 to the darkest colour at 1.
                brush = Brush.linearGradient(Pair(0.000000f, Color(red = 255,green = 255,blue = 255,alpha = 255)), Pair(0.350000f, Color(red = 250,green = 251,blue = 251,alpha = 255)), Pair(0.532000f, Color(red = 237,green = 241,blue = 244,alpha = 255)), Pair(0.675000f, Color(red = 221,green = 229,blue = 233,alpha = 255)), Pair(0.799000f, Color(red = 199,green = 211,blue = 218,alpha = 255)), Pair(0.908000f, Color(red = 173,green = 189,blue = 199,alpha = 255)), Pair(1.000000f, Color(red = 146,green = 165,blue = 176,alpha = 255)), start = Offset(45.037000f, 27.813000f), end = Offset(58.537000f, 14.313000f), tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.000000f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    if (generalPath == null) {
                        generalPath = Path()
                    } else {
                        generalPath!!.reset()
                    }
                    generalPath?.also {
                        it.moveTo(45.000000f, 1.000000f)
                        it.lineTo(72.000000f, 27.700001f)
                        it.lineTo(45.000000f, 27.700001f)
                        it.lineTo(45.000000f, 1.000000f)
                        it.close()
                    }
                }
                shape = Outline.Generic(generalPath!!)
                brush = SolidColor(Color(red = 0,green = 0,blue = 0,alpha = 0))
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                brush = SolidColor(Color(red = 113,green = 145,blue = 161,alpha = 255))
                // Bevel join here, where the body outline uses Miter, so the triangle's corners
                // are cut flat instead of extended to a point.
                stroke = Stroke(2.000000f, 4.000000f, StrokeCap.Butt, StrokeJoin.Bevel)
                run {
                    if (generalPath == null) {
                        generalPath = Path()
                    } else {
                        generalPath!!.reset()
                    }
                    generalPath?.also {
                        it.moveTo(45.000000f, 1.000000f)
                        it.lineTo(72.000000f, 27.700001f)
                        it.lineTo(45.000000f, 27.700001f)
                        it.lineTo(45.000000f, 1.000000f)
                        it.close()
                    }
                }
                shape = Outline.Generic(generalPath!!)
                drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.000000f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    if (generalPath == null) {
                        generalPath = Path()
                    } else {
                        generalPath!!.reset()
                    }
                    generalPath?.also {
                        // Three closed subpaths, each begun by moveTo and filled together in one
                        // solid colour. Under Compose's default non-zero fill rule, an inner
                        // subpath only shows as a hole if it winds opposite to the contour around
                        // it.
                        it.moveTo(16.500000f, 84.500000f)
                        it.lineTo(16.500000f, 81.099998f)
                        it.lineTo(25.200001f, 81.099998f)
                        it.lineTo(25.200001f, 89.099998f)
                        it.cubicTo(24.400002f, 89.9f, 23.1f, 90.6f, 21.5f, 91.299995f)
                        it.cubicTo(19.9f, 91.899994f, 18.3f, 92.2f, 16.6f, 92.2f)
                        it.cubicTo(14.5f, 92.2f, 12.700001f, 91.799995f, 11.1f, 90.899994f)
                        it.cubicTo(9.5f, 89.99999f, 8.400001f, 88.799995f, 7.6000004f, 87.09999f)
                        it.cubicTo(6.8f, 85.49999f, 6.4000006f, 83.69999f, 6.4000006f, 81.79999f)
                        it.cubicTo(6.4000006f, 79.69999f, 6.8000007f, 77.89999f, 7.700001f, 76.19999f)
                        it.cubicTo(8.6f, 74.49999f, 9.900001f, 73.29999f, 11.500001f, 72.49999f)
                        it.cubicTo(12.800001f, 71.799995f, 14.400002f, 71.49999f, 16.300001f, 71.49999f)
                        it.cubicTo(18.800001f, 71.49999f, 20.7f, 71.99999f, 22.100002f, 73.09999f)
                        it.cubicTo(23.500002f, 74.09999f, 24.400002f, 75.59999f, 24.800003f, 77.399994f)
                        it.lineTo(20.800003f, 78.2f)
                        it.cubicTo(20.500004f, 77.2f, 20.000004f, 76.399994f, 19.200003f, 75.899994f)
                        it.cubicTo(18.400002f, 75.399994f, 17.600002f, 74.99999f, 16.400003f, 74.99999f)
                        it.cubicTo(14.600003f, 74.99999f, 13.200004f, 75.59999f, 12.200004f, 76.69999f)
                        it.cubicTo(11.200004f, 77.79999f, 10.600003f, 79.49999f, 10.600003f, 81.69999f)
                        it.cubicTo(10.600003f, 84.09999f, 11.100003f, 85.89999f, 12.200004f, 87.09999f)
                        it.cubicTo(13.300004f, 88.29999f, 14.600004f, 88.899994f, 16.400003f, 88.899994f)
                        it.cubicTo(17.200003f, 88.899994f, 18.100004f, 88.7f, 18.900003f, 88.399994f)
                        it.cubicTo(19.800003f, 88.09999f, 20.500004f, 87.7f, 21.100004f, 87.2f)
                        it.lineTo(21.100004f, 84.7f)
                        it.lineTo(16.500004f, 84.7f)
                        it.close()
                        // Second subpath. The contour added by the following moveTo lies inside it
                        // and shares the same fill.
                        it.moveTo(28.900000f, 91.900002f)
                        it.lineTo(28.900000f, 71.900002f)
                        it.lineTo(35.400002f, 71.900002f)
                        it.cubicTo(37.9f, 71.9f, 39.5f, 72.0f, 40.2f, 72.200005f)
                        it.cubicTo(41.3f, 72.50001f, 42.3f, 73.200005f, 43.100002f, 74.200005f)
                        it.cubicTo(43.900005f, 75.200005f, 44.300003f, 76.50001f, 44.300003f, 78.100006f)
                        it.cubicTo(44.300003f, 79.3f, 44.100002f, 80.40001f, 43.600002f, 81.200005f)
                        it.cubicTo(43.100002f, 82.0f, 42.600002f, 82.700005f, 41.9f, 83.200005f)
                        it.cubicTo(41.2f, 83.700005f, 40.5f, 84.00001f, 39.800003f, 84.200005f)
                        it.cubicTo(38.800003f, 84.4f, 37.4f, 84.50001f, 35.600002f, 84.50001f)
                        it.lineTo(33.0f, 84.50001f)
                        it.lineTo(33.0f, 92.100006f)
                        it.lineTo(28.9f, 92.100006f)
                        it.close()
                        it.moveTo(33.000000f, 75.199997f)
                        it.lineTo(33.0f, 80.899994f)
                        it.lineTo(35.2f, 80.899994f)
                        it.cubicTo(36.8f, 80.899994f, 37.9f, 80.799995f, 38.4f, 80.59999f)
                        it.cubicTo(38.9f, 80.39999f, 39.4f, 80.09999f, 39.7f, 79.59999f)
                        it.cubicTo(40.0f, 79.09999f, 40.2f, 78.59999f, 40.2f, 77.99999f)
                        it.cubicTo(40.2f, 77.299995f, 40.0f, 76.69999f, 39.600002f, 76.19999f)
                        it.cubicTo(39.200005f, 75.69999f, 38.600002f, 75.39999f, 38.000004f, 75.29999f)
                        it.cubicTo(37.500004f, 75.19999f, 36.500004f, 75.19999f, 35.100002f, 75.19999f)
                        it.lineTo(33.0f, 75.19999f)
                        it.close()
                        it.moveTo(56.900002f, 84.500000f)
                        it.lineTo(56.900002f, 81.099998f)
                        it.lineTo(65.599998f, 81.099998f)
                        it.lineTo(65.599998f, 89.099998f)
                        it.cubicTo(64.799995f, 89.9f, 63.5f, 90.6f, 61.899998f, 91.299995f)
                        it.cubicTo(60.299995f, 91.99999f, 58.699997f, 92.2f, 56.999996f, 92.2f)
                        it.cubicTo(54.899998f, 92.2f, 53.099995f, 91.799995f, 51.499996f, 90.899994f)
                        it.cubicTo(49.899998f, 89.99999f, 48.799995f, 88.799995f, 47.999996f, 87.09999f)
                        it.cubicTo(47.199997f, 85.39999f, 46.799995f, 83.69999f, 46.799995f, 81.79999f)
                        it.cubicTo(46.799995f, 79.69999f, 47.199997f, 77.89999f, 48.099995f, 76.19999f)
                        it.cubicTo(48.999992f, 74.49999f, 50.299995f, 73.29999f, 51.899994f, 72.49999f)
                        it.cubicTo(53.199993f, 71.799995f, 54.799995f, 71.49999f, 56.699993f, 71.49999f)
                        it.cubicTo(59.199993f, 71.49999f, 61.099995f, 71.99999f, 62.499992f, 73.09999f)
                        it.cubicTo(63.89999f, 74.19999f, 64.799995f, 75.59999f, 65.19999f, 77.399994f)
                        it.lineTo(61.19999f, 78.2f)
                        it.cubicTo(60.89999f, 77.2f, 60.39999f, 76.399994f, 59.59999f, 75.899994f)
                        it.cubicTo(58.79999f, 75.399994f, 58.0f, 75.0f, 56.9f, 75.0f)
                        it.cubicTo(55.100002f, 75.0f, 53.7f, 75.6f, 52.7f, 76.7f)
                        it.cubicTo(51.7f, 77.799995f, 51.100002f, 79.5f, 51.100002f, 81.7f)
                        it.cubicTo(51.100002f, 84.1f, 51.600002f, 85.899994f, 52.7f, 87.1f)
                        it.cubicTo(53.8f, 88.3f, 55.100002f, 88.9f, 56.9f, 88.9f)
                        it.cubicTo(57.7f, 88.9f, 58.600002f, 88.700005f, 59.4f, 88.4f)
                        it.cubicTo(60.2f, 88.1f, 61.0f, 87.700005f, 61.600002f, 87.200005f)
                        it.lineTo(61.600002f, 84.700005f)
                        it.lineTo(56.9f, 84.700005f)
                        it.close()
                    }
                }
                shape = Outline.Generic(generalPath!!)
                brush = SolidColor(Color(red = 76,green = 108,blue = 123,alpha = 255))
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                // The nested group is drawn at 0.9 of the current alpha. Every enclosing
                // multiplier is 1.0, so the group ends up at 0.9, and the pop after it restores
                // 1.0.
                alpha *= 0.900000f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // Nested save, transform and restore: the translation applies only to the shape
                // inside this group, and its finally block undoes it before the outer group's own
                // restore.
                drawScope.drawContext.let {
                    val previousSize1 = it.size
                    val innerCanvas = it.canvas
                    innerCanvas.save()
                    try {
                        // Shifts y by -952.362 on top of the outer scale, which brings the path's
                        // y range of about 975 to 1014 back into the 0 to 99 outline space. For
                        // example, y 978.9 becomes 26.538.
                        it.transform.transform(Matrix(floatArrayOf(1.000000f, 0.0f, 0.0f, 0.0f, 0.0f, 1.000000f, 0.0f, 0.0f, 0.0f, 0.0f, 1.000000f, 0.0f, 0.0f, -952.362000f, 0.0f, 1.000000f)))
                        alphaStack.add(0, alpha)
                        alpha *= 1.000000f
                        blendModeStack.add(0, BlendMode.SrcOver)
                        blendMode = BlendMode.SrcOver
                        run {
                            if (generalPath == null) {
                                generalPath = Path()
                            } else {
                                generalPath!!.reset()
                            }
                            generalPath?.also {
                                it.moveTo(35.400002f, 978.900024f)
                                it.cubicTo(38.500000f, 982.000000f, 39.500000f, 986.400024f, 38.300003f, 990.400024f)
                                it.lineTo(54.800003f, 1006.9f)
                                it.lineTo(55.200005f, 1014.30005f)
                                it.lineTo(45.900005f, 1013.50006f)
                                it.lineTo(45.900005f, 1008.80005f)
                                it.lineTo(41.200005f, 1008.80005f)
                                it.lineTo(41.200005f, 1004.10004f)
                                it.lineTo(36.500004f, 1004.10004f)
                                it.lineTo(30.500004f, 998.10004f)
                                it.cubicTo(26.600004f, 999.30005f, 22.100004f, 998.30005f, 19.000004f, 995.2f)
                                it.cubicTo(14.500004f, 990.7f, 14.500004f, 983.4f, 19.000004f, 978.9f)
                                it.cubicTo(23.600004f, 974.4f, 30.900003f, 974.4f, 35.4f, 978.9f)
                                it.close()
                                // Small closed loop centred near (24.45, 984.35), spanning x 21.1
                                // to 27.8. Whether it renders as a hole depends on its winding
                                // relative to the outer contour under the non-zero rule.
                                it.moveTo(26.800001f, 982.0f)
                                it.cubicTo(26.177185f, 981.375900000000f, 25.331700f, 981.025200000000f, 24.450000f, 981.025200000000f)
                                it.cubicTo(23.568304f, 981.0252f, 22.722818f, 981.3759f, 22.100002f, 982.0f)
                                it.cubicTo(21.475904f, 982.6228f, 21.125183f, 983.4683f, 21.125183f, 984.35f)
                                it.cubicTo(21.125183f, 985.2317f, 21.475904f, 986.0772f, 22.100002f, 986.7f)
                                it.cubicTo(23.400002f, 988.0f, 25.500002f, 988.0f, 26.800003f, 986.7f)
                                it.cubicTo(28.100002f, 985.4f, 28.100002f, 983.3f, 26.800003f, 982.0f)
                                it.close()
                            }
                        }
                        shape = Outline.Generic(generalPath!!)
                        // Vertical gradient from the shape's bottom (y 1014.327) to near its top
                        // (y 975.551), stated in the same untranslated coordinates as the path.
                        brush = Brush.linearGradient(Pair(0.000000f, Color(red = 173,green = 204,blue = 220,alpha = 255)), Pair(1.000000f, Color(red = 76,green = 108,blue = 123,alpha = 255)), start = Offset(35.444000f, 1014.327000f), end = Offset(35.444000f, 975.551000f), tileMode = TileMode.Clamp)
                        drawScope.drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                        // Pops the shape's own group, which brings alpha back to the 0.9 of the
                        // enclosing group.
                        alpha = alphaStack.removeAt(0)
                        blendMode = blendModeStack.removeAt(0)
                    } finally {
                        // Pairs with innerCanvas.save above; running in finally undoes the
                        // translation even if drawing throws.
                        innerCanvas.restore()
                        it.size = previousSize1
                    }
                }
                // Pops the 0.9 group, which brings alpha back to 1.0 for the rest of the outer
                // group.
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            } finally {
                // Pairs with the save made before the 0.01 scale, which leaves the caller's canvas
                // matrix as it was even if a draw above throws.
                canvas.restore()
                it.size = previousSize
            }
        }
        // The final pop balances the push at the start of the method, which leaves both stacks
        // with just their single initial entry.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    /**
     * Runs the drawing, then drops the path, outline, brush and stroke and resets alpha to 1.
     * Nothing built in one frame is carried into the next, and the next _paint0 creates a new Path
     * on first use.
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

    /**
     * Maps view-box units to the painter's pixels. A single coef for both axes keeps the aspect
     * ratio, and a translation along the axis with spare room is applied before innerPaint draws.
     */
    override fun DrawScope.onDraw() {
        // clipRect with no arguments clips to the full DrawScope size, which keeps all drawing
        // inside the painter's bounds.
        clipRect {
            // Scale the original bounding box uniformly to fit the current size
            val fullOrigWidth = origX + origWidth
            // Both extents are measured from 0, so they include the view box origin: width is 0.13
            // + 0.74 = 0.87 and height is 0 + 1 = 1.
            val fullOrigHeight = origY + origHeight
            // For a 100 by 100 area, coef1 = 100 / 0.87 ≈ 114.9 and coef2 = 100, so coef becomes
            // 100 and the height limits the scale.
            val coef1 = size.width / fullOrigWidth
            val coef2 = size.height / fullOrigHeight
            val coef = minOf(coef1, coef2).toFloat()

            // Center along the axis that has spare room
            var translateX = -origX
            // The starting translation moves the view box origin to 0. The adjustment below runs
            // only when the two ratios differ.
            var translateY = -origY
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    // Branch taken when width limits the scale. For an 87 by 200 area, coef1 = 100
                    // and coef2 = 200, so extraDy = (0.87 - 1) / 2 = -0.065 and translateY becomes
                    // -0.065.
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2f).toFloat()
                    translateY += extraDy
                } else {
                    // Using the 100 by 100 example, coef1 > coef2, so extraDx = (1 - 0.87) / 2 =
                    // 0.065 and translateX = -0.13 + 0.065 = -0.065.
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2f).toFloat()
                    translateX += extraDx
                }
            }
            // toDp divides the value by the display density, so it is unchanged at density 1 and
            // halved at density 2.
            val translateXDp = translateX.toFloat().toDp().value
            val translateYDp = translateY.toFloat().toDp().value

            withTransform({
                // The scale is listed first, so the translation and clip below are in view-box
                // units and are multiplied by coef when drawn.
                scale(coef, coef, Offset.Zero)
                translate(translateXDp, translateYDp)
                // Clips to the view box extent in those units, 0 to 0.87 across and 0 to 1 down,
                // so geometry outside it is cut off.
                clipRect(0f, 0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat(), ClipOp.Intersect)
            }) {
                // Passes this scope, whose drawContext already carries the scale, translation and
                // clip set above, so _paint0's own transforms compose on top of them.
                innerPaint(this)
            }
        }
    }

    /**
     * An unspecified intrinsic size gives the painter no preferred dimensions, so it draws at
     * whatever size layout gives it and onDraw scales to fit.
     */
    public override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * View box constants read by onDraw to compute the scale, centring and clip; each getter
     * returns a fixed value.
     */
    public companion object {
        /**
         * x of view box
         */
        public val origX: Double
            get() = 0.12999999523162842

        /**
         * y of view box
         */
        public val origY: Double
            get() = 0.000000

        /**
         * width of view box
         */
        public val origWidth: Double
            get() = 0.7400000095367432

        /**
         * height of view box
         */
        public val origHeight: Double
            get() = 1.000000
    }
}
