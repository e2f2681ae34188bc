/*
 * Paints a fixed vector image into a Compose DrawScope, scaled to the painter's size by the
 * view-box values in the companion. onDraw clips to the draw area, works out one uniform scale and
 * offset, then calls innerPaint, which runs _paint0 and clears the shared drawing fields. _paint0
 * draws its shapes in a set order and reuses one Path along with the shape, brush and stroke
 * fields, so each shape must be drawn before that path is reset for the next one. Group opacity
 * and blend mode live on two stacks that are pushed when a group opens and popped when it ends, so
 * pushes and pops must stay balanced.
 */
package org.pushingpixels.aurora.demo.svg.tango

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope.Companion.DefaultBlendMode
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

class format_text_underline : Painter() {
  /**
   * Getters return the same constants on each access; onDraw adds origX to origWidth and origY to
   * origHeight to get the full extent it scales to.
   */
  companion object {
    /**
     * Origi view box X
     */
    val origX: Double get() = 0.7497439980506897
    /**
     * Origi view box Y
     */
    val origY: Double get() = 2.0
    /**
     * Origi view box viewWidth
     */
    val origWidth: Double get() = 46.000492095947266
    /**
     * Origi view box viewHeight
     */
    val origHeight: Double get() = 43.0
  }

  /**
   * Scratch fields shared by every shape in _paint0: each is overwritten just before use, and
   * innerPaint sets them to null after drawing.
   */
  private var shape: Outline? = null

  private var generalPath: Path? = null

  private var brush: Brush? = null

  private var stroke: Stroke? = null

  private var clip: Shape? = null

  /**
   * Effective opacity of the current group: the product of every open group's factor, passed to
   * each drawOutline call.
   */
  private var alpha = 1.0f

  private var blendMode = DefaultBlendMode

  /**
   * Saved alpha values, newest at index 0; the initial 1.0 entry is never popped, since _paint0
   * opens and closes groups in matched pairs.
   */
  private val alphaStack = mutableListOf<Float>(1.0f) // The default alpha value is 1.0

  /**
   * Saved blend modes, kept in step with alphaStack: every push to one is matched by a push to the
   * other.
   */
  private val blendModeStack = mutableListOf<BlendMode>(DefaultBlendMode)

  /**
   * Draws every shape in order. Three groups are opened here, but the first two pops below only
   * close the inner two, so the outermost group stays open until the last pops. For example, the
   * ellipse is drawn at 1 × 1 × 0.15 = 0.15 alpha.
   */
  private fun _paint0(drawScope: DrawScope) {
    /* group */
    alphaStack.add(0, alpha)
    alpha *= 1.0f // Group alpha

    blendModeStack.add(0, BlendMode.SrcOver) // SrcOver corresponds to default
    blendMode = BlendMode.SrcOver
    alphaStack.add(0, alpha)
    alpha *= 1.0f // Group alpha

    blendModeStack.add(0, BlendMode.SrcOver) // SrcOver corresponds to default
    blendMode = BlendMode.SrcOver
    alphaStack.add(0, alpha)
    alpha *= 0.15f // Group alpha

    blendModeStack.add(0, BlendMode.SrcOver) // SrcOver corresponds to default
    blendMode = BlendMode.SrcOver
    /* Group transform */
    drawScope.withTransform({
      // Compose Matrix is column-major, so this scales x by 1.470144 and y by 0.535474, then
      // shifts by (-12.76416, 20.91534); the gradient centre (24.84, 36.42) lands near (23.75,
      // 40.42).
      transform(Matrix(values = floatArrayOf(
        1.470144f,0.0f,0.0f,0.0f,
        0.0f,0.535474f,0.0f,0.0f,
        0.0f,0.0f,1.0f,0.0f,
        -12.76416f,20.91534f,0.0f,1.0f
      )))
    }) {
      /* shape */
      generalPath = if (generalPath == null) Path() else generalPath?.apply{reset()}
      generalPath?.apply {moveTo(40.481861f, 36.421127f)}
      generalPath?.apply {cubicTo(40.506931f, 39.429993f, 37.530556f, 42.216076f,
          32.679760f, 43.724407f)}
      generalPath?.apply {cubicTo(27.828962f, 45.232740f, 21.845287f,
          45.232740f, 16.994490f, 43.724407f)}
      generalPath?.apply {cubicTo(12.143692f, 42.216076f, 9.167317f, 39.429993f,
          9.192389f, 36.421127f)}
      generalPath?.apply {cubicTo(9.167317f, 33.412262f, 12.143692f, 30.626177f,
          16.994490f, 29.117847f)}
      generalPath?.apply {cubicTo(21.845287f, 27.609516f, 27.828962f,
          27.609516f, 32.679760f, 29.117847f)}
      generalPath?.apply {cubicTo(37.530556f, 30.626177f, 40.506931f, 33.412262f,
          40.481861f, 36.421127f)}
      generalPath?.apply {close()}
      // Outline.Generic holds this same Path object, so the outline must be drawn before the next
      // reset clears the path.
      shape = Outline.Generic(generalPath!!)
      // Opaque black at the centre fades to fully transparent black at radius 15.64; Clamp holds
      // the transparent end colour past that radius.
      brush = Brush.radialGradient(
        0.000000f to Color(0, 0, 0, 255),
        1.000000f to Color(0, 0, 0, 0),
        center = Offset(24.837126f, 36.421120f),
        radius = 15.644739f,
        tileMode = TileMode.Clamp)
      /* fill */
      drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
    }
    // Closes the 0.15 group and the group opened before it, restoring alpha to the outermost
    // group's value.
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
    /* group */
    alphaStack.add(0, alpha)
    alpha *= 1.0f // Group alpha

    blendModeStack.add(0, BlendMode.SrcOver) // SrcOver corresponds to default
    blendMode = BlendMode.SrcOver
    alphaStack.add(0, alpha)
    alpha *= 1.0f // Group alpha

    blendModeStack.add(0, BlendMode.SrcOver) // SrcOver corresponds to default
    blendMode = BlendMode.SrcOver
    /* shape */
    generalPath = if (generalPath == null) Path() else generalPath?.apply{reset()}
    // Outer polygon, traced top, bottom-left, bottom-right, then up; the inner triangle below runs
    // the other way round, so under the path's default non-zero fill it stays unfilled.
    generalPath?.apply {moveTo(20.000000f, 2.500f)}
    generalPath?.apply {lineTo(5.000f, 39.500f)}
    generalPath?.apply {lineTo(11.000f, 39.500f)}
    generalPath?.apply {lineTo(14.250f, 31.500f)}
    generalPath?.apply {lineTo(33.750f, 31.500f)}
    generalPath?.apply {lineTo(37.000f, 39.500f)}
    generalPath?.apply {lineTo(43.000f, 39.500f)}
    generalPath?.apply {lineTo(28.000f, 2.500f)}
    generalPath?.apply {lineTo(20.000f, 2.500f)}
    generalPath?.apply {close()}
    generalPath?.apply {moveTo(24.000f, 7.500f)}
    generalPath?.apply {lineTo(31.71875f, 26.500f)}
    generalPath?.apply {lineTo(16.28125f, 26.500f)}
    generalPath?.apply {lineTo(24.000f, 7.500f)}
    generalPath?.apply {close()}
    shape = Outline.Generic(generalPath!!)
    brush = Brush.linearGradient(
      0.000000f to Color(73, 127, 198, 255),
      1.000000f to Color(144, 179, 217, 255),
      start = Offset(29.033241f, 35.445210f),
      end = Offset(14.333790f, 8.459655f),
      tileMode = TileMode.Clamp)
    // Fill pass first, then the same outline is rebuilt and stroked, so the 1-unit edge sits on
    // top of the gradient fill.
    drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
    brush = Brush.linearGradient(
      0.000000f to Color(42, 83, 135, 255),
      1.000000f to Color(52, 101, 164, 255),
      start = Offset(22.125000f, 36.962810f),
      end = Offset(22.125000f, 8.250000f),
      tileMode = TileMode.Clamp)
    stroke = Stroke(width = 1.000000f,
      miter = 4.0f,
      cap = StrokeCap.Butt,
      join = StrokeJoin.Miter,
      pathEffect = null)
    // The path is rebuilt point for point because it is reset rather than copied; the stroke
    // outline matches the fill outline exactly.
    generalPath = if (generalPath == null) Path() else generalPath?.apply{reset()}
    generalPath?.apply {moveTo(20.000000f, 2.500f)}
    generalPath?.apply {lineTo(5.000f, 39.500f)}
    generalPath?.apply {lineTo(11.000f, 39.500f)}
    generalPath?.apply {lineTo(14.250f, 31.500f)}
    generalPath?.apply {lineTo(33.750f, 31.500f)}
    generalPath?.apply {lineTo(37.000f, 39.500f)}
    generalPath?.apply {lineTo(43.000f, 39.500f)}
    generalPath?.apply {lineTo(28.000f, 2.500f)}
    generalPath?.apply {lineTo(20.000f, 2.500f)}
    generalPath?.apply {close()}
    generalPath?.apply {moveTo(24.000f, 7.500f)}
    generalPath?.apply {lineTo(31.71875f, 26.500f)}
    generalPath?.apply {lineTo(16.28125f, 26.500f)}
    generalPath?.apply {lineTo(24.000f, 7.500f)}
    generalPath?.apply {close()}
    shape = Outline.Generic(generalPath!!)
    drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
    // Closes only the inner of the two groups opened above; the outer one stays open.
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
    /* group */
    alphaStack.add(0, alpha)
    // Highlight outline drawn at 60% of the enclosing alpha, so with the enclosing groups at 1.0
    // it ends up at 0.6.
    alpha *= 0.6f // Group alpha

    blendModeStack.add(0, BlendMode.SrcOver) // SrcOver corresponds to default
    blendMode = BlendMode.SrcOver
    /* shape */
    brush = Brush.linearGradient(
      0.000000f to Color(255, 255, 255, 255),
      1.000000f to Color(179, 179, 179, 0),
      start = Offset(19.891792f, 15.114628f),
      end = Offset(21.506844f, 84.696810f),
      tileMode = TileMode.Clamp)
    stroke = Stroke(width = 1.000000f,
      miter = 4.0f,
      cap = StrokeCap.Butt,
      join = StrokeJoin.Miter,
      pathEffect = null)
    generalPath = if (generalPath == null) Path() else generalPath?.apply{reset()}
    generalPath?.apply {moveTo(10.500f, 38.5f)}
    generalPath?.apply {lineTo(6.646263f, 38.5f)}
    generalPath?.apply {lineTo(20.682829f, 3.5f)}
    generalPath?.apply {lineTo(27.353737f, 3.5f)}
    generalPath?.apply {lineTo(41.682830f, 38.5f)}
    generalPath?.apply {lineTo(37.865658f, 38.5f)}
    generalPath?.apply {lineTo(34.403564f, 30.469063f)}
    generalPath?.apply {lineTo(13.523417f, 30.368273f)}
    // Both control points equal the segment ends, so this curve draws as a straight line back to
    // (10.5, 38.5).
    generalPath?.apply {cubicTo(13.523417f, 30.368273f, 10.500000f, 38.5f, 10.500000f, 38.5f)}
    generalPath?.apply {close()}
    shape = Outline.Generic(generalPath!!)
    drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
    /* group */
    alphaStack.add(0, alpha)
    // Inner highlight triangle at about 0.478 alpha, fading from opaque white at y≈21.1 to
    // transparent at y≈5.4.
    alpha *= 0.47802198f // Group alpha

    blendModeStack.add(0, BlendMode.SrcOver) // SrcOver corresponds to default
    blendMode = BlendMode.SrcOver
    /* shape */
    brush = Brush.linearGradient(
      0.000000f to Color(255, 255, 255, 255),
      1.000000f to Color(255, 255, 255, 0),
      start = Offset(23.911612f, 21.136040f),
      end = Offset(23.911612f, 5.402913f),
      tileMode = TileMode.Clamp)
    stroke = Stroke(width = 1.000000f,
      miter = 4.0f,
      cap = StrokeCap.Butt,
      join = StrokeJoin.Miter,
      pathEffect = null)
    generalPath = if (generalPath == null) Path() else generalPath?.apply{reset()}
    generalPath?.apply {moveTo(14.439340f, 27.5f)}
    generalPath?.apply {lineTo(33.383884f, 27.5f)}
    generalPath?.apply {lineTo(24.041632f, 4.81103f)}
    generalPath?.apply {lineTo(14.439340f, 27.5f)}
    generalPath?.apply {close()}
    shape = Outline.Generic(generalPath!!)
    drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
    /* group */
    alphaStack.add(0, alpha)
    alpha *= 1.0f // Group alpha

    blendModeStack.add(0, BlendMode.SrcOver) // SrcOver corresponds to default
    blendMode = BlendMode.SrcOver
    /* shape */
    shape = Outline.Rectangle(Rect(4.5f, 41.5f, 43.5f, 44.5f))
    brush = Brush.linearGradient(
      0.000000f to Color(73, 127, 198, 255),
      1.000000f to Color(144, 179, 217, 255),
      start = Offset(27.675018f, 43.398964f),
      end = Offset(16.074400f, 25.920008f),
      tileMode = TileMode.Clamp)
    drawScope.drawOutline(shape!!, brush!!, alpha, Fill, null, blendMode)
    brush = Brush.linearGradient(
      0.000000f to Color(42, 83, 135, 255),
      1.000000f to Color(52, 101, 164, 255),
      start = Offset(5.0271654f, 48.761900f),
      end = Offset(5.0271654f, 41.416153f),
      tileMode = TileMode.Clamp)
    stroke = Stroke(width = 1.000000f,
      miter = 4.0f,
      cap = StrokeCap.Round,
      join = StrokeJoin.Round,
      pathEffect = null)
    // Same rectangle outlined with round caps and joins, so its corners are rounded by half the
    // 1-unit width.
    shape = Outline.Rectangle(Rect(4.5f, 41.5f, 43.5f, 44.5f))
    drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
    /* group */
    alphaStack.add(0, alpha)
    alpha *= 0.8f // Group alpha

    blendModeStack.add(0, BlendMode.SrcOver) // SrcOver corresponds to default
    blendMode = BlendMode.SrcOver
    /* shape */
    brush = Brush.linearGradient(
      0.000000f to Color(255, 255, 255, 255),
      1.000000f to Color(255, 255, 255, 0),
      start = Offset(39.421204f, 42.459263f),
      end = Offset(-24.130018f, 42.500000f),
      tileMode = TileMode.Clamp)
    // Square caps extend each end by half the width, so the line from x 5.5 to 42.5 reaches from
    // 5.0 to 43.0.
    stroke = Stroke(width = 1.000000f,
      miter = 4.0f,
      cap = StrokeCap.Square,
      join = StrokeJoin.Miter,
      pathEffect = null)
    generalPath = if (generalPath == null) Path() else generalPath?.apply{reset()}
    generalPath?.apply {moveTo(5.500f, 42.5f)}
    generalPath?.apply {lineTo(42.500f, 42.5f)}
    shape = Outline.Generic(generalPath!!)
    drawScope.drawOutline(shape!!, brush!!, alpha, stroke!!, null, blendMode)
    // These three pop pairs close the last group, the group opened before the second shape, and
    // the outermost group, leaving both stacks at their single initial entry.
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
  }

  /**
   * Runs the full paint, then clears the scratch fields so the next draw starts from null and
   * alpha 1.0; blendMode is already restored by the final pops.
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
   * Unspecified size means the painter takes whatever size its layout gives it.
   */
  override val intrinsicSize: Size get() = Size.Unspecified

  /**
   * Clips to the draw bounds, then maps the view box onto them with one uniform scale so the image
   * keeps its aspect ratio.
   */
  override fun DrawScope.onDraw() {
    withTransform({clipRect(0.0f, 0.0f, size.width, size.height, ClipOp.Intersect) }) {
      // About 46.75 by 45.0: the view box extent measured from 0, since the offsets are added
      // rather than subtracted.
      val fullOrigWidth = origX + origWidth
      val fullOrigHeight = origY + origHeight

      val coef1 = size.width / fullOrigWidth
      val coef2 = size.height / fullOrigHeight
      // The smaller ratio wins so the whole image fits; for a 100×100 area, coef1 ≈ 2.139 and
      // coef2 ≈ 2.222, so coef ≈ 2.139.
      val coef = min(coef1, coef2).toFloat()

      var translateX = -origX
      var translateY = -origY
      // When the ratios differ, the image is shifted along the axis with spare room by half the
      // difference between full width and height.
      if (coef1 != coef2) {
        if (coef1 < coef2) {
          // In the 100×100 example, (46.75 − 45.0) / 2 ≈ 0.875, so translateY goes from -2.0 to
          // about -1.125.
          val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
          translateY += extraDy
        } else {
          val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
          translateX += extraDx
        }
      }

      // toDp divides by the screen density and value reads the number back out, so the shift
      // applied is the computed offset divided by density.
      val translateXDp = translateX.toFloat().toDp()
      val translateYDp = translateY.toFloat().toDp()

      withTransform({
        // Scale is applied first, so the translate and clip that follow are in view-box units, not
        // pixels.
        scale(coef, coef, Offset.Zero)
        translate(translateXDp.value, translateYDp.value)
        // Cuts the drawing to the full view-box extent in case any shape or stroke reaches past
        // it.
        clipRect(0f, 0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat(), ClipOp.Intersect)
      }) {
        this@format_text_underline.innerPaint(this)
      }
    }
  }
}
