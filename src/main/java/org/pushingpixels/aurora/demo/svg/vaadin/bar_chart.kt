/*
 * Draws a fixed 15×16 design-space icon, a baseline strip under four vertical bars of rising
 * height, all filled with one dark gray, scaled to the size the Painter is drawn at. onDraw clips
 * to the target, computes a uniform scale and offset, then calls innerPaint, which runs _paint0
 * and then clears the shared drawing fields. _paint0 builds each shape in a single reused Path and
 * draws it at once. Alpha and blend mode are pushed onto stacks before each shape and popped after
 * it.
 */
package org.pushingpixels.aurora.demo.svg.vaadin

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
import kotlin.math.min

@Suppress("CanBeVal", "UnusedReceiverParameter", "unused", "ConstPropertyName", "LocalVariableName")
class bar_chart : Painter() {
	/**
	 * With an unspecified intrinsic size, layout must supply the size, and onDraw scales the
	 * design to whatever it gets.
	 */
	override val intrinsicSize: Size get() = Size.Unspecified

	/**
	 * Design-space bounds: onDraw divides the target size by origX + origWidth and origY +
	 * origHeight to get the scale.
	 */
	companion object {
		val origX: Double get() = 0.0
		val origY: Double get() = 0.0
		val origWidth: Double get() = 15.0
		val origHeight: Double get() = 16.0
	}

	// Commonly declared elements
	private var shape: Outline? = null
	private var generalPath: Path? = null
	private var brush: Brush? = null
	private var stroke: Stroke? = null
	private var clip: Shape? = null

	// Common state
	private var alpha = 1.0f
	private var blendMode = DrawScope.DefaultBlendMode
	/**
	 * Index 0 is the top of each stack. _paint0 pushes and pops in matched pairs, so after a draw
	 * each list is back to its single base entry.
	 */
	private var alphaStack:MutableList<Float> = mutableListOf(1.0f)
	private var blendModeStack:MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

	private fun _paint0(drawScope: DrawScope) {
		// Opens the outer group. Multiplying by 1.0f leaves alpha unchanged, and its matching pop
		// is the last one, at the end of _paint0.
		alphaStack.add(0, alpha); alpha *= 1.0f
		blendModeStack.add(0, BlendMode.SrcOver); blendMode = BlendMode.SrcOver

		// This push belongs to the first shape and is popped right after that shape is drawn.
		alphaStack.add(0, alpha); alpha *= 1.0f
		blendModeStack.add(0, BlendMode.SrcOver); blendMode = BlendMode.SrcOver

		// Resetting the reused path clears the previous shape's geometry, so shapes never
		// accumulate into one outline.
		if (generalPath == null) {
			generalPath = Path()
		} else {
			generalPath!!.reset()
		}

		generalPath?.apply {
			// m 0,15
			moveTo(0f, 15f)

			// h 15
			lineTo(15f, 15f)

			// v 1
			lineTo(15f, 16f)

			// h -15
			lineTo(0f, 16f)

			// v -1
			lineTo(0f, 15f)

			close()
		}
		shape = Outline.Generic(generalPath!!)

		brush = SolidColor(Color(68, 68, 68, 255))
		// Drawing happens now, before the path is reset for the next shape, so each shape is
		// rasterized with its own geometry.
		drawScope.drawOutline(shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

		// Restores the alpha and blend mode that were in effect before this shape's push.
		alpha = alphaStack.removeAt(0)
		blendMode = blendModeStack.removeAt(0)

		alphaStack.add(0, alpha); alpha *= 1.0f
		blendModeStack.add(0, BlendMode.SrcOver); blendMode = BlendMode.SrcOver

		if (generalPath == null) {
			generalPath = Path()
		} else {
			generalPath!!.reset()
		}

		// The four bars span x 0–3, 4–7, 8–11 and 12–15 with heights 3, 5, 9 and 14. All end at y
		// = 14, one unit above the baseline strip at y 15–16.
		generalPath?.apply {
			// m 0,11
			moveTo(0f, 11f)

			// h 3
			lineTo(3f, 11f)

			// v 3
			lineTo(3f, 14f)

			// h -3
			lineTo(0f, 14f)

			// v -3
			lineTo(0f, 11f)

			close()
		}
		shape = Outline.Generic(generalPath!!)

		brush = SolidColor(Color(68, 68, 68, 255))
		drawScope.drawOutline(shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

		alpha = alphaStack.removeAt(0)
		blendMode = blendModeStack.removeAt(0)

		alphaStack.add(0, alpha); alpha *= 1.0f
		blendModeStack.add(0, BlendMode.SrcOver); blendMode = BlendMode.SrcOver

		if (generalPath == null) {
			generalPath = Path()
		} else {
			generalPath!!.reset()
		}

		generalPath?.apply {
			// m 4,9
			moveTo(4f, 9f)

			// h 3
			lineTo(7f, 9f)

			// v 5
			lineTo(7f, 14f)

			// h -3
			lineTo(4f, 14f)

			// v -5
			lineTo(4f, 9f)

			close()
		}
		shape = Outline.Generic(generalPath!!)

		brush = SolidColor(Color(68, 68, 68, 255))
		drawScope.drawOutline(shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

		alpha = alphaStack.removeAt(0)
		blendMode = blendModeStack.removeAt(0)

		alphaStack.add(0, alpha); alpha *= 1.0f
		blendModeStack.add(0, BlendMode.SrcOver); blendMode = BlendMode.SrcOver

		if (generalPath == null) {
			generalPath = Path()
		} else {
			generalPath!!.reset()
		}

		generalPath?.apply {
			// m 8,5
			moveTo(8f, 5f)

			// h 3
			lineTo(11f, 5f)

			// v 9
			lineTo(11f, 14f)

			// h -3
			lineTo(8f, 14f)

			// v -9
			lineTo(8f, 5f)

			close()
		}
		shape = Outline.Generic(generalPath!!)

		brush = SolidColor(Color(68, 68, 68, 255))
		drawScope.drawOutline(shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

		alpha = alphaStack.removeAt(0)
		blendMode = blendModeStack.removeAt(0)

		alphaStack.add(0, alpha); alpha *= 1.0f
		blendModeStack.add(0, BlendMode.SrcOver); blendMode = BlendMode.SrcOver

		if (generalPath == null) {
			generalPath = Path()
		} else {
			generalPath!!.reset()
		}

		generalPath?.apply {
			// m 12,0
			moveTo(12f, 0f)

			// h 3
			lineTo(15f, 0f)

			// v 14
			lineTo(15f, 14f)

			// h -3
			lineTo(12f, 14f)

			// v -14
			lineTo(12f, 0f)

			close()
		}
		shape = Outline.Generic(generalPath!!)

		brush = SolidColor(Color(68, 68, 68, 255))
		drawScope.drawOutline(shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)

		alpha = alphaStack.removeAt(0)
		blendMode = blendModeStack.removeAt(0)
		// This second pop matches the outer-group push, leaving each stack with its single base
		// entry.
		alpha = alphaStack.removeAt(0)
		blendMode = blendModeStack.removeAt(0)
	}

	private fun innerPaint(drawScope: DrawScope) {
		_paint0(drawScope)
		// Nulling the path means the next draw allocates a fresh Path. Alpha returns to 1.0f for
		// the next call.
		shape = null
		generalPath = null
		brush = null
		stroke = null
		clip = null
		alpha = 1.0f
	}

	override fun DrawScope.onDraw() {
		drawContext.canvas.save()
		val prevSize = drawContext.size
		try {
			// Keeps all drawing inside the destination bounds.
			drawContext.transform.clipRect(0f, 0f, size.width, size.height, clipOp = ClipOp.Intersect)
			// Scale uniformly to fit, centering along the axis with spare room
			val iconScale: Float
			val scaledOrigWidth = origX + origWidth
			val scaledOrigHeight = origY + origHeight
			val widthCoef = (size.width / scaledOrigWidth)
			val heightCoef = (size.height / scaledOrigHeight)

			var extraDx = 0f
			var extraDy = 0f

			// For a 30×48 target, widthCoef is 2 and heightCoef is 3, so iconScale is 2 and
			// extraDy is (15 − 16) / 2 = −0.5, with extraDx staying 0.
			if (widthCoef == heightCoef) {
				iconScale = min(widthCoef, heightCoef).toFloat()
			} else if (widthCoef < heightCoef) {
				iconScale = widthCoef.toFloat()
				extraDy = ((scaledOrigWidth - scaledOrigHeight) / 2.0).toFloat()
			} else {
				iconScale = heightCoef.toFloat()
				extraDx = ((scaledOrigHeight - scaledOrigWidth) / 2.0).toFloat()
			}
			val dx = -origX + extraDx
			val dy = -origY + extraDy
			// Because the offset passes through toDp, the translation used is dx divided by the
			// draw scope's density.
			val rdx = dx.toFloat().toDp().value
			val rdy = dy.toFloat().toDp().value
			val prevScaledSize = drawContext.size
			drawContext.canvas.save()
			try {
				// Scale comes before translate, so the translation and the clip on the next lines
				// are in design units.
				drawContext.transform.scale(iconScale, iconScale, Offset.Zero)
				drawContext.transform.translate(rdx, rdy)
				drawContext.transform.clipRect(0f, 0f, scaledOrigWidth.toFloat(), scaledOrigHeight.toFloat(), clipOp = ClipOp.Intersect)
				innerPaint(this)
			} finally {
				// Undoes the scale, translation and design-space clip. The outer restore then
				// removes the first clip.
				drawContext.canvas.restore()
				drawContext.size = prevScaledSize
			}
		} finally {
			drawContext.canvas.restore()
			drawContext.size = prevSize
		}
	}
}
