/*
 * Draws a fixed vector picture into any DrawScope by replaying a hard-coded list of filled and
 * stroked outlines, scaled to fit the painter's size. onDraw computes one uniform scale and an
 * offset from the companion bounds, clips to them, and calls innerPaint, which runs _paint0 and
 * then clears the cached drawing objects. _paint0 walks four transform groups in order: two
 * stretched gradient shapes drawn at reduced alpha, then two panels with wavy top and bottom
 * edges, each filled, outlined and overlaid with bands. Every shape step shares the same mutable
 * fields for path, outline, brush and stroke. Each step pushes alpha and blend mode onto two
 * front-pushed lists before drawing and pops them afterwards, and these lists must stay balanced.
 */
package org.pushingpixels.aurora.demo.svg.tango

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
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

/**
 * A Painter with no intrinsic size: all drawing happens in onDraw, which fits the picture into
 * whatever size the caller gives. Instances keep mutable fields that each draw pass overwrites
 * step by step.
 */
public class preferences_desktop_locale : Painter() {
    /**
     * Unspecified tells layout there is no preferred size, so whatever uses this painter must size
     * it; onDraw then scales the picture to that size.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Outline of the current step; overwritten before every drawOutline call and cleared by
     * innerPaint after a pass.
     */
    private var shape: Outline? = null
    /**
     * Single path reused by every shape: each step resets it, or creates it when null, and refills
     * it. Because Outline.Generic wraps this same object, a shape must be drawn before the next
     * step resets the path.
     */
    private var generalPath: Path? = null
    /**
     * Brush for the current step, assigned by every step before its draw call.
     */
    private var brush: Brush? = null
    private var clip: Shape? = null
    /**
     * Stroke style for outline steps; fill steps pass Fill directly and ignore this field.
     */
    private var stroke: Stroke? = null
    /**
     * Alpha in effect for the current step. A step multiplies it by its own factor after pushing
     * the old value, so nested factors multiply: 1.0 × 0.40206185 gives 0.40206185 for each piece
     * of the first two groups.
     */
    private var alpha = DefaultAlpha
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    // Saved alpha and blend mode values, restored when each drawing group ends
    private var alphaStack = mutableListOf(DefaultAlpha)
    /**
     * Kept in lockstep with alphaStack: index 0 is the top, and every add(0, …) is matched by one
     * removeAt(0), so after a full pass both lists are back to their single starting entry. Pushes
     * here store the mode being set rather than the previous one, and every push in this file uses
     * SrcOver, so each pop sets blendMode to SrcOver. An extra pop would throw on an empty list.
     */
    private var blendModeStack = mutableListOf(DrawScope.DefaultBlendMode)

    @Suppress("unused")
    public companion object {
        // Left edge of the picture in its own units. onDraw treats origX + origWidth as the full
        // width, 1.3753061 + 46.6246948 ≈ 48.0, and origY + origHeight ≈ 46.097 as the full
        // height.
        public val origX: Double = 1.3753061294555664

        public val origY: Double = 3.1722140312194824

        public val origWidth: Double = 46.62469482421875

        public val origHeight: Double = 42.9245719909668
    }

    /**
     * Replays every drawing step in a fixed order against drawScope. Each group saves the canvas,
     * applies its own matrix on top of the transform set by onDraw, draws its shapes and restores
     * the canvas in finally. Within a group each shape pushes alpha and blend mode, draws, and
     * pops them again.
     */
    private fun _paint0(drawScope: DrawScope) {
        // Three nested levels are opened here with factor 1.0, leaving alpha unchanged. The two
        // outermost stay open until the last pops of this method, and the third is closed right
        // after the first group.
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // First group: a stretched gradient rectangle plus a curved cap on each side. Each of the
        // three is drawn at 0.40206185 of the enclosing alpha.
        run {
            val drawContext = drawScope.drawContext
            val previousSize = drawContext.size
            val contextCanvas = drawContext.canvas
            // Saving here lets the matching restore in finally undo this group's matrix, so the
            // next group starts again from the transform set by onDraw.
            contextCanvas.save()
            try {
                val contextTransform = drawContext.transform
                // Compose Matrix takes 16 values in column-major order, so index 0 scales x, index
                // 5 scales y, and indices 12 and 13 translate. A point (x, y) maps to
                // (0.01971468·x + 38.92492, 0.03343226·y + 24.71253).
                contextTransform.transform(
                Matrix(floatArrayOf(
                    0.01971468f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0.03343226f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f,
                    38.92492f,
                    24.71253f,
                    0f,
                    1f
                )))
                // The factor is applied to the saved value, not accumulated across the three
                // pieces, because each piece pops before the next one pushes.
                alphaStack.add(0, alpha)
                alpha *= 0.40206185f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // Through the group matrix this rectangle lands at about x 8.19 to 34.60 and y
                // 19.67 to 35.67 in picture units; for example −1559.2523 · 0.01971468 + 38.92492
                // ≈ 8.19.
                shape = Outline.Rectangle(Rect(-1559.2523f,-150.69685f,-219.61877f,327.66034f))
                // Start and end share x, so the gradient runs vertically: transparent at the top
                // and bottom edges and opaque at the midline. Clamp keeps the edge colors outside
                // that span.
                brush = Brush.linearGradient(
                    0.0f to Color(0x00000000),
                    0.5f to Color(0xff000000),
                    1.0f to Color(0x00000000),
                start = Offset(-1051.9354f,-150.69684f),
                end = Offset(-1051.9354f,327.6604f),
                tileMode = TileMode.Clamp)
                // Arguments are outline, brush, alpha, the Fill style, no color filter, then the
                // blend mode; with Fill the stroke field plays no part.
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                // These pops restore the alpha saved before this piece, so the next piece
                // multiplies from the same base.
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 0.40206185f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    // Creates the shared path once per pass and afterwards only clears it.
                    // innerPaint nulls the field, so the next pass builds a new Path.
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    it.moveTo(-219.61876f,-150.68037f)
                    // Control points equal the endpoints, so this cubic is a straight vertical
                    // line along the rectangle's right edge, from y −150.68 to 327.65.
                    it.cubicTo(-219.61876f,-150.68037f,-219.61876f,327.65042f,-219.61876f,327.65042f)
                    // The bulge reaches x 125.78, which maps to about 125.78 · 0.01971468 + 38.92
                    // ≈ 41.40, rounding off the rectangle's right end.
                    it.cubicTo(-76.74459f,328.55087f,125.78146f,220.48074f,125.78138f,88.45424f)
                    it.cubicTo(125.78138f,-43.572304f,-33.655437f,-150.68036f,-219.61876f,-150.68037f)
                    it.close()
                }
                // The outline wraps the path object itself, which is why this piece is drawn
                // before the next reset.
                shape = Outline.Generic(generalPath!!)
                // The radius is in path units, so after the unequal x and y scales the fade
                // becomes an ellipse with semi-axes of about 325 · 0.0197 ≈ 6.41 in x and 325 ·
                // 0.0334 ≈ 10.87 in y.
                brush = Brush.radialGradient(
                    0.0f to Color(0xff000000),
                    1.0f to Color(0x00000000),
                center = Offset(-211.146f,85.66791f),
                radius = 325.0f,
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 0.40206185f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    // Mirror of the previous cap on the rectangle's left edge. Its outermost
                    // point, x −1904.6525, maps to about 1.3753, which matches origX.
                    it.moveTo(-1559.2523f,-150.68037f)
                    it.cubicTo(-1559.2523f,-150.68037f,-1559.2523f,327.65042f,-1559.2523f,327.65042f)
                    it.cubicTo(-1702.1265f,328.55087f,-1904.6525f,220.48074f,-1904.6525f,88.45424f)
                    it.cubicTo(-1904.6525f,-43.572304f,-1745.2157f,-150.68036f,-1559.2523f,-150.68037f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Centred near the left edge at x −1567.72 with the same radius, so both caps fade
                // the same way.
                brush = Brush.radialGradient(
                    0.0f to Color(0xff000000),
                    1.0f to Color(0x00000000),
                center = Offset(-1567.7247f,85.66791f),
                radius = 325.0f,
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            } finally {
                // Running in finally keeps save and restore balanced even when a draw call throws.
                contextCanvas.restore()
                // Puts back the size read before the group, so the context size after the group
                // matches the size before it.
                drawContext.size = previousSize
            }
        }
        // Closes the level opened before the first group and opens a fresh one with factor 1.0 for
        // the second group.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        run {
            val drawContext = drawScope.drawContext
            val previousSize = drawContext.size
            val contextCanvas = drawContext.canvas
            contextCanvas.save()
            try {
                val contextTransform = drawContext.transform
                // Same scales as the first group, shifted by (7.24784, 10.42983). The rectangle
                // now spans about x 15.43 to 41.84, and its bottom edge reaches y ≈ 46.10, which
                // matches origY + origHeight.
                contextTransform.transform(
                Matrix(floatArrayOf(
                    0.01971468f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0.03343226f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f,
                    46.17276f,
                    35.14236f,
                    0f,
                    1f
                )))
                alphaStack.add(0, alpha)
                alpha *= 0.40206185f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // Identical geometry and gradient to the first group's rectangle; only the group
                // matrix moves it.
                shape = Outline.Rectangle(Rect(-1559.2523f,-150.69685f,-219.61877f,327.66034f))
                brush = Brush.linearGradient(
                    0.0f to Color(0x00000000),
                    0.5f to Color(0xff000000),
                    1.0f to Color(0x00000000),
                start = Offset(-1051.9354f,-150.69684f),
                end = Offset(-1051.9354f,327.6604f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 0.40206185f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    // Right cap, identical in path units to the first group's.
                    it.moveTo(-219.61876f,-150.68037f)
                    it.cubicTo(-219.61876f,-150.68037f,-219.61876f,327.65042f,-219.61876f,327.65042f)
                    it.cubicTo(-76.74459f,328.55087f,125.78146f,220.48074f,125.78138f,88.45424f)
                    it.cubicTo(125.78138f,-43.572304f,-33.655437f,-150.68036f,-219.61876f,-150.68037f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.radialGradient(
                    0.0f to Color(0xff000000),
                    1.0f to Color(0x00000000),
                center = Offset(-211.146f,85.66791f),
                radius = 325.0f,
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 0.40206185f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    // Left cap, again identical to the first group's. The two groups differ only
                    // in the translation part of their matrices.
                    it.moveTo(-1559.2523f,-150.68037f)
                    it.cubicTo(-1559.2523f,-150.68037f,-1559.2523f,327.65042f,-1559.2523f,327.65042f)
                    it.cubicTo(-1702.1265f,328.55087f,-1904.6525f,220.48074f,-1904.6525f,88.45424f)
                    it.cubicTo(-1904.6525f,-43.572304f,-1745.2157f,-150.68036f,-1559.2523f,-150.68037f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.radialGradient(
                    0.0f to Color(0xff000000),
                    1.0f to Color(0x00000000),
                center = Offset(-1567.7247f,85.66791f),
                radius = 325.0f,
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            } finally {
                contextCanvas.restore()
                drawContext.size = previousSize
            }
        }
        // Closes the second group's level and opens a new one. The third group's matrix is a pure
        // translation of (2.121318, 2.032932) with no scaling, so path units equal picture units.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        run {
            val drawContext = drawScope.drawContext
            val previousSize = drawContext.size
            val contextCanvas = drawContext.canvas
            contextCanvas.save()
            try {
                val contextTransform = drawContext.transform
                contextTransform.transform(
                Matrix(floatArrayOf(
                    1f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f,
                    2.121318f,
                    2.032932f,
                    0f,
                    1f
                )))
                // This single push covers both the fill and the outline that follows, so both draw
                // at the same alpha.
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                // Panel outline: a wavy top edge from (1.50, 4.16) to (36.50, 4.16), a straight
                // right side down to y 29.26, a wavy bottom edge back, and a straight left side.
                // After translation it sits at about x 3.62 to 38.62.
                generalPath?.let {
                    it.moveTo(1.5021164f,4.1593795f)
                    it.cubicTo(10.684459f,-2.3813581f,27.143377f,6.1039233f,36.498974f,4.1593795f)
                    it.lineTo(36.498974f,29.261671f)
                    it.cubicTo(27.489882f,32.266876f,11.897222f,22.89771f,1.5021164f,29.261671f)
                    it.lineTo(1.5021164f,4.1593795f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Horizontal gradient across the panel, from x 1.01 to 36.99, with an inner stop
                // at 0.42424244 of that span.
                brush = Brush.linearGradient(
                    0.0f to Color(0xffffffff),
                    0.42424244f to Color(0xffbebebe),
                    1.0f to Color(0xffebebeb),
                start = Offset(1.0120871f,16.710526f),
                end = Offset(36.989002f,16.710526f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                // The outline is drawn after the fill so it sits on top of the fill's edge. Brush
                // and stroke can be set before the path is rebuilt because neither depends on it.
                brush = SolidColor(Color(0xff555753))
                // Stroke arguments are width, miter limit, cap and join: a line about one unit
                // wide with sharp corners up to a miter ratio of 4.
                stroke = Stroke(0.9999994f,4.0f,StrokeCap.Butt,StrokeJoin.Miter)
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                // Same coordinates as the fill path, so the stroke traces exactly the filled edge.
                generalPath?.let {
                    it.moveTo(1.5021164f,4.1593795f)
                    it.cubicTo(10.684459f,-2.3813581f,27.143377f,6.1039233f,36.498974f,4.1593795f)
                    it.lineTo(36.498974f,29.261671f)
                    it.cubicTo(27.489882f,32.266876f,11.897222f,22.89771f,1.5021164f,29.261671f)
                    it.lineTo(1.5021164f,4.1593795f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    // Band from x 2 to 36 that is 3 units tall at both ends, running here from y
                    // 26 up to 23 at the left.
                    it.moveTo(2.000000f,26.000000f)
                    it.cubicTo(11.062500f,19.937500f,29.812500f,29.250000f,36.000000f,26.000000f)
                    it.lineTo(36.000000f,23.000000f)
                    it.cubicTo(29.312500f,26.437500f,11.000000f,16.812500f,2.000000f,23.000000f)
                    it.lineTo(2.000000f,26.000000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // The first stop is at 0 and the last at 1. Start and end share y, so the colors
                // change only along x.
                brush = Brush.linearGradient(
                    0.0f to Color(0xffcc0000),
                    0.15151516f to Color(0xffff3737),
                    0.57575756f to Color(0xffb41414),
                    1.0f to Color(0xffff4c4c),
                start = Offset(2.000000f,23.791155f),
                end = Offset(36.000000f,23.791155f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    // Same band construction moved up. The four bands' lower left corners sit at y
                    // 9.13, 14.75, 20.38 and 26.0, each 5.624 units apart.
                    it.moveTo(2.000000f,14.751733f)
                    it.cubicTo(11.062500f,8.689233f,29.812500f,18.001734f,36.000000f,14.751733f)
                    it.lineTo(36.000000f,11.751733f)
                    it.cubicTo(29.312500f,15.189233f,11.000000f,5.5642333f,2.000000f,11.751733f)
                    it.lineTo(2.000000f,14.751733f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    0.0f to Color(0xffcc0000),
                    0.15151516f to Color(0xffff3737),
                    0.57575756f to Color(0xffb41414),
                    1.0f to Color(0xffff4c4c),
                start = Offset(2.000000f,12.542885f),
                end = Offset(36.000000f,12.542885f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    // Band at the third of those heights; its left end spans y 17.38 to 20.38.
                    it.moveTo(2.000000f,20.375868f)
                    it.cubicTo(11.062500f,14.313367f,29.812500f,23.625868f,36.000000f,20.375868f)
                    it.lineTo(36.000000f,17.375868f)
                    it.cubicTo(29.312500f,20.813368f,11.000000f,11.188367f,2.000000f,17.375868f)
                    it.lineTo(2.000000f,20.375868f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    0.0f to Color(0xffcc0000),
                    0.15151516f to Color(0xffff3737),
                    0.57575756f to Color(0xffb41414),
                    1.0f to Color(0xffff4c4c),
                start = Offset(2.000000f,18.167023f),
                end = Offset(36.000000f,18.167023f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    // Topmost band, with its left end at y 6.13 to 9.13. As in every band, the
                    // gradient line lies 0.791 below the band's upper left corner (6.128 + 0.791 ≈
                    // 6.919).
                    it.moveTo(2.000000f,9.127602f)
                    it.cubicTo(11.062500f,3.0651011f,29.812500f,12.377601f,36.000000f,9.127602f)
                    it.lineTo(36.000000f,6.1276016f)
                    it.cubicTo(29.312500f,9.565102f,11.000000f,-0.0598988f,2.000000f,6.1276016f)
                    it.lineTo(2.000000f,9.127602f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    0.0f to Color(0xffcc0000),
                    0.15151516f to Color(0xffff3737),
                    0.57575756f to Color(0xffb41414),
                    1.0f to Color(0xffff4c4c),
                start = Offset(2.000000f,6.9187546f),
                end = Offset(36.000000f,6.9187546f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                // The highlight outline draws at half the current alpha, 1.0 · 0.5 = 0.5, and the
                // pop afterwards returns alpha to 1.0.
                alpha *= 0.5f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                brush = SolidColor(Color(0xffffffff))
                stroke = Stroke(0.9999999f,4.0f,StrokeCap.Butt,StrokeJoin.Miter)
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                // Slightly inset from the panel outline (left edge at x 2.5 rather than 1.50), so
                // this second stroke runs just inside the first one.
                generalPath?.let {
                    it.moveTo(2.500000f,4.7703295f)
                    it.cubicTo(10.477148f,-0.9579077f,26.333595f,6.7148733f,35.535550f,5.2703295f)
                    it.lineTo(35.410550f,28.560122f)
                    it.cubicTo(28.595705f,30.752825f,12.672841f,22.855684f,2.562500f,27.435122f)
                    it.lineTo(2.500000f,4.7703295f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    // Corner block from x 2 to 19 in the panel's upper left. The first cubic has
                    // its control points on its endpoints, so the block's left side is a straight
                    // line from y 4.5 to 14.875.
                    it.moveTo(2.000000f,4.500000f)
                    it.cubicTo(2.000000f,4.500000f,2.000000f,14.875000f,2.000000f,14.875000f)
                    it.cubicTo(4.125000f,13.000000f,9.812500f,11.625000f,19.000000f,13.500000f)
                    it.lineTo(19.000000f,3.000000f)
                    it.cubicTo(15.375000f,2.125000f,5.500000f,1.0624999f,2.000000f,4.500000f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Horizontal gradient over the block's own width, x 2 to 19, with an inner stop at
                // 0.21212122.
                brush = Brush.linearGradient(
                    0.0f to Color(0xff204a87),
                    0.21212122f to Color(0xff3f7bd2),
                    1.0f to Color(0xff204a87),
                start = Offset(2.000000f,8.501786f),
                end = Offset(19.000000f,8.501786f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            } finally {
                // Restores the canvas saved for the third group, dropping its translation before
                // the fourth group applies its own.
                contextCanvas.restore()
                drawContext.size = previousSize
            }
        }
        // Closes the third group's level and opens the one for the last group.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        run {
            val drawContext = drawScope.drawContext
            val previousSize = drawContext.size
            val contextCanvas = drawContext.canvas
            contextCanvas.save()
            try {
                val contextTransform = drawContext.transform
                // The fourth group moves by (−0.972274, −1.06066) without scaling, so the second
                // panel, defined at x 11.50 to 46.50, lands at about 10.53 to 45.53.
                contextTransform.transform(
                Matrix(floatArrayOf(
                    1f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f,
                    -0.972274f,
                    -1.06066f,
                    0f,
                    1f
                )))
                // The push saves the current alpha, and the pop after the stroke below balances it.
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                // Second panel with the same construction as the first, offset by (10, 14) in path
                // units: (1.50, 4.16) there becomes (11.50, 18.16) here.
                generalPath?.let {
                    it.moveTo(11.502116f,18.15938f)
                    it.cubicTo(20.68446f,11.618642f,37.143375f,20.103924f,46.498974f,18.15938f)
                    it.lineTo(46.498974f,43.26167f)
                    it.cubicTo(37.48988f,46.266876f,21.897223f,36.89771f,11.502116f,43.26167f)
                    it.lineTo(11.502116f,18.15938f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    0.0f to Color(0xffedd400),
                    0.27272728f to Color(0xfffff491),
                    1.0f to Color(0xffedd400),
                start = Offset(11.002116f,29.756582f),
                end = Offset(46.998974f,29.756582f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                // The outline is drawn over the fill under the one push made before the fill, so
                // both share the same alpha.
                brush = SolidColor(Color(0xff555753))
                stroke = Stroke(0.9999994f,4.0f,StrokeCap.Butt,StrokeJoin.Miter)
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                generalPath?.let {
                    it.moveTo(11.502116f,18.15938f)
                    it.cubicTo(20.68446f,11.618642f,37.143375f,20.103924f,46.498974f,18.15938f)
                    it.lineTo(46.498974f,43.26167f)
                    it.cubicTo(37.48988f,46.266876f,21.897223f,36.89771f,11.502116f,43.26167f)
                    it.lineTo(11.502116f,18.15938f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                // Upper band inside the second panel, about 8.1 units tall at the left (y 18.48 to
                // 26.61) and about 8.4 at the right.
                generalPath?.let {
                    it.moveTo(11.976621f,18.478292f)
                    it.lineTo(12.020815f,26.61002f)
                    it.cubicTo(19.975765f,21.612175f,38.890873f,29.350058f,46.05033f,26.963573f)
                    it.lineTo(46.05033f,18.522486f)
                    it.cubicTo(38.09538f,20.599611f,19.666407f,12.202719f,11.976621f,18.478292f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    0.0f to Color(0xff2e3436),
                    0.27272728f to Color(0xff505a5d),
                    0.6363636f to Color(0xff141717),
                    1.0f to Color(0xff2e3436),
                start = Offset(11.976621f,21.723522f),
                end = Offset(46.138718f,21.723522f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                // Lower band starting at y 26.61, the lower left corner of the band above, so the
                // two bands meet along the left side. It ends near y 34.56 at the left and 35.10
                // at the right.
                generalPath?.let {
                    it.moveTo(11.976621f,26.61002f)
                    it.lineTo(12.020815f,34.564972f)
                    it.cubicTo(20.682873f,27.759068f,37.476658f,38.719223f,46.050327f,35.095303f)
                    it.lineTo(46.050327f,26.830992f)
                    it.cubicTo(37.918602f,29.084894f,20.73963f,19.831844f,11.976621f,26.61002f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(
                    0.0f to Color(0xffcc0000),
                    0.24242425f to Color(0xffff4747),
                    0.6097337f to Color(0xff9b1212),
                    1.0f to Color(0xffcc0000),
                start = Offset(11.976621f,29.74867f),
                end = Offset(46.138718f,29.74867f),
                tileMode = TileMode.Clamp)
                drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                // Final highlight outline at 0.62921345 of the current alpha, restored by the pop
                // that follows.
                alpha *= 0.62921345f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // Start has the larger y, so the gradient runs upward: opaque at y 40.35 and fully
                // transparent at 17.19. Clamp holds the end colors beyond those lines.
                brush = Brush.linearGradient(
                    0.0f to Color(0xffffffff),
                    1.0f to Color(0x00ffffff),
                start = Offset(29.017775f,40.347282f),
                end = Offset(29.017775f,17.189533f),
                tileMode = TileMode.Clamp)
                stroke = Stroke(0.9999999f,4.0f,StrokeCap.Butt,StrokeJoin.Miter)
                run {
                    val generalPath = this.generalPath
                    if (generalPath == null) {
                        this.generalPath = Path()
                    } else {
                        generalPath.reset()
                    }
                }
                // Inset copy of the second panel's outline, starting at (12.5, 18.68), like the
                // first panel's highlight path.
                generalPath?.let {
                    it.moveTo(12.500000f,18.68194f)
                    it.cubicTo(20.477148f,12.953704f,36.333595f,20.626486f,45.53555f,19.18194f)
                    it.lineTo(45.41055f,42.56012f)
                    it.cubicTo(38.595703f,44.752827f,22.67284f,36.855686f,12.562500f,41.43512f)
                    it.lineTo(12.500000f,18.68194f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            } finally {
                // Undoes the fourth group's translation, leaving the canvas as onDraw set it.
                contextCanvas.restore()
                drawContext.size = previousSize
            }
        }
        // These three pops close the fourth group's level and the two outer levels opened at the
        // top. They leave both lists with their single starting entry and alpha at the value it
        // had before this method.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    /**
     * Runs one full drawing pass, then drops the cached objects so nothing from this pass is
     * reused by the next. Since generalPath becomes null, the next pass allocates a new Path.
     */
    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope)
        shape = null
        generalPath = null
        brush = null
        clip = null
        stroke = null
        // blendMode is not reset here; the final pop of _paint0 has already set it to SrcOver.
        alpha = DefaultAlpha
    }

    /**
     * Fits the picture into size while keeping its aspect ratio. coef is the smaller of the two
     * axis ratios, and the axis with room to spare gets an extra offset.
     */
    override fun DrawScope.onDraw() {
        // The outer clip works in pixels and keeps all drawing inside the painter's own area.
        clipRect(0f, 0f, size.width, size.height) {
            // Scale the original icon bounds to the current size
            val fullOrigWidth = origX + origWidth
            // With the companion values the full bounds are about 48.0 × 46.097 picture units,
            // measured from the origin rather than from origX and origY.
            val fullOrigHeight = origY + origHeight
            val coef1 = size.width / fullOrigWidth
            val coef2 = size.height / fullOrigHeight
            // Worked case, a 96 × 96 canvas: coef1 = 96 / 48.0 = 2.0 and coef2 = 96 / 46.097 ≈
            // 2.083, so coef = 2.0 and the width decides the scale.
            val coef = min(coef1, coef2).toFloat()
            var translateX = -origX
            var translateY = -origY
            // Only the axis that does not limit the scale is shifted. In the 96 × 96 case coef1 <
            // coef2, so extraDy = (48.0 − 46.097) / 2 ≈ 0.952 and translateY becomes −3.172 +
            // 0.952 ≈ −2.221, while translateX stays −1.375. For a square canvas this splits the
            // spare height evenly.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
                    translateY += extraDy
                } else {
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
                    translateX += extraDx
                }
            }
            // toDp divides by the screen density and value takes the plain number. At density 1
            // the offsets are used as computed; at density 2 they are halved.
            val translateXDp = translateX.toFloat().toDp().value
            val translateYDp = translateY.toFloat().toDp().value
            withTransform({
                // Inside withTransform the operations compose in order, so the translate is in
                // scaled picture units: −1.375 shifts by −2.75 pixels when coef is 2 and density
                // is 1.
                scale(coef, coef, pivot = Offset.Zero)
                translate(translateXDp, translateYDp)
                // This clip is in picture units after the scale and translate, keeping drawing
                // within 0 to 48.0 by 0 to 46.097 of the picture.
                clipRect(0f, 0f,
                    fullOrigWidth.toFloat(),
                    fullOrigHeight.toFloat(),
                    ClipOp.Intersect
                )
            }) {
                // The qualified this calls the painter's own innerPaint, passing the transformed
                // DrawScope so every step draws in picture units.
                this@preferences_desktop_locale.innerPaint(this)
            }
        }
    }
}
