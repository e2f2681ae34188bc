/*
 * Draws a fixed vector shape as a Compose Painter, scaled uniformly to whatever size it is drawn
 * at. onDraw clips to the target area, computes a scale and shift from the companion bounds, and
 * calls innerPaint. innerPaint runs _paint0 and then drops the cached drawing objects. _paint0
 * rebuilds one Path from three subpaths and fills it black, saving alpha and blend mode on two
 * stacks and restoring them afterwards.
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

/**
 * Painter that draws the open lock icon, scaled to fit the available size.
 */
public class lock_open_24px : Painter() {

    /**
     * Bounds of the path in icon units: the shape spans x 4..20 and y 1..22, so fullOrigWidth is
     * 20 and fullOrigHeight is 22.
     */
    public companion object Companion {
        public val origX: Double = 4.0

        public val origY: Double = 1.0

        public val origWidth: Double = 16.0

        public val origHeight: Double = 21.0

    }


    /**
     * Drawing objects are cached only within a single draw; innerPaint sets them back to null
     * afterwards.
     */
    private var shape: Outline? = null
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null

    private fun _paint0(drawScope: DrawScope) {
        // Each add(0, …) pushes onto the front of a stack. There are three pushes here, one pop at
        // the next state change and two pops at the end, so the stacks come back to their entry
        // size.
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // Reusing the path requires reset, or the segments from the previous draw would
        // accumulate.
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        generalPath?.apply {
            // Four cubic arcs form a circle of radius 2 centred at (12, 15).
            moveTo(12.0f, 17.0f)
            cubicTo(13.1f, 17.0f, 14.0f, 16.1f, 14.0f, 15.0f)
            cubicTo(14.0f, 13.9f, 13.1f, 13.0f, 12.0f, 13.0f)
            cubicTo(10.9f, 13.0f, 10.0f, 13.9f, 10.0f, 15.0f)
            cubicTo(10.0f, 16.1f, 10.9f, 17.0f, 12.0f, 17.0f)
            close()
        }
        generalPath?.apply {
            // Outline of the shackle arc between x 7 and 17, joined to a body from (4, 8) to (20,
            // 22) with corners of radius 2.
            moveTo(18.0f, 8.0f)
            lineTo(17.0f, 8.0f)
            lineTo(17.0f, 6.0f)
            cubicTo(17.0f, 3.24f, 14.76f, 1.0f, 12.0f, 1.0f)
            cubicTo(9.24f, 1.0f, 7.0f, 3.24f, 7.0f, 6.0f)
            lineTo(8.9f, 6.0f)
            cubicTo(8.9f, 4.29f, 10.29f, 2.9f, 12.0f, 2.9f)
            cubicTo(13.71f, 2.9f, 15.1f, 4.29f, 15.1f, 6.0f)
            lineTo(15.1f, 8.0f)
            lineTo(6.0f, 8.0f)
            cubicTo(4.9f, 8.0f, 4.0f, 8.9f, 4.0f, 10.0f)
            lineTo(4.0f, 20.0f)
            cubicTo(4.0f, 21.1f, 4.9f, 22.0f, 6.0f, 22.0f)
            lineTo(18.0f, 22.0f)
            cubicTo(19.1f, 22.0f, 20.0f, 21.1f, 20.0f, 20.0f)
            lineTo(20.0f, 10.0f)
            cubicTo(20.0f, 8.9f, 19.1f, 8.0f, 18.0f, 8.0f)
            close()
        }
        generalPath?.apply {
            // Rectangle from (6, 10) to (18, 20).
            moveTo(18.0f, 20.0f)
            lineTo(6.0f, 20.0f)
            lineTo(6.0f, 10.0f)
            lineTo(18.0f, 10.0f)
            lineTo(18.0f, 20.0f)
            close()
        }
        // All three subpaths are filled together as one generic outline.
        shape = Outline.Generic(generalPath!!)
        brush = SolidColor(Color(0, 0, 0, 255))
        // The alpha here is the caller's alpha multiplied by 1.0, and the blend mode is SrcOver.
        drawScope.drawOutline(shape!!, brush!!, this.alpha, Fill, null, this.blendMode)
        // These two pops restore the alpha and blend mode that were in effect before _paint0.
        this.alpha = alphaStack.removeAt(0)
        this.blendMode = blendModeStack.removeAt(0)
        this.alpha = alphaStack.removeAt(0)
        this.blendMode = blendModeStack.removeAt(0)
    }

    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope)
        // Clearing the cache makes the next draw rebuild the path from scratch; alpha goes back to
        // 1.
        this.shape = null
        this.generalPath = null
        this.brush = null
        this.stroke = null
        this.clip = null
        this.alpha = 1.0f
    }

    /**
     * An unspecified intrinsic size lets the layout decide the size.
     */
    public override val intrinsicSize : Size
        get() = Size.Unspecified

    public override fun DrawScope.onDraw() {
        clipRect(0f,0f,this.size.width,this.size.height) {
            val fullOrigWidth = origX + origWidth
            val fullOrigHeight = origY + origHeight
        
            // A 100x44 area gives coef1 = 5 and coef2 = 2, so coef = 2. Because coef1 > coef2,
            // extraDx = (22 - 20) / 2 = 1 and translateX = -4 + 1 = -3.
            val coef1 = this.size.width / fullOrigWidth
            val coef2 = this.size.height / fullOrigHeight
            val coef = min(coef1, coef2).toFloat()
        
            var translateX = -origX
            var translateY = -origY
        
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0).toFloat()
                    translateY += extraDy
                } else {
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0).toFloat()
                    translateX += extraDx
                }
            }
            // toDp divides by the density; translate then receives the raw Dp values.
            val translateXDp = translateX.toFloat().toDp()
            val translateYDp = translateY.toFloat().toDp()
            withTransform({
                // Scale is applied first, so the translate and the clip that follow are in icon
                // units, and the clip covers 0..20 by 0..22.
                scale(coef, coef, Offset.Zero)
                translate(translateXDp.value, translateYDp.value)
                clipRect(0f, 0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat(), ClipOp.Intersect)
            }) {
                innerPaint(this)
            }
        }
    }

    private var alpha : Float = 1.0f
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    /**
     * Each stack starts with one default entry, matching the initial alpha and blend mode.
     */
    private val alphaStack: MutableList<Float> = mutableListOf(1.0f)
    private val blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)
}
