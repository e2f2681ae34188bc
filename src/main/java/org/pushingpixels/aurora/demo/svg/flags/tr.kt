/*
 * Draws a fixed vector picture as a Compose Painter that scales to any size: a red square, a white
 * disc, a slightly smaller red disc shifted right so that only a crescent of white shows, and a
 * white ten-vertex star polygon. onDraw clips and scales the canvas from the 512 by 512 source
 * viewport given in the companion object, then calls innerPaint, which runs _paint0 and clears the
 * reused drawing fields. Shapes are painted in order, so each one covers the ones before it.
 */
package org.pushingpixels.aurora.demo.svg.flags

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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * The painter holds working state in its fields, so one draw call must finish before the next
 * starts.
 */
class tr : Painter() {
    private var shape: Outline? = null
    /**
     * A single path is reset and refilled for each shape rather than allocated again; each shape
     * is drawn before the reset for the next one.
     */
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null

    /**
     * The running opacity passed to every drawOutline call; every factor applied to it is 1.0f, so
     * it stays at 1.0.
     */
    private var alpha: Float = 1.0F
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    /**
     * The stacks save alpha and blend mode with their top at index 0; they start with one default
     * entry, and _paint0 pushes and pops in matching pairs, so they end each draw at their
     * starting size.
     */
    private val alphaStack: MutableList<Float> = mutableListOf(1.0f)
    private val blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

    /**
     * Pushes three nested group levels, then draws four filled shapes, each inside its own
     * push/pop pair, and finally pops the three group levels.
     */
    private fun _paint0(drawScope: DrawScope) {
        // _0
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        // _0_0
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        // _0_0_0
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        // _0_0_0_0_0
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        with(generalPath) {
            this?.moveTo(0.0f, 0.0f)
            this?.lineTo(512.0f, 0.0f)
            this?.lineTo(512.0f, 512.0f)
            this?.lineTo(0.0f, 512.0f)
            this?.close()
        }
        // Outline.Generic wraps the path, so drawOutline fills exactly these coordinates in
        // viewport units.
        shape = Outline.Generic(generalPath!!)

        // _0_0_0_0_0_0
        brush = SolidColor(Color(243, 25, 48, 255))
        drawScope.drawOutline(shape!!, style = Fill, brush = brush!!, alpha = alpha, blendMode = blendMode)

        // Popping restores the alpha and blend mode saved before this shape, so the next shape
        // starts from the enclosing group's values.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        // _0_0_0_0_1
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        // _0_0_0_0_1_0
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        with(generalPath) {
            // Four cubic arcs approximate an ellipse centred near (218.7, 264) with radii of about
            // 130 by 128.
            this?.moveTo(348.772f, 263.97f)
            this?.cubicTo(348.772f, 334.6f, 290.525f, 391.853f, 218.672f, 391.853f)
            this?.cubicTo(146.819f, 391.853f, 88.572f, 334.6f, 88.572f, 263.97f)
            this?.cubicTo(88.572f, 193.34f, 146.819f, 136.09f, 218.672f, 136.09f)
            this?.cubicTo(290.525f, 136.09f, 348.772f, 193.344f, 348.772f, 263.97f)
            this?.close()
        }
        shape = Outline.Generic(generalPath!!)

        // _0_0_0_0_1_0_0
        brush = SolidColor(Color(255, 255, 255, 255))
        drawScope.drawOutline(shape!!, style = Fill, brush = brush!!, alpha = alpha, blendMode = blendMode)

        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        // _0_0_0_0_2
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        // _0_0_0_0_2_0
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        with(generalPath) {
            // This smaller red ellipse is centred near (251.2, 264) with radii of about 104 by
            // 102; it covers the right side of the white one, so only a crescent of white remains.
            this?.moveTo(355.28f, 263.965f)
            this?.cubicTo(355.28f, 320.465f, 308.68f, 366.26898f, 251.2f, 366.26898f)
            this?.cubicTo(193.72f, 366.26898f, 147.12f, 320.46497f, 147.12f, 263.964f)
            this?.cubicTo(147.12f, 207.46301f, 193.71799f, 161.66098f, 251.2f, 161.66098f)
            this?.cubicTo(308.682f, 161.66098f, 355.28f, 207.46399f, 355.28f, 263.964f)
            this?.close()
        }
        shape = Outline.Generic(generalPath!!)

        // _0_0_0_0_2_0_0
        brush = SolidColor(Color(243, 24, 48, 255))
        drawScope.drawOutline(shape!!, style = Fill, brush = brush!!, alpha = alpha, blendMode = blendMode)

        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        // _0_0_0_0_3
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver

        // _0_0_0_0_3_0
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        with(generalPath) {
            // Ten vertices that alternate between outer and inner points form a star; the last
            // point repeats the first before close.
            this?.moveTo(374.104f, 204.23f)
            this?.lineTo(373.05402f, 251.502f)
            this?.lineTo(328.95102f, 263.475f)
            this?.lineTo(372.42502f, 278.957f)
            this?.lineTo(371.37503f, 322.307f)
            this?.lineTo(399.72702f, 288.454f)
            this?.lineTo(442.56903f, 303.31702f)
            this?.lineTo(417.78702f, 266.98502f)
            this?.lineTo(448.02902f, 230.86002f)
            this?.lineTo(401.61603f, 243.65802f)
            this?.lineTo(374.10403f, 204.23001f)
            this?.close()
        }
        shape = Outline.Generic(generalPath!!)

        // _0_0_0_0_3_0_0
        brush = SolidColor(Color(255, 255, 255, 255))
        drawScope.drawOutline(shape!!, style = Fill, brush = brush!!, alpha = alpha, blendMode = blendMode)

        // These three extra pops match the three group pushes made at the start of _paint0.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    /**
     * Clears the cached path, outline, brush and alpha after painting, so each draw rebuilds every
     * shape from scratch.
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
     * Unspecified size means layout decides the painter's size, and onDraw fits the viewport to
     * it.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Nested save/restore pairs in finally blocks put the canvas clip, transform and size back
     * even if painting throws.
     */
    override fun DrawScope.onDraw() {
        val outerContext = drawContext
        val outerPreviousSize = outerContext.size

        // Save canvas bounds
        outerContext.canvas.save()
        try {
            // Clip the canvas to the outer bounds
            outerContext.transform.clipRect(
                    left = 0.0f,
                    top = 0.0f,
                    right = size.width,
                    bottom = size.height,
                    clipOp = ClipOp.Intersect)

            // Scale and translate inner transform to fit the outer canvas.
            val origX1 = origX + origWidth
            val origY1 = origY + origHeight
            // Each scale is the available size divided by the viewport's right or bottom edge.
            val scaleX = size.width / origX1
            val scaleY = size.height / origY1
            // Taking the smaller scale keeps the aspect ratio. For a 1024 by 512 area, scaleX is 2
            // and scaleY is 1, so the scale is 1.
            val scale = min(scaleX, scaleY).toFloat()

            var translateX = -origX
            var translateY = -origY

            // The centring offset is half the difference between the viewport's edges; with the
            // 512 by 512 square viewport it is 0, so the content sits at the top left of a
            // non-square area.
            if (scaleX != scaleY) {
                if (scaleX < scaleY) {
                    val coef = (origX1 - origY1) / 2.0f
                    translateY += coef
                } else {
                    val coef = (origY1 - origX1) / 2.0f
                    translateX += coef
                }
            }

            // Align x, y to dp units.
            translateX = translateX.toFloat().toDp().value.toDouble()
            translateY = translateY.toFloat().toDp().value.toDouble()

            // Inner context
            val innerContext = drawContext
            val innerPreviousSize = innerContext.size

            // Save inner canvas bounds
            innerContext.canvas.save()
            try {
                // Scale and translate inner canvas
                innerContext.transform.scale(scale, scale, Offset.Zero)

                // Because the scale is applied before the translation, the offset is in viewport
                // units and is then multiplied by the scale.
                innerContext.transform.translate(translateX.dp.value, translateY.dp.value)

                // Clip inner canvas to original bounds (pretend that the svg canvas is actually
                // of size origXxorigY).
                innerContext.transform.clipRect(left = 0.0f, top = 0.0f,
                        right = origX1.toFloat(), bottom = origY1.toFloat(),
                        clipOp = ClipOp.Intersect)

                // Paint the inner content
                innerPaint(this)
            } finally {
                // Restore canvas bounds (clip)
                innerContext.canvas.restore()

                // Restore clip size
                innerContext.size = innerPreviousSize
            }
        } finally {
            // Restore canvas bounds (clip)
            outerContext.canvas.restore()

            // Restore clip size
            outerContext.size = outerPreviousSize
        }
    }

    /**
     * The source viewport's origin and size; onDraw derives both the scale and the inner clip from
     * these values.
     */
    companion object {
        val origX: Double
            get() = 0.0

        val origY: Double
            get() = 0.0

        val origWidth: Double
            get() = 512.0

        val origHeight: Double
            get() = 512.0
    }
}
