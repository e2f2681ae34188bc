/*
 * Draws a fixed vector icon as a Compose Painter that scales to whatever size it is given. onDraw
 * clips to the canvas and works out a uniform scale and offset from the bounds in the companion
 * object. It then calls innerPaint, which runs _paint0 to build a single path, fill it, and clear
 * the cached drawing fields. Alpha and blend mode are pushed onto stacks before each group and
 * popped afterwards, so opacity multiplies through nested groups.
 */
package org.pushingpixels.aurora.demo.svg.vaadin

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter

class split_h : Painter() {
	private var shape: Outline? = null
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null
    private var alpha: Float = 1.0f
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    /**
     * Index 0 is the top of each stack. Every push in _paint0 is matched by a removeAt(0), so
     * after each paint both stacks are back to their single starting element.
     */
    private val alphaStack = mutableListOf<Float>(1.0f)
    private val blendModeStack = mutableListOf<BlendMode>(DrawScope.DefaultBlendMode)

    private fun `_paint0`(drawScope: DrawScope) {
        // Two nested groups are opened, each with opacity factor 1.0, so the effective alpha stays
        // unchanged.
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        alphaStack.add(0, alpha)
        alpha *= 1.0f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        // innerPaint nulls generalPath after every paint, so in practice each draw allocates a new
        // Path.
        if (generalPath == null) {
            generalPath = Path()
        } else {
            generalPath!!.reset()
        }
        // There are four closed contours: an outer frame, a left pane, a right pane and a small
        // square near the top right. The inner three wind opposite to the outer one, so under the
        // default nonzero fill rule they become holes.
        generalPath!!.apply {
            moveTo(0.0f, 1.0f)
            lineTo(0.0f, 15.0f)
            lineTo(16.0f, 15.0f)
            lineTo(16.0f, 1.0f)
            lineTo(0.0f, 1.0f)
            close()
            moveTo(1.0f, 4.0f)
            lineTo(7.5f, 4.0f)
            lineTo(7.5f, 14.0f)
            lineTo(1.0f, 14.0f)
            lineTo(1.0f, 4.0f)
            close()
            moveTo(15.0f, 14.0f)
            lineTo(8.5f, 14.0f)
            lineTo(8.5f, 4.0f)
            lineTo(15.0f, 4.0f)
            lineTo(15.0f, 14.0f)
            close()
            moveTo(15.0f, 3.0f)
            lineTo(14.0f, 3.0f)
            lineTo(14.0f, 2.0f)
            lineTo(15.0f, 2.0f)
            lineTo(15.0f, 3.0f)
            close()
        }

        shape = Outline.Generic(generalPath!!)
        brush = SolidColor(Color(68, 68, 68, 255))
        drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)

        // Pops happen in reverse order of the pushes, restoring the values saved before the groups
        // opened.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)

        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    private fun innerPaint(drawScope: DrawScope) {
        `_paint0`(drawScope)
        // Clearing the fields means every draw rebuilds its path and brush from scratch.
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0f
    }

    /**
     * With no intrinsic size, the painter takes whatever size layout gives it.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified
	
	override fun DrawScope.onDraw() {
            val left = 0.0f
			val top = 0.0f
			val right = size.width
			val bottom = size.height
			withTransform({
				clipRect(left, top, right, bottom, ClipOp.Intersect)
			}) {
				// Scale uniformly to fit and center the icon along the longer axis
				val fullOrigWidth = origX + origWidth
				val fullOrigHeight = origY + origHeight
				// For example, on a 32x28 canvas: fullOrigHeight is 15, coef1 = 2 and coef2 ≈
				// 1.87. Since coef1 > coef2, extraDx = (15 - 16) / 2 = -0.5, so translateX = -0.5.
				val coef1 = size.width / fullOrigWidth
	            val coef2 = size.height / fullOrigHeight
	            val coef = minOf(coef1, coef2).toFloat()
	            var translateX = -origX
	            var translateY = -origY
	            if (coef1 != coef2) {
	                if (coef1 < coef2) {
	                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
	                    translateY += extraDy
	                } else {
	                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
	                    translateX += extraDx
	                }
	            }
	            // Each offset goes through toDp().value, which divides it by the screen density
	            // before it is applied.
	            val translateXDp = translateX.toFloat().toDp().value
				val translateYDp = translateY.toFloat().toDp().value
				 withTransform({
	                scale(coef, coef, Offset(0.0f, 0.0f))
	                translate(translateXDp, translateYDp)
	                // This clip is in icon units, limiting drawing to the original artwork bounds.
	                clipRect(0.0f, 0.0f,
	                		fullOrigWidth.toFloat(), fullOrigHeight.toFloat(),
	                        ClipOp.Intersect)
	            }) {
	                innerPaint(this)
	            }
			}
	}

	companion object {
		/**
		 * These are the artwork bounds in icon units: x runs from 0 to 16 and y from 1 to 15,
		 * matching the path.
		 */
		val origX: Double = 0.0
        val origY: Double = 1.0
        val origWidth: Double = 16.0
        val origHeight: Double = 14.0
    }
}
