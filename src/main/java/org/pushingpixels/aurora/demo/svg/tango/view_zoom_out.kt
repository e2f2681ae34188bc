/*
 * Paints a fixed vector icon with Compose drawing calls: two soft elliptical shadows, a ring with
 * a handle running down and to the right, a tinted lens with highlights, and a horizontal bar
 * drawn on top. onDraw fits the icon's original bounding box into the canvas at one uniform scale
 * and calls innerPaint, which runs _paint0 and then drops the cached drawing objects. _paint0
 * draws every shape in a fixed back-to-front order. Each shape is built into one reused Path,
 * wrapped in the shared shape field, given a brush and sometimes a stroke, and drawn before the
 * next shape overwrites those fields. Opacity and blend mode live on two parallel stacks that each
 * group pushes on entry and pops on exit, so pushes and pops must stay balanced.
 */
package org.pushingpixels.aurora.demo.svg.tango

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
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
 * The painter has no fixed size of its own: the caller picks the canvas size, and onDraw scales
 * the icon to fit it.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName", "unused")
class view_zoom_out : Painter() {
	/**
	 * An unspecified size makes layouts size this painter from their own constraints rather than
	 * from the icon.
	 */
	override val intrinsicSize: Size
		get() = Size.Unspecified

	/**
	 * The outline about to be drawn. It is reassigned before every drawOutline call and read with
	 * !!, so it must be set before each draw.
	 */
	private var shape: Outline? = null

	/**
	 * One Path is reused for every shape in a draw pass. Each builder resets it, so an
	 * Outline.Generic wrapping it is only valid until the next shape is built.
	 */
	private var generalPath: Path? = null

	/**
	 * The brush for the next drawOutline call. It is set to a gradient or a SolidColor just before
	 * each draw.
	 */
	private var brush: Brush? = null

	/**
	 * The stroke style used by stroked draws. Filled draws pass Fill instead and ignore this
	 * field.
	 */
	private var stroke: Stroke? = null

	private var clip: Shape? = null

	/**
	 * The effective opacity passed to each drawOutline. Each group multiplies it by its own
	 * factor; for the first shadow that is 1 × 1 × 0.17112301.
	 */
	private var alpha = 1f
	private var blendMode: BlendMode = DrawScope.DefaultBlendMode
	/**
	 * Saved opacities, newest at index 0. The list starts with 1.0f, and _paint0 pops exactly as
	 * many entries as it pushes, so between draws it holds just that one entry. One extra pop
	 * would throw IndexOutOfBoundsException once the list is empty.
	 */
	private var alphaStack = mutableListOf(1.0f)
	/**
	 * Runs in step with alphaStack: every push or pop of one is paired with a push or pop of the
	 * other at the same point.
	 */
	private var blendModeStack = mutableListOf(DrawScope.DefaultBlendMode)

	/**
	 * Draws all shapes in order, so later shapes paint over earlier ones. Every nested
	 * withTransform composes its matrix with the enclosing ones.
	 */
	private fun _paint0(drawScope: DrawScope) {
		run {
			// Three groups open here. The third multiplies alpha by 0.17112301, so the black
			// shadow gradient peaks at about 17% opacity.
			alphaStack.add(0, alpha)
			alpha *= 1f
			blendModeStack.add(0, BlendMode.SrcOver)
			blendMode = BlendMode.SrcOver

			alphaStack.add(0, alpha)
			alpha *= 1f
			blendModeStack.add(0, BlendMode.SrcOver)
			blendMode = BlendMode.SrcOver

			alphaStack.add(0, alpha)
			alpha *= 0.17112301f
			blendModeStack.add(0, BlendMode.SrcOver)
			blendMode = BlendMode.SrcOver

			// Compose's Matrix takes column-major values, so the last row holds the translation.
			// The scale of 1.446431 × 1.51999 plus the shift moves the ellipse centre (24.13,
			// 37.97) to about (23.93, 39.96).
			drawScope.withTransform({
				transform(
					Matrix(
						floatArrayOf(
							1.446431f, 0f, 0f, 0f,
							0f, 1.51999f, 0f, 0f,
							0f, 0f, 1f, 0f,
							-10.97453f, -17.75168f, 0f, 1f
						)
					)
				)
			}) {
				/* BeginPath */
				shape = run {
					// Reuses the single Path instead of allocating one per shape. reset clears the
					// previous shape's contours first.
					if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
					val path = generalPath!!
					// Six cubic segments trace an ellipse from x 7.6014 to 40.6586. That gives a
					// half-width of 16.5286, centred on x 24.13.
					path.moveTo(40.65864f,37.967922f)
					path.cubicTo(40.685127f,39.37734f, 37.540596f,40.6824f, 32.415745f,41.38893f)
					path.cubicTo(27.290888f,42.095467f, 20.969152f,42.095467f, 15.844297f,41.38893f)
					path.cubicTo(10.719443f,40.6824f, 7.574911f,39.37734f, 7.6013985f,37.967922f)
					path.cubicTo(7.574911f,36.558506f, 10.719443f,35.253445f, 15.844297f,34.546913f)
					path.cubicTo(20.969152f,33.840378f, 27.290888f,33.840378f, 32.415745f,34.546913f)
					path.cubicTo(37.540596f,35.253445f, 40.685127f,36.558506f, 40.65864f,37.967922f)
					path.close()
					/* EndPath */
					Outline.Generic(path)
				}
				/* BeginPaint type="radialGradient" */
				brush = run {
					// The radius 16.52862 equals the ellipse's half-width, so the fill fades from
					// opaque black at the centre to fully transparent exactly at the left and
					// right ends. Clamp holds the transparent end colour beyond that radius.
					Brush.radialGradient(
						0.0f to Color(0,0,0,255), 1.0f to Color(0,0,0,0),
						center = Offset(24.130018f, 37.96793f),
						radius = 16.52862f,
						tileMode = TileMode.Clamp,
					)
				}

				/* BeginFilled */
				run {
					// The drawn opacity is the gradient colour's alpha multiplied by the group
					// alpha of 0.17112301.
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)
				}
				/* EndBrushPaint */
			}
			// This pop restores the enclosing group's alpha of 1 before the next shape. Without it
			// the white glow would also be drawn at about 17%.
			alpha = alphaStack.removeAt(0)
			blendMode = blendModeStack.removeAt(0)

			alphaStack.add(0, alpha)
			alpha *= 1f
			blendModeStack.add(0, BlendMode.SrcOver)
			blendMode = BlendMode.SrcOver

			// The same ellipse is scaled down to 0.497764 × 0.609621. Its centre maps to about
			// (20.99, 38.77), slightly left of the dark shadow's centre.
			drawScope.withTransform({
				transform(
					Matrix(
						floatArrayOf(
							0.497764f, 0f, 0f, 0f,
							0f, 0.609621f, 0f, 0f,
							0f, 0f, 1f, 0f,
							8.973526f, 15.61929f, 0f, 1f
						)
					)
				)
			}) {
				/* BeginPath */
				shape = run {
					if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
					val path = generalPath!!
					path.moveTo(40.65864f,37.967922f)
					path.cubicTo(40.685127f,39.37734f, 37.540596f,40.6824f, 32.415745f,41.38893f)
					path.cubicTo(27.290888f,42.095467f, 20.969152f,42.095467f, 15.844297f,41.38893f)
					path.cubicTo(10.719443f,40.6824f, 7.574911f,39.37734f, 7.6013985f,37.967922f)
					path.cubicTo(7.574911f,36.558506f, 10.719443f,35.253445f, 15.844297f,34.546913f)
					path.cubicTo(20.969152f,33.840378f, 27.290888f,33.840378f, 32.415745f,34.546913f)
					path.cubicTo(37.540596f,35.253445f, 40.685127f,36.558506f, 40.65864f,37.967922f)
					path.close()
					/* EndPath */
					Outline.Generic(path)
				}
				/* BeginPaint type="radialGradient" */
				brush = run {
					// This is the same gradient geometry as the shadow but in white, painted over
					// it at full group alpha.
					Brush.radialGradient(
						0.0f to Color(255,255,255,255), 1.0f to Color(255,255,255,0),
						center = Offset(24.130018f, 37.96793f),
						radius = 16.52862f,
						tileMode = TileMode.Clamp,
					)
				}

				/* BeginFilled */
				run {
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)
				}
				/* EndBrushPaint */
			}
			alpha = alphaStack.removeAt(0)
			blendMode = blendModeStack.removeAt(0)

			alpha = alphaStack.removeAt(0)
			blendMode = blendModeStack.removeAt(0)

			alphaStack.add(0, alpha)
			alpha *= 1f
			blendModeStack.add(0, BlendMode.SrcOver)
			blendMode = BlendMode.SrcOver

			alphaStack.add(0, alpha)
			alpha *= 1f
			blendModeStack.add(0, BlendMode.SrcOver)
			blendMode = BlendMode.SrcOver

			// A small shift of (0.124, 0.075) applies to every ring, lens and highlight shape up
			// to the end of this block.
			drawScope.withTransform({
				transform(
					Matrix(
						floatArrayOf(
							1f, 0f, 0f, 0f,
							0f, 1f, 0f, 0f,
							0f, 0f, 1f, 0f,
							0.12372323f, 0.07535096f, 0f, 1f
						)
					)
				)
			}) {
				// Each shape group below pushes here and pops after drawing, so one group's alpha
				// never leaks into the next.
				alphaStack.add(0, alpha)
				alpha *= 1f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				/* BeginPath */
				shape = run {
					if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
					val path = generalPath!!
					// This path has two contours. The outer one is a circle of radius about 14.74
					// around (18.63, 17.89) that runs into a handle ending near (43.6, 41.2). The
					// inner circle, radius about 13.3, winds the opposite way, so under Path's
					// default non-zero fill it stays empty and the fill forms a ring.
					path.moveTo(18.62757f,3.1435547f)
					path.cubicTo(10.48844f,3.1435547f, 3.8827686f,9.749226f, 3.8827686f,17.888355f)
					path.cubicTo(3.8827686f,26.027485f, 10.48844f,32.633156f, 18.62757f,32.633156f)
					path.cubicTo(22.107124f,32.633156f, 25.17857f,31.248762f, 27.701292f,29.230509f)
					path.cubicTo(27.495914f,30.23739f, 27.623262f,31.265877f, 28.457436f,31.990433f)
					path.lineTo(39.42152f,41.51784f)
					path.cubicTo(40.654938f,42.58917f, 42.508984f,42.448803f, 43.58031f,41.215385f)
					path.cubicTo(44.651638f,39.981968f, 44.51127f,38.127922f, 43.277855f,37.056595f)
					path.lineTo(32.31377f,27.529188f)
					path.cubicTo(31.642242f,26.94591f, 30.820892f,26.77322f, 30.007532f,26.886467f)
					path.cubicTo(31.994232f,24.374044f, 33.37237f,21.337664f, 33.37237f,17.888357f)
					path.cubicTo(33.37237f,9.749228f, 26.7667f,3.1435556f, 18.627571f,3.1435556f)
					path.close()
					path.moveTo(18.551949f,4.369738f)
					path.cubicTo(26.191408f,4.369738f, 31.843723f,9.158689f, 31.843723f,17.661512f)
					path.cubicTo(31.843723f,26.336624f, 26.027033f,30.953287f, 18.551949f,30.953287f)
					path.cubicTo(11.249f,30.953287f, 5.2601748f,25.475195f, 5.2601748f,17.661512f)
					path.cubicTo(5.2601748f,9.677405f, 11.084813f,4.3697376f, 18.551949f,4.3697376f)
					path.close()
					/* EndPath */
					Outline.Generic(path)
				}
				/* BeginFilled */
				run {
					// A solid light-grey fill. The brush is set inside the run block because
					// drawOutline reads the field.
					brush = SolidColor(Color(220,220,220,255))
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)
				}
				/* EndBrushPaint */
				/* BeginPaint type="linearGradient" */
				brush = run {
					// The gradient runs from (27.37, 26.58) to (31.34, 30.56), across the joint
					// between ring and handle, darkening toward the handle.
					Brush.linearGradient(
					0.0f to Color(138,138,138,255),
					1.0f to Color(72,72,72,255),
					start = Offset(27.36634f,26.580296f), end = Offset(31.335964f,30.557772f), tileMode = TileMode.Clamp)
				}

				/* BeginStroked */
				run {
					// The width is 2 units in this group's space. The stroke is centred on the
					// edge, so one unit lies outside the fill and one inside. Round caps only
					// matter at open ends, and these contours are closed.
					stroke = Stroke(width = 2.000001f, miter = 10.0f, cap = StrokeCap.Round, join = StrokeJoin.Miter)
					// Builds the same ring-and-handle geometry into the reused path, so the stroke
					// follows the fill's edge exactly.
					shape = run {
						if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
						val path = generalPath!!
						path.moveTo(18.62757f,3.1435547f)
						path.cubicTo(10.48844f,3.1435547f, 3.8827686f,9.749226f, 3.8827686f,17.888355f)
						path.cubicTo(3.8827686f,26.027485f, 10.48844f,32.633156f, 18.62757f,32.633156f)
						path.cubicTo(22.107124f,32.633156f, 25.17857f,31.248762f, 27.701292f,29.230509f)
						path.cubicTo(27.495914f,30.23739f, 27.623262f,31.265877f, 28.457436f,31.990433f)
						path.lineTo(39.42152f,41.51784f)
						path.cubicTo(40.654938f,42.58917f, 42.508984f,42.448803f, 43.58031f,41.215385f)
						path.cubicTo(44.651638f,39.981968f, 44.51127f,38.127922f, 43.277855f,37.056595f)
						path.lineTo(32.31377f,27.529188f)
						path.cubicTo(31.642242f,26.94591f, 30.820892f,26.77322f, 30.007532f,26.886467f)
						path.cubicTo(31.994232f,24.374044f, 33.37237f,21.337664f, 33.37237f,17.888357f)
						path.cubicTo(33.37237f,9.749228f, 26.7667f,3.1435556f, 18.627571f,3.1435556f)
						path.close()
						path.moveTo(18.551949f,4.369738f)
						path.cubicTo(26.191408f,4.369738f, 31.843723f,9.158689f, 31.843723f,17.661512f)
						path.cubicTo(31.843723f,26.336624f, 26.027033f,30.953287f, 18.551949f,30.953287f)
						path.cubicTo(11.249f,30.953287f, 5.2601748f,25.475195f, 5.2601748f,17.661512f)
						path.cubicTo(5.2601748f,9.677405f, 11.084813f,4.3697376f, 18.551949f,4.3697376f)
						path.close()
						Outline.Generic(path)
					}
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = stroke!!, blendMode = blendMode)
				}
				/* EndBrushPaint */

				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)

				alphaStack.add(0, alpha)
				alpha *= 1f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				/* BeginPath */
				shape = run {
					if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
					val path = generalPath!!
					// A ring with outer radius about 14.79 and hole radius about 11.38, drawn
					// after the stroke. Its fill covers the stroke along the first ring's hole
					// edge and the inner half of the outer edge stroke, so the dark stroke mostly
					// shows on the outside.
					path.moveTo(18.602905f,3.0803552f)
					path.cubicTo(10.437466f,3.0803552f, 3.810441f,9.707379f, 3.810441f,17.87282f)
					path.cubicTo(3.810441f,26.03826f, 10.437466f,32.665283f, 18.602905f,32.665283f)
					path.cubicTo(22.093708f,32.665283f, 25.175083f,31.276417f, 27.70596f,29.251638f)
					path.cubicTo(27.499918f,30.261774f, 27.627668f,31.293585f, 28.464546f,32.020485f)
					path.lineTo(39.464073f,41.57869f)
					path.cubicTo(40.701477f,42.65348f, 42.561516f,42.51266f, 43.636307f,41.275253f)
					path.cubicTo(44.711098f,40.03785f, 44.570274f,38.17781f, 43.33287f,37.10302f)
					path.lineTo(32.333347f,27.544815f)
					path.cubicTo(31.659649f,26.959652f, 30.835644f,26.786402f, 30.019653f,26.900017f)
					path.cubicTo(32.012775f,24.379473f, 33.39537f,21.333277f, 33.39537f,17.87282f)
					path.cubicTo(33.39537f,9.70738f, 26.768347f,3.0803556f, 18.602905f,3.0803556f)
					path.close()
					path.moveTo(18.527046f,6.266424f)
					path.cubicTo(24.808155f,6.266424f, 29.905865f,11.364135f, 29.905865f,17.645243f)
					path.cubicTo(29.905865f,23.92635f, 24.808155f,29.02406f, 18.527046f,29.02406f)
					path.cubicTo(12.245938f,29.02406f, 7.1482277f,23.92635f, 7.1482277f,17.64524f)
					path.cubicTo(7.1482277f,11.364133f, 12.245938f,6.2664223f, 18.527046f,6.2664223f)
					path.close()
					/* EndPath */
					Outline.Generic(path)
				}
				/* BeginFilled */
				run {
					// The same grey as the first ring, so the two fills merge into one band.
					brush = SolidColor(Color(220,220,220,255))
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)
				}
				/* EndBrushPaint */

				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)

				alphaStack.add(0, alpha)
				alpha *= 1f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				/* BeginPath */
				shape = run {
					if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
					val path = generalPath!!
					// A closed patch over the handle, from the ring joint near (28.5, 32) to the
					// far end near (39.5, 41.6).
					path.moveTo(39.507004f,41.57769f)
					path.cubicTo(39.02833f,39.304504f, 40.904335f,36.76627f, 43.091057f,36.789314f)
					path.cubicTo(43.091057f,36.789314f, 32.33069f,27.531204f, 32.33069f,27.531204f)
					path.cubicTo(29.385897f,27.474495f, 28.061186f,29.80382f, 28.553875f,32.131126f)
					path.lineTo(39.507004f,41.57769f)
					path.close()
					/* EndPath */
					Outline.Generic(path)
				}
				/* BeginPaint type="linearGradient" */
				brush = run {
					// The three stops make the patch lightest at its middle (stop 0.5). The axis
					// from (33.94, 36.44) to (37.36, 32.65) runs across the handle's width.
					Brush.linearGradient(
					0.0f to Color(125,125,125,255),
					0.5f to Color(177,177,177,255),
					1.0f to Color(104,104,104,255),
					start = Offset(33.939777f,36.443268f), end = Offset(37.35967f,32.650097f), tileMode = TileMode.Clamp)
				}

				/* BeginFilled */
				run {
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)
				}
				/* EndBrushPaint */
				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)

				alphaStack.add(0, alpha)
				alpha *= 1f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				// The scale of 1.245743 makes the 0.8027336-wide stroke below come out at
				// 0.8027336 × 1.245743 ≈ 1.0 unit after scaling.
				drawScope.withTransform({
					transform(
						Matrix(
							floatArrayOf(
								1.245743f, 0f, 0f, 0f,
								0f, 1.245743f, 0f, 0f,
								0f, 0f, 1f, 0f,
								-3.425346f, -6.177033f, 0f, 1f
							)
						)
					)
				}) {
					/* BeginPaint type="linearGradient" */
					brush = run {
						// White stops with alpha 255, 56 and 255 give an outline that is bright at
						// both ends of the gradient axis and faint in the middle.
						Brush.linearGradient(
						0.0f to Color(255,255,255,255),
						0.5f to Color(255,255,255,56),
						1.0f to Color(255,255,255,255),
						start = Offset(18.292673f,13.602121f), end = Offset(17.500893f,25.74347f), tileMode = TileMode.Clamp)
					}

					/* BeginStroked */
					run {
						stroke = Stroke(width = 0.8027336f, miter = 10.0f, cap = StrokeCap.Round, join = StrokeJoin.Miter)
						shape = run {
							if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
							val path = generalPath!!
							// An ellipse centred on (17.50, 18.92) with half-width about 11.05.
							// The group transform moves the centre to about (18.38, 17.39).
							path.moveTo(28.549437f,18.920233f)
							path.cubicTo(28.567142f,22.879269f, 26.465181f,26.545166f, 23.039478f,28.529814f)
							path.cubicTo(19.613773f,30.51446f, 15.388013f,30.51446f, 11.962308f,28.529814f)
							path.cubicTo(8.536603f,26.545166f, 6.4346433f,22.879269f, 6.4523487f,18.920233f)
							path.cubicTo(6.4346433f,14.961198f, 8.536603f,11.295299f, 11.962308f,9.310653f)
							path.cubicTo(15.388013f,7.326006f, 19.613773f,7.326006f, 23.039478f,9.310653f)
							path.cubicTo(26.465181f,11.295299f, 28.567142f,14.961198f, 28.549437f,18.920233f)
							path.close()
							Outline.Generic(path)
						}
						drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = stroke!!, blendMode = blendMode)
					}
					/* EndBrushPaint */
				}
				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)

				// The rounded rectangle below is drawn at 43.3% of the enclosing alpha.
				alphaStack.add(0, alpha)
				alpha *= 0.43315506f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				// This column-major matrix has no translation. Its columns (0.753, 0.658) and
				// (−0.649, 0.761) turn the axes by about 41 degrees. The determinant is about 1,
				// so the 1-unit stroke keeps its width.
				drawScope.withTransform({
					transform(
						Matrix(
							floatArrayOf(
								0.752986f, 0.658037f, 0f, 0f,
								-0.648902f, 0.760872f, 0f, 0f,
								0f, 0f, 1f, 0f,
								0f, 0f, 0f, 1f
							)
						)
					)
				}) {
					/* BeginStroked */
					run {
						brush = SolidColor(Color(255,255,255,255))
						stroke = Stroke(width = 1.0000311f, miter = 10.0f, cap = StrokeCap.Round, join = StrokeJoin.Miter)
						// RoundRect takes left, top, right, bottom, radiusX and radiusY. That
						// makes a 19.05 × 4.44 rectangle with corner radii of 4.27 × 3.78, before
						// rotation.
						shape = Outline.Rounded(RoundRect(40.373337f, 0.14086054f, 59.421776f, 4.581339f, 4.2733216f, 3.775873f))
						drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = stroke!!, blendMode = blendMode)
					}
					/* EndBrushPaint */
				}
				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)

				alphaStack.add(0, alpha)
				alpha *= 1f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				// The scale of 1.398614 turns the 0.71499395 stroke below into 0.71499395 ×
				// 1.398614 ≈ 1.0 unit.
				drawScope.withTransform({
					transform(
						Matrix(
							floatArrayOf(
								1.398614f, 0f, 0f, 0f,
								0f, 1.398614f, 0f, 0f,
								0f, 0f, 1f, 0f,
								-6.224338f, -8.298958f, 0f, 1f
							)
						)
					)
				}) {
					/* BeginPath */
					shape = run {
						if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
						val path = generalPath!!
						// An ellipse from x 9.2808 to 25.8978. Its half-width of 8.3085 matches
						// the gradient radius below.
						path.moveTo(25.897785f,18.478292f)
						path.cubicTo(25.9111f,21.455486f, 24.330425f,24.212242f, 21.754295f,25.704697f)
						path.cubicTo(19.178165f,27.197151f, 16.000395f,27.197151f, 13.424264f,25.704697f)
						path.cubicTo(10.848134f,24.212242f, 9.267461f,21.455486f, 9.280775f,18.478292f)
						path.cubicTo(9.267461f,15.501098f, 10.848134f,12.744342f, 13.424264f,11.251888f)
						path.cubicTo(16.000395f,9.759434f, 19.178165f,9.759434f, 21.754295f,11.251888f)
						path.cubicTo(24.330425f,12.744342f, 25.9111f,15.501098f, 25.897785f,18.478292f)
						path.close()
						/* EndPath */
						Outline.Generic(path)
					}
					/* BeginPaint type="radialGradient" */
					brush = run {
						// Alpha rises from 53 at the gradient centre to 172 at the radius. The
						// centre (18.24, 21.82) sits below and right of the ellipse centre (17.59,
						// 18.48), so the tint is densest toward the upper-left rim.
						Brush.radialGradient(
							0.0f to Color(114,159,207,53), 1.0f to Color(114,159,207,172),
							center = Offset(18.240929f, 21.817987f),
							radius = 8.308506f,
							tileMode = TileMode.Clamp,
						)
					}

					/* BeginFilled */
					run {
						drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)
					}
					/* EndBrushPaint */
					/* BeginStroked */
					run {
						// A dark blue outline stroked over the same ellipse, after the tinted
						// fill, so it stays visible on top.
						brush = SolidColor(Color(48,99,163,255))
						stroke = Stroke(width = 0.71499395f, miter = 10.0f, cap = StrokeCap.Round, join = StrokeJoin.Miter)
						shape = run {
							if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
							val path = generalPath!!
							path.moveTo(25.897785f,18.478292f)
							path.cubicTo(25.9111f,21.455486f, 24.330425f,24.212242f, 21.754295f,25.704697f)
							path.cubicTo(19.178165f,27.197151f, 16.000395f,27.197151f, 13.424264f,25.704697f)
							path.cubicTo(10.848134f,24.212242f, 9.267461f,21.455486f, 9.280775f,18.478292f)
							path.cubicTo(9.267461f,15.501098f, 10.848134f,12.744342f, 13.424264f,11.251888f)
							path.cubicTo(16.000395f,9.759434f, 19.178165f,9.759434f, 21.754295f,11.251888f)
							path.cubicTo(24.330425f,12.744342f, 25.9111f,15.501098f, 25.897785f,18.478292f)
							path.close()
							Outline.Generic(path)
						}
						drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = stroke!!, blendMode = blendMode)
					}
					/* EndBrushPaint */
				}
				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)

				// Scales the highlight below to about 83% of the enclosing alpha.
				alphaStack.add(0, alpha)
				alpha *= 0.8342246f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				/* BeginPath */
				shape = run {
					if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
					val path = generalPath!!
					// A closed patch spanning x 8.73 to 25.25 and y 7.40 to 21.75. It covers the
					// upper-left part of the ring's interior.
					path.moveTo(18.156916f,7.3966937f)
					path.cubicTo(12.949326f,7.3966937f, 8.732368f,11.613651f, 8.732368f,16.821241f)
					path.cubicTo(8.732368f,18.325216f, 9.152676f,19.709015f, 9.77954f,20.971144f)
					path.cubicTo(11.03192f,21.432756f, 12.362297f,21.746826f, 13.774307f,21.746826f)
					path.cubicTo(19.945263f,21.746826f, 24.873589f,16.88519f, 25.254414f,10.809697f)
					path.cubicTo(23.523449f,8.764167f, 21.044374f,7.3966937f, 18.156916f,7.3966937f)
					path.close()
					/* EndPath */
					Outline.Generic(path)
				}
				/* BeginPaint type="radialGradient" */
				brush = run {
					// The stops have alpha 255 and 63. Combined with the group factor, the centre
					// is drawn at about 0.834 opacity and the rim at about 63/255 × 0.834 ≈ 0.21.
					Brush.radialGradient(
						0.0f to Color(255,255,255,255), 1.0f to Color(255,255,255,63),
						center = Offset(14.909142f, 10.512936f),
						radius = 17.259415f,
						tileMode = TileMode.Clamp,
					)
				}

				/* BeginFilled */
				run {
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)
				}
				/* EndBrushPaint */
				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)
			}
			alpha = alphaStack.removeAt(0)
			blendMode = blendModeStack.removeAt(0)

			alpha = alphaStack.removeAt(0)
			blendMode = blendModeStack.removeAt(0)

			alphaStack.add(0, alpha)
			alpha *= 1f
			blendModeStack.add(0, BlendMode.SrcOver)
			blendMode = BlendMode.SrcOver

			alphaStack.add(0, alpha)
			alpha *= 1f
			blendModeStack.add(0, BlendMode.SrcOver)
			blendMode = BlendMode.SrcOver

			// The scale of 0.5028156 and the shift map the bar rectangle below exactly onto (11.5,
			// 15.5)–(25.5, 19.5). For example, 10.307563 × 0.5028156 + 6.317197 = 11.5.
			drawScope.withTransform({
				transform(
					Matrix(
						floatArrayOf(
							0.5028156f, 0f, 0f, 0f,
							0f, 0.5028156f, 0f, 0f,
							0f, 0f, 1f, 0f,
							6.317197f, 5.165856f, 0f, 1f
						)
					)
				)
			}) {
				alphaStack.add(0, alpha)
				alpha *= 1f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				/* BeginPath */
				shape = run {
					if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
					val path = generalPath!!
					// The rectangle is 27.84 × 7.96 before scaling. The extra points on the top
					// and bottom edges lie on the same line and do not change the shape.
					path.moveTo(10.307563f,20.552553f)
					path.lineTo(10.307563f,28.507755f)
					path.lineTo(20.251568f,28.507755f)
					path.lineTo(28.206772f,28.507755f)
					path.lineTo(38.150776f,28.507755f)
					path.lineTo(38.150776f,20.552551f)
					path.lineTo(28.206772f,20.552551f)
					path.lineTo(20.251568f,20.552551f)
					path.close()
					/* EndPath */
					Outline.Generic(path)
				}
				/* BeginFilled */
				run {
					brush = SolidColor(Color(81,138,196,255))
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)
				}
				/* EndBrushPaint */
				/* BeginStroked */
				run {
					brush = SolidColor(Color(52,101,164,255))
					// The width comes out at 1.9888006 × 0.5028156 ≈ 1 unit. The right-angle
					// corners need a miter ratio of about 1.41, under the limit of 4, so they stay
					// sharp.
					stroke = Stroke(width = 1.9888006f, miter = 4.0f, cap = StrokeCap.Butt, join = StrokeJoin.Miter)
					shape = run {
						if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
						val path = generalPath!!
						path.moveTo(10.307563f,20.552553f)
						path.lineTo(10.307563f,28.507755f)
						path.lineTo(20.251568f,28.507755f)
						path.lineTo(28.206772f,28.507755f)
						path.lineTo(38.150776f,28.507755f)
						path.lineTo(38.150776f,20.552551f)
						path.lineTo(28.206772f,20.552551f)
						path.lineTo(20.251568f,20.552551f)
						path.close()
						Outline.Generic(path)
					}
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = stroke!!, blendMode = blendMode)
				}
				/* EndBrushPaint */

				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)

				// The light inner outline is drawn at 41% of the enclosing alpha.
				alphaStack.add(0, alpha)
				alpha *= 0.41f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				/* BeginStroked */
				run {
					brush = SolidColor(Color(238,238,236,255))
					stroke = Stroke(width = 1.9888006f, miter = 4.0f, cap = StrokeCap.Butt, join = StrokeJoin.Miter)
					/* BeginPath */
					shape = run {
						if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
						val path = generalPath!!
						// This rectangle maps to (12.5, 16.5)–(24.5, 18.5), one unit inside the
						// blue outline on every side.
						path.moveTo(12.296364f,22.541353f)
						path.lineTo(12.296364f,26.518955f)
						path.lineTo(22.240368f,26.518955f)
						path.lineTo(26.217968f,26.518955f)
						path.lineTo(36.161972f,26.518955f)
						path.lineTo(36.161972f,22.541355f)
						path.lineTo(26.217968f,22.541355f)
						path.lineTo(22.240368f,22.541355f)
						path.close()
						/* EndPath */
						Outline.Generic(path)
					}
					drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = stroke!!, blendMode = blendMode)
				}
				/* EndBrushPaint */

				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)

				// The glint below is drawn at 40% of the enclosing alpha.
				alphaStack.add(0, alpha)
				alpha *= 0.4f
				blendModeStack.add(0, BlendMode.SrcOver)
				blendMode = BlendMode.SrcOver

				// Undoes the enclosing transform: 1.9888006 × 0.5028156 ≈ 1 and 6.317197 −
				// 0.5028156 × 12.563645 ≈ 0, likewise for y. The path below is therefore in the
				// icon's own units.
				drawScope.withTransform({
					transform(
						Matrix(
							floatArrayOf(
								1.9888006f, 0f, 0f, 0f,
								0f, 1.9888006f, 0f, 0f,
								0f, 0f, 1f, 0f,
								-12.563645f, -10.273857f, 0f, 1f
							)
						)
					)
				}) {
					/* BeginPath */
					shape = run {
						if (generalPath == null) { generalPath = Path() } else { generalPath!!.reset() }
						val path = generalPath!!
						// The shape spans x 12 to 25, from y 16 down to a wavy lower edge near
						// 17.5 to 18.2. That is the upper half of the bar's interior, which runs
						// from 15.5 to 19.5.
						path.moveTo(17.0f,16.0f)
						path.lineTo(16.5f,16.0f)
						path.lineTo(12.0f,16.0f)
						path.lineTo(12.0f,18.1875f)
						path.cubicTo(13.648689f, 17.33277f, 16.029589f, 16.807531f, 18.461166f, 17.484835f)
						path.cubicTo(20.155914f, 17.956898f, 23.079975f, 17.91651f, 25.0f, 17.625f)
						path.lineTo(25.0f,16.0f)
						path.lineTo(20.5f,16.0f)
						path.lineTo(20.0f,16.0f)
						path.close()
						/* EndPath */
						Outline.Generic(path)
					}
					/* BeginFilled */
					run {
						brush = SolidColor(Color(238,238,236,255))
						drawScope.drawOutline(outline = shape!!, brush = brush!!, alpha = alpha, style = Fill, blendMode = blendMode)
					}
					/* EndBrushPaint */
				}
				alpha = alphaStack.removeAt(0)
				blendMode = blendModeStack.removeAt(0)
			}
			alpha = alphaStack.removeAt(0)
			blendMode = blendModeStack.removeAt(0)

			alpha = alphaStack.removeAt(0)
			blendMode = blendModeStack.removeAt(0)

			alpha = alphaStack.removeAt(0)
			blendMode = blendModeStack.removeAt(0)
		}
	}

	companion object {
		/**
		 * origX, origY, origWidth and origHeight give the icon's bounding box in path units.
		 * onDraw adds each origin to its extent to get the area it scales into the canvas.
		 */
		val origX: Double
			get() {
				return 0.020128337666392326
			}

		val origY: Double
			get() {
				return 2.218905210494995
			}

		val origWidth: Double
			get() {
				return 47.81550216674805
			}

		val origHeight: Double
			get() {
				return 43.7456169128418
			}

	}

	/**
	 * Runs one full paint and then clears the per-draw state, so the next draw starts from alpha 1
	 * with a fresh Path.
	 */
	private fun innerPaint(drawScope: DrawScope) {
		_paint0(drawScope)

		// Dropping these references means the painter keeps no Path, brush or stroke between
		// draws. _paint0 creates a new Path the first time it needs one.
		shape = null
		generalPath = null
		brush = null
		stroke = null
		clip = null
		// blendMode is not reset here. It returns to its entry value because the stacks in _paint0
		// are balanced.
		alpha = 1f
	}

	/**
	 * Fits the icon into the current canvas at one uniform scale and paints it.
	 */
	override fun DrawScope.onDraw() {
		// clip to the bounds
		clipRect {
			// The full extents include the origin offset: 0.0201 + 47.8155 = 47.8356 wide and
			// 2.2189 + 43.7456 = 45.9645 tall.
			val fullOrigWidth = origX + origWidth
			val fullOrigHeight = origY + origHeight

			val coef1 = this.size.width / fullOrigWidth
			val coef2 = this.size.height / fullOrigHeight
			// Uses the tighter axis so the whole icon fits. On a 48 × 48 canvas, coef1 = 1.0034
			// and coef2 = 1.0443, so coef = 1.0034.
			var coef = minOf(coef1, coef2).toFloat()
			var translateX = -origX
			var translateY = -origY

			// The two factors are exactly equal only when the canvas has the same aspect ratio as
			// the icon box, and then no centring shift is applied.
			if (coef1 != coef2) {
				if (coef1 < coef2) {
					// Calculate the adjustment in the Y direction
					val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
					// On a 48 × 48 canvas, (47.8356 − 45.9645) / 2 = 0.9356, so translateY =
					// −2.2189 + 0.9356 = −1.2834.
					translateY += extraDy
				} else {
					// Calculate the adjustment in the X direction
					val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
					// This branch runs when height is the tighter axis. The shift is half the
					// icon-unit difference between height and width, which is negative here
					// because the box is wider than tall.
					translateX += extraDx
				}
			}

			// toDp divides by the density, and .value returns that quotient. The applied shift
			// therefore equals translateX only at density 1, and half of it at density 2.
			val translateXDp = translateX.toFloat().toDp()
			val translateYDp = translateY.toFloat().toDp()
			withTransform({
				// The scale is applied first, so the translate and the clip that follow are in
				// icon units, not pixels.
				scale(scaleX = coef, scaleY = coef, pivot = Offset.Zero)
				translate(translateXDp.value, translateYDp.value)
				// Limits drawing to the icon's full original box, from (0, 0) to (47.8356,
				// 45.9645) in this space.
				clipRect(
					left = 0f,
					top = 0f,
					right = fullOrigWidth.toFloat(),
					bottom = fullOrigHeight.toFloat(),
					clipOp = ClipOp.Intersect
				)
			}) {
				// Passes the transformed DrawScope, so every path coordinate in _paint0 is in icon
				// units.
				innerPaint(this)
			}
		}
	}
}
