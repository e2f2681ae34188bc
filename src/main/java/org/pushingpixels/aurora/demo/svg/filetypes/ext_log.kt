/*
 * Draws one fixed vector icon through Compose's Painter API: a page shape with a cut corner, four
 * horizontal gradient bars, a shaded fold triangle, and a filled outline near the bottom edge.
 * onDraw fits the artwork's bounding box into the available size and clips to it, then calls
 * innerPaint. innerPaint runs _paint0 and clears the cached drawing objects. _paint0 reuses one
 * Path and the shared shape, brush and stroke fields for every element. It saves and restores
 * alpha and blend mode through paired stacks around each element group.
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
import kotlin.math.min

/**
 * Has no intrinsic size, so it draws at whatever size the layout gives it and keeps the artwork's
 * aspect ratio inside that area.
 */
public class ext_log : Painter() {
    /**
     * Wraps the current generalPath; it is rebuilt before every drawOutline call, so it is only
     * valid until the next reset of that Path.
     */
    private var shape: Outline? = null

    /**
     * One Path object shared by all elements: it is created on first use, reset before each
     * element and cleared after each full paint.
     */
    private var generalPath: Path? = null

    /**
     * Brush for the next fill or stroke, replaced before each drawOutline call.
     */
    private var brush: Brush? = null

    /**
     * Only set before the two outline strokes; fills pass Fill instead.
     */
    private var stroke: Stroke? = null

    private var clip: Shape? = null

    /**
     * Effective opacity for the current group, passed to every drawOutline call.
     */
    private var alpha: Float = 1.0F

    private var blendMode: BlendMode = DrawScope.DefaultBlendMode

    /**
     * Saved alpha values with the newest at index 0. The initial 1.0 entry stays in place, because
     * each push in _paint0 is matched by exactly one pop.
     */
    private val alphaStack: MutableList<Float> = mutableListOf(1.0F)

    /**
     * Parallel to alphaStack: each push and pop of alpha has a matching push and pop here, so both
     * lists always have the same length.
     */
    private val blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

    /**
     * Draws the elements in a fixed back-to-front order: page fill, page outline, the four bars,
     * fold fill, fold outline, then the bottom outline. Every element follows the same steps: push
     * state, rebuild the Path, wrap it in an Outline, choose a brush, draw, and pop state.
     */
    private fun _paint0(drawScope: DrawScope) {
        with(drawScope) {
            // Outer group push; it is popped after the finally block, so the canvas transform has
            // been undone before the state is restored.
            alphaStack.add(0, alpha)
            // Multiplies by the group opacity, which is 1 here, so the inherited alpha passes
            // through unchanged.
            alpha *= 1.0F
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            val drawContext = this.drawContext
            val previousSize = drawContext.size
            // Saves the canvas so the matrix below only applies inside this method; the finally
            // block restores it.
            drawContext.canvas.save()
            try {
                // Compose Matrix values are column-major, so this scales x and y by 0.01 and moves
                // x by 0.14. The artwork's 0–100 units become 0–1. For example, the page's stroked
                // x range of -1..73 maps to 0.13..0.87, which matches origX and origX + origWidth.
                drawContext.transform.transform(Matrix(floatArrayOf(0.01F, 0.0F, 0.0F, 0.0F, 0.0F, 0.01F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.14F, -0.0F, 0.0F, 1.0F)))
                alphaStack.add(0, alpha)
                alpha *= 1.0F
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // Reset clears earlier contours; without it, each element would add to the
                // previous one's geometry.
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                generalPath?.let {
                    it.moveTo(45f, 1f)
                    it.lineTo(72f, 27.7f)
                    it.lineTo(72f, 99f)
                    it.lineTo(0f, 99f)
                    it.lineTo(0f, 1f)
                    it.lineTo(45f, 1f)
                    it.close()
                }
                // Outline.Generic holds this same Path object, so it must be drawn before the next
                // reset changes it.
                shape = Outline.Generic(generalPath!!)
                // Vertical gradient that runs from the page bottom (y 99) to the top (y 1), from
                // grey-blue to white. Clamp keeps the end colours beyond that range.
                brush = Brush.linearGradient(
                    0.0f to Color(200, 212, 219, 255),
                    0.139f to Color(216, 225, 230, 255),
                    0.359f to Color(235, 240, 243, 255),
                    0.617f to Color(249, 250, 251, 255),
                    1.0f to Color(255, 255, 255, 255),
                    start = Offset(36.0F, 99.0F),
                    end = Offset(36.0F, 1.0F),
                    tileMode = TileMode.Clamp)
                // Page fill. It lies beneath everything else because it is drawn first.
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = Fill,
                    blendMode = blendMode)
                // Pops this group's state so the next push saves the outer value rather than this
                // group's.
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0F
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                generalPath?.let {
                    it.moveTo(45f, 1f)
                    it.lineTo(72f, 27.7f)
                    it.lineTo(72f, 99f)
                    it.lineTo(0f, 99f)
                    it.lineTo(0f, 1f)
                    it.lineTo(45f, 1f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Fully transparent colour, so this fill leaves the pixels under it unchanged with
                // SrcOver.
                brush = SolidColor(Color(0, 0, 0, 0))
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = Fill,
                    blendMode = blendMode)
                brush = SolidColor(Color(113, 145, 161, 255))
                // Stroke width 2 in artwork units, which is 0.02 after the 0.01 scale. Half of it
                // lies outside the path, which is why the bounding box reaches one unit past the
                // page edges.
                stroke = Stroke(
                    width = 2.0F,
                    miter = 4.0F,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Miter)
                // Rebuilt with the same points as the fill, so the outline follows the filled edge
                // exactly.
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                generalPath?.let {
                    it.moveTo(45f, 1f)
                    it.lineTo(72f, 27.7f)
                    it.lineTo(72f, 99f)
                    it.lineTo(0f, 99f)
                    it.lineTo(0f, 1f)
                    it.lineTo(45f, 1f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = stroke!!,
                    blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0F
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                generalPath?.let {
                    // A bar 48.6 units wide and 4.1 tall; the other three bars differ only in
                    // their y range and do not overlap, so their drawing order does not matter.
                    it.moveTo(11.8f, 33.7f)
                    it.lineTo(60.399998f, 33.7f)
                    it.lineTo(60.399998f, 37.8f)
                    it.lineTo(11.8f, 37.8f)
                    it.lineTo(11.8f, 33.7f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Horizontal gradient along the bar's vertical middle: (33.7 + 37.8) / 2 = 35.75,
                // from the bar's left edge 11.8 to its right edge 60.4.
                brush = Brush.linearGradient(
                    0.0f to Color(114, 145, 161, 255),
                    1.0f to Color(202, 213, 219, 255),
                    start = Offset(11.8F, 35.75F),
                    end = Offset(60.4F, 35.75F),
                    tileMode = TileMode.Clamp)
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = Fill,
                    blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0F
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                // Same bar shape as above, at y 57.8–61.9; its gradient line sits at 59.85.
                generalPath?.let {
                    it.moveTo(11.8f, 57.8f)
                    it.lineTo(60.399998f, 57.8f)
                    it.lineTo(60.399998f, 61.899998f)
                    it.lineTo(11.8f, 61.899998f)
                    it.lineTo(11.8f, 57.8f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    0.0f to Color(114, 145, 161, 255),
                    1.0f to Color(202, 213, 219, 255),
                    start = Offset(11.8F, 59.85F),
                    end = Offset(60.4F, 59.85F),
                    tileMode = TileMode.Clamp)
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = Fill,
                    blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0F
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                // Bar at y 46.0–50.1; its gradient line sits at 48.05.
                generalPath?.let {
                    it.moveTo(11.8f, 46.0f)
                    it.lineTo(60.399998f, 46.0f)
                    it.lineTo(60.399998f, 50.1f)
                    it.lineTo(11.8f, 50.1f)
                    it.lineTo(11.8f, 46.0f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    0.0f to Color(114, 145, 161, 255),
                    1.0f to Color(202, 213, 219, 255),
                    start = Offset(11.8F, 48.05F),
                    end = Offset(60.4F, 48.05F),
                    tileMode = TileMode.Clamp)
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = Fill,
                    blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0F
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                // Bar at y 21.6–25.7, the topmost; its gradient line sits at 23.65.
                generalPath?.let {
                    it.moveTo(11.8f, 21.6f)
                    it.lineTo(60.399998f, 21.6f)
                    it.lineTo(60.399998f, 25.7f)
                    it.lineTo(11.8f, 25.7f)
                    it.lineTo(11.8f, 21.6f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    0.0f to Color(114, 145, 161, 255),
                    1.0f to Color(202, 213, 219, 255),
                    start = Offset(11.8F, 23.65F),
                    end = Offset(60.4F, 23.65F),
                    tileMode = TileMode.Clamp)
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = Fill,
                    blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0F
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                generalPath?.let {
                    // Triangle in the cut corner: the page path runs from (45,1) to (72,27.7), so
                    // this triangle lies inside the page and is painted over it.
                    it.moveTo(45f, 1f)
                    it.lineTo(72f, 27.7f)
                    it.lineTo(45f, 27.7f)
                    it.lineTo(45f, 1f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Diagonal gradient from near the triangle's lower-left corner toward its
                // hypotenuse, going from white to grey.
                brush = Brush.linearGradient(
                    0.0f to Color(255, 255, 255, 255),
                    0.35f to Color(250, 251, 251, 255),
                    0.532f to Color(237, 241, 244, 255),
                    0.675f to Color(221, 229, 233, 255),
                    0.799f to Color(199, 211, 218, 255),
                    0.908f to Color(173, 189, 199, 255),
                    1.0f to Color(146, 165, 176, 255),
                    start = Offset(45.037F, 27.813F),
                    end = Offset(58.537F, 14.313F),
                    tileMode = TileMode.Clamp)
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = Fill,
                    blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0F
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                generalPath?.let {
                    it.moveTo(45f, 1f)
                    it.lineTo(72f, 27.7f)
                    it.lineTo(45f, 27.7f)
                    it.lineTo(45f, 1f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Transparent fill again, followed by a stroke of the same triangle.
                brush = SolidColor(Color(0, 0, 0, 0))
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = Fill,
                    blendMode = blendMode)
                brush = SolidColor(Color(113, 145, 161, 255))
                // The bevel join cuts the triangle's corners flat, whereas the page outline uses a
                // miter join with limit 4.
                stroke = Stroke(
                    width = 2.0F,
                    miter = 4.0F,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Bevel)
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                generalPath?.let {
                    it.moveTo(45f, 1f)
                    it.lineTo(72f, 27.7f)
                    it.lineTo(45f, 27.7f)
                    it.lineTo(45f, 1f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = stroke!!,
                    blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0F
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath?.reset()
                }
                generalPath?.let {
                    // First of four closed subpaths in one path, all filled in a single colour:
                    // this one is made only of straight segments.
                    it.moveTo(7.6f, 91.2f)
                    it.lineTo(7.6f, 71.3f)
                    it.lineTo(11.6f, 71.3f)
                    it.lineTo(11.6f, 87.8f)
                    it.lineTo(21.7f, 87.8f)
                    it.lineTo(21.7f, 91.200005f)
                    it.lineTo(7.6f, 91.200005f)
                    it.close()
                    // Second subpath: a closed loop of cubic curves spanning about x 23.8–43.3 and
                    // y 70.9–91.5.
                    it.moveTo(23.800001f, 81.299995f)
                    it.cubicTo(23.800001f, 79.299995f, 24.1f, 77.49999f, 24.7f, 76.2f)
                    it.cubicTo(25.2f, 75.2f, 25.800001f, 74.299995f, 26.6f, 73.5f)
                    it.cubicTo(27.4f, 72.7f, 28.300001f, 72.1f, 29.2f, 71.7f)
                    it.cubicTo(30.400002f, 71.2f, 31.900002f, 70.899994f, 33.5f, 70.899994f)
                    it.cubicTo(36.5f, 70.899994f, 38.8f, 71.799995f, 40.6f, 73.59999f)
                    it.cubicTo(42.399998f, 75.399994f, 43.3f, 77.99999f, 43.3f, 81.19999f)
                    it.cubicTo(43.3f, 84.39999f, 42.399998f, 86.99999f, 40.7f, 88.79999f)
                    it.cubicTo(38.9f, 90.59999f, 36.600002f, 91.499985f, 33.600002f, 91.499985f)
                    it.cubicTo(30.600002f, 91.499985f, 28.200003f, 90.59998f, 26.500002f, 88.79999f)
                    it.cubicTo(24.600002f, 86.999985f, 23.800001f, 84.499985f, 23.800001f, 81.29999f)
                    it.close()
                    // Third subpath: a smaller curved loop that lies inside the second one.
                    it.moveTo(27.900002f, 81.2f)
                    it.cubicTo(27.900002f, 83.5f, 28.400002f, 85.2f, 29.500002f, 86.399994f)
                    it.cubicTo(30.500002f, 87.59999f, 31.900002f, 88.2f, 33.5f, 88.2f)
                    it.cubicTo(35.1f, 88.2f, 36.4f, 87.6f, 37.5f, 86.5f)
                    it.cubicTo(38.5f, 85.3f, 39.1f, 83.6f, 39.1f, 81.3f)
                    it.cubicTo(39.1f, 79.0f, 38.6f, 77.3f, 37.6f, 76.200005f)
                    it.cubicTo(36.6f, 75.100006f, 35.3f, 74.50001f, 33.6f, 74.50001f)
                    it.cubicTo(31.899998f, 74.50001f, 30.599998f, 75.100006f, 29.599998f, 76.200005f)
                    it.cubicTo(28.399998f, 77.100006f, 27.899998f, 78.9f, 27.899998f, 81.200005f)
                    it.close()
                    // Fourth subpath: mixes straight segments and curves, spans about x 45.6–64.4,
                    // and ends near its start at (55.7, 84).
                    it.moveTo(55.7f, 83.799995f)
                    it.lineTo(55.7f, 80.399994f)
                    it.lineTo(64.4f, 80.399994f)
                    it.lineTo(64.4f, 88.399994f)
                    it.cubicTo(63.600002f, 89.2f, 62.300003f, 89.899994f, 60.7f, 90.59999f)
                    it.cubicTo(59.100002f, 91.19999f, 57.5f, 91.49999f, 55.8f, 91.49999f)
                    it.cubicTo(53.7f, 91.49999f, 51.899998f, 91.09999f, 50.3f, 90.19999f)
                    it.cubicTo(48.7f, 89.29999f, 47.6f, 88.09999f, 46.8f, 86.39999f)
                    it.cubicTo(46.0f, 84.79999f, 45.6f, 82.999985f, 45.6f, 81.09998f)
                    it.cubicTo(45.6f, 78.999985f, 46.0f, 77.19998f, 46.899998f, 75.499985f)
                    it.cubicTo(47.799995f, 73.79999f, 49.1f, 72.59998f, 50.699997f, 71.79999f)
                    it.cubicTo(51.999996f, 71.09999f, 53.6f, 70.79999f, 55.499996f, 70.79999f)
                    it.cubicTo(57.999996f, 70.79999f, 59.899998f, 71.29999f, 61.299995f, 72.39999f)
                    it.cubicTo(62.699997f, 73.39999f, 63.599995f, 74.89999f, 63.999996f, 76.69999f)
                    it.lineTo(59.999996f, 77.49999f)
                    it.cubicTo(59.699997f, 76.49999f, 59.199997f, 75.69999f, 58.399998f, 75.19999f)
                    it.cubicTo(57.6f, 74.69999f, 56.6f, 74.29999f, 55.499996f, 74.29999f)
                    it.cubicTo(53.699997f, 74.29999f, 52.299995f, 74.89999f, 51.299995f, 75.999985f)
                    it.cubicTo(50.299995f, 77.09998f, 49.699997f, 78.79999f, 49.699997f, 80.999985f)
                    it.cubicTo(49.699997f, 83.39999f, 50.199997f, 85.19998f, 51.299995f, 86.39999f)
                    it.cubicTo(52.399994f, 87.59998f, 53.699997f, 88.19999f, 55.499996f, 88.19999f)
                    it.cubicTo(56.299995f, 88.19999f, 57.199997f, 87.99999f, 57.999996f, 87.69999f)
                    it.cubicTo(58.899998f, 87.39999f, 59.599995f, 86.99999f, 60.199997f, 86.49999f)
                    it.lineTo(60.199997f, 84.0f)
                    it.lineTo(55.699997f, 84.0f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Solid dark grey-blue; it is the last element drawn, so it sits on top of
                // everything else.
                brush = SolidColor(Color(76, 108, 123, 255))
                drawOutline(
                    outline = shape!!,
                    brush = brush!!,
                    alpha = alpha,
                    style = Fill,
                    blendMode = blendMode)
                // Pops the last inner group. Nine pushes and nine pops happen inside the try
                // block.
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            } finally {
                // Runs even if drawing throws, so the 0.01 scale never leaks into the caller's
                // canvas.
                drawContext.canvas.restore()
                // Puts the draw size back alongside the canvas state so the caller sees the size
                // it had before.
                drawContext.size = previousSize
            }
            // Matches the push at the start of the method, leaving both stacks as they were on
            // entry.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
        }
    }

    /**
     * Clears the cached objects after each paint so nothing is kept between draws. The next call
     * creates a new Path, and alpha starts again from 1.
     */
    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope)
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0F
    }

    /**
     * Size.Unspecified tells layouts that this painter has no preferred size.
     */
    public override val intrinsicSize: Size
        get() = Size.Unspecified

    protected override fun DrawScope.onDraw() {
        // Clips to the full draw area before any scaling.
        clipRect {
            // Extents measured from the origin, not from origX: 0.13 + 0.74 = 0.87 wide and 0 + 1
            // = 1 tall.
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight

            // The scale needed to fit each axis. The smaller one is used so the whole artwork
            // fits. For a 100×100 area, coef1 is about 114.9 and coef2 is 100, so coef is 100.
            val coef1 = size.width / fullOrigWidth
            val coef2 = size.height / fullOrigHeight
            val coef = min(coef1, coef2).toFloat()
            var translateX = -origX
            var translateY = -origY
            // If the two scales are equal, the box fits both axes exactly and no shift is added.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    // Shifts by half the difference of the full extents along the axis with spare
                    // room. In the 100×100 example the else branch runs: extraDx = (1 − 0.87) / 2
                    // = 0.065, so translateX = −0.13 + 0.065 = −0.065.
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
                    translateY += extraDy
                } else {
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
                    translateX += extraDx
                }
            }
            // Converting to Dp divides by the screen density, so the shift equals the computed
            // value only at density 1.
            val translateXDp = translateX.toFloat().toDp()
            val translateYDp = translateY.toFloat().toDp()

            val previousSize = this.drawContext.size
            // Saved so the scale, translate and clip below are undone by the restore in finally.
            this.drawContext.canvas.save()
            try {
                // Scales before translating, so the translation is measured in artwork units, not
                // pixels.
                this.drawContext.transform.scale(coef, coef, Offset.Zero)
                this.drawContext.transform.translate(translateXDp.value, translateYDp.value)
                // Clips in artwork units to the box from the origin to the full extents, so
                // nothing outside the expected bounds is painted.
                this.drawContext.transform.clipRect(left = 0f, top = 0f, right = fullOrigWidth.toFloat(), bottom = fullOrigHeight.toFloat(), clipOp = ClipOp.Intersect)

                // Runs with the fitted transform in place; _paint0 adds its own 0.01 matrix on top
                // of it.
                innerPaint(this)
            } finally {
                this.drawContext.canvas.restore()
                this.drawContext.size = previousSize
            }
        }
    }

    /**
     * Bounding box of the artwork after _paint0's matrix, including the stroke overhang. Float
     * values widened to Double give the long decimals.
     */
    companion object {
        /**
         * Left edge of the box: stroke x −1 times 0.01 plus 0.14 gives 0.13.
         */
        val origX: Double
            get() = 0.12999999523162842

        val origY: Double
            get() = 0.0

        /**
         * Width 0.74 comes from the stroked x range −1..73, which is 74 units, times 0.01.
         */
        val origWidth: Double
            get() = 0.7400000095367432

        /**
         * Height 1.0 comes from the stroked y range 0..100 times 0.01, with the top edge at origY
         * 0.
         */
        val origHeight: Double
            get() = 1.0
    }
}
