/*
 * Fills one black path, made of a closed polygon and two closed curved bands to its right, scaled
 * to fit whatever canvas it is drawn on. onDraw works out a uniform scale and offset from the path
 * bounds in the companion object, then calls innerPaint, which runs _paint0. _paint0 builds the
 * geometry into the reused generalPath field, wraps it as an outline and fills it with the current
 * alpha and blend mode. Alpha and blend mode are saved on list stacks whose top is index 0, and
 * innerPaint clears the cached fields afterwards.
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

class volume_up_24px : Painter() {
	private fun _paint0(drawScope: DrawScope) {
		// Each push saves the current alpha and sets SrcOver; multiplying by 1f leaves alpha
		// unchanged.
		alphaStack.add(0, alpha)
		alpha *= 1f
		blendModeStack.add(0, BlendMode.SrcOver)
		blendMode = BlendMode.SrcOver
		alphaStack.add(0, alpha)
		alpha *= 1f
		blendModeStack.add(0, BlendMode.SrcOver)
		blendMode = BlendMode.SrcOver
		// This pop closes the second push at once, so two pushes stay open for the fill below.
		alpha = alphaStack.removeAt(0)
		blendMode = blendModeStack.removeAt(0)
		alphaStack.add(0, alpha)
		alpha *= 1f
		blendModeStack.add(0, BlendMode.SrcOver)
		blendMode = BlendMode.SrcOver
		// The path is reused across draws, and reset drops any contours left from an earlier
		// build.
		if (this.generalPath == null) {
			this.generalPath = Path()
		} else {
			this.generalPath!!.reset()
		}
		// generalPath
		this.generalPath?.apply {
			moveTo(x = 3f, y = 9f)
			lineTo(x = 3f, y = 15f)
			lineTo(x = 7f, y = 15f)
			lineTo(x = 12f, y = 20f)
			lineTo(x = 12f, y = 4f)
			lineTo(x = 7f, y = 9f)
			lineTo(x = 3f, y = 9f)
			close()
			moveTo(x = 16.5f, y = 12f)
			cubicTo(x1 = 16.5f, y1 = 10.23f,
					x2 = 15.48f, y2 = 8.71f,
					x3 = 14f, y3 = 7.97f)
			lineTo(x = 14f, y = 16.02f)
			cubicTo(x1 = 15.48f, y1 = 15.290001f,
					x2 = 16.5f, y2 = 13.77f,
					x3 = 16.5f, y3 = 12f)
			close()
			moveTo(x = 14f, y = 3.23f)
			lineTo(x = 14f, y = 5.29f)
			cubicTo(x1 = 16.89f, y1 = 6.15f,
					x2 = 19f, y2 = 8.83f,
					x3 = 19f, y3 = 12f)
			cubicTo(x1 = 19f, y1 = 15.17f,
					x2 = 16.89f, y2 = 17.85f,
					x3 = 14f, y3 = 18.71f)
			lineTo(x = 14f, y = 20.769999f)
			cubicTo(x1 = 18.01f, y1 = 19.859999f,
					x2 = 21f, y2 = 16.279999f,
					x3 = 21f, y3 = 11.999998f)
			cubicTo(x1 = 21f, y1 = 7.7199974f,
					x2 = 18.01f, y2 = 4.139998f,
					x3 = 14f, y3 = 3.2299976f)
			close()
		}
		// Wrapping the path as a generic outline lets drawOutline fill it.
		this.shape = Outline.Generic(this.generalPath!!)
		this.brush = SolidColor(Color(0, 0, 0, 255))
		drawScope.drawOutline(
				shape!!,
				brush = this.brush!!,
				alpha = alpha,
				Fill,
				blendMode = blendMode)
		// Two pops here match the two pushes still open, leaving alphaStack and
		// blendModeStack at their starting depth after each paint.
		alpha = alphaStack.removeAt(0)
		blendMode = blendModeStack.removeAt(0)
		alpha = alphaStack.removeAt(0)
		blendMode = blendModeStack.removeAt(0)
	}
	private fun DrawScope.innerPaint() {
		_paint0(this)
		// Nulling the cached objects makes the next draw rebuild them, and alpha goes back to 1f.
		shape = null
		generalPath = null
		brush = null
		stroke = null
		clip = null
		alpha = 1f
	}
	private var shape: Outline? = null
	private var generalPath: Path? = null
	private var brush: Brush? = null
	private var stroke: Stroke? = null
	private var clip: Shape? = null
	private var alpha: Float = 1f
	private var blendMode: BlendMode = DrawScope.DefaultBlendMode
	private var alphaStack: MutableList<Float> = mutableListOf(1f)
	private var blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)
	/**
	 * Bounds of the path: x runs 3 to 21 and y about 3.23 to 20.77.
	 */
	companion object {
		val origX: Double
			get() = 3.0
		val origY: Double
			get() = 3.2299976348876953
		val origWidth: Double
			get() = 18.0
		val origHeight: Double
			get() = 17.540000915527344
	}
	override fun DrawScope.onDraw() {
		clipRect {
			val fullOrigWidth = origX + origWidth
			val fullOrigHeight = origY + origHeight
			// For a 48x48 canvas, 48/21 ≈ 2.286 and 48/20.77 ≈ 2.311, so coef is 2.286 and width
			// decides the fit.
			val coef = Math.min(this.size.width / fullOrigWidth, this.size.height / fullOrigHeight)
											.toFloat()
			var translateX = -origX
			var translateY = -origY
			if (this.size.width / fullOrigWidth != this.size.height / fullOrigHeight) {
				// Width is the tighter side here, so dy = (21 − 20.77)/2 ≈ 0.115 is added to
				// translateY.
				if (this.size.width / fullOrigWidth < this.size.height / fullOrigHeight) {
					val dy = ((fullOrigWidth - fullOrigHeight) / 2f).toFloat()
					translateY += dy
				} else {
					val dx = ((fullOrigHeight - fullOrigWidth) / 2f).toFloat()
					translateX += dx
				}
			}
			// toDp divides these offsets by the screen density before they are applied.
			val translateXDp = translateX.toFloat().toDp().value
			val translateYDp = translateY.toFloat().toDp().value
			withTransform({
				this.scale(coef, coef, pivot = Offset.Zero)
				this.translate(translateXDp, translateYDp)
				// The clip is in path units, since it follows the scale and the translate.
				this.clipRect(left = 0f, top = 0f, right = fullOrigWidth.toFloat(),
						bottom = fullOrigHeight.toFloat(), clipOp = ClipOp.Intersect)
			}) {
				innerPaint()
			}
		}
	}
	/**
	 * With no intrinsic size, the drawn size comes from the layout that hosts this painter.
	 */
	override val intrinsicSize: Size
		get() = Size.Unspecified
}
