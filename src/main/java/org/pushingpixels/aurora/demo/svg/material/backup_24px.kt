/*
 * Draws a filled black cloud with an upward arrow as a Compose Painter that fits any drawing area.
 * onDraw clips to the area, scales the path's viewport by the smaller of the width and height
 * ratios, shifts it, clips to that viewport and then calls innerPaint. innerPaint runs _paint0,
 * which builds and fills the path, and then clears the cached drawing objects. The alpha and blend
 * mode fields are saved and restored through two stacks around the fill.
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
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

/**
 * Painter for the "backup" icon, scaled to fit the drawing area while keeping its aspect ratio.
 */
public class `backup_24px` : Painter() {
  private var shape: Outline? = null

  private var generalPath: Path? = null

  private var brush: Brush? = null

  private var stroke: Stroke? = null

  private var clip: Shape? = null

  private var alpha = 1.0f

  private var blendMode: BlendMode = DrawScope.DefaultBlendMode

  /**
   * Saved alpha values with the most recent at index 0. The stack starts as [1.0f], and each
   * _paint0 call pushes three times and pops three times, so it ends with that single entry again.
   */
  private val alphaStack: MutableList<Float> = mutableListOf(1.0f)

  private val blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

  override val intrinsicSize: Size
    get() = Size.Unspecified

  /**
   * Multiplying by 1.0f leaves alpha unchanged, so the fill uses the alpha that was current on
   * entry, which is 1.0f after a full innerPaint cycle.
   */
  private fun _paint0(drawScope: DrawScope) {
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

    // innerPaint sets generalPath to null after every draw, so calls made through it always build
    // a new Path, and the reset branch runs only if the path is still cached.
    if (generalPath == null) {
      generalPath = Path()
    } else {
      generalPath!!.reset()
    }
    generalPath?.let {
      // The first subpath is the cloud outline, spanning x 0..24 and y 4..20.
      it.moveTo(19.35f, 10.04f)
      it.cubicTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
      it.cubicTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
      it.cubicTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
      it.cubicTo(0.0f, 17.31f, 2.69f, 20.0f, 6.0f, 20.0f)
      it.lineTo(19.0f, 20.0f)
      it.cubicTo(21.76f, 20.0f, 24.0f, 17.76f, 24.0f, 15.0f)
      it.cubicTo(24.0f, 12.36f, 21.95f, 10.219999f, 19.35f, 10.04f)
      it.close()
      // The second subpath is an arrow with its tip at (12,8), its head base at y=13 and its stem
      // at x 10..14 down to y=17.
      it.moveTo(14.0f, 13.0f)
      it.lineTo(14.0f, 17.0f)
      it.lineTo(10.0f, 17.0f)
      it.lineTo(10.0f, 13.0f)
      it.lineTo(7.0f, 13.0f)
      it.lineTo(12.0f, 8.0f)
      it.lineTo(17.0f, 13.0f)
      it.lineTo(14.0f, 13.0f)
      it.close()
    }
    shape = Outline.Generic(generalPath!!)
    brush = SolidColor(Color(0, 0, 0, 255))
    drawScope.drawOutline(
      outline = shape!!,
      brush = brush!!,
      alpha = alpha,
      style = Fill,
      colorFilter = null,
      blendMode = blendMode
    )
    // These two pops match the two pushes still open, so alpha and blendMode return to their
    // values from before the call.
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
    alpha = alphaStack.removeAt(0)
    blendMode = blendModeStack.removeAt(0)
  }

  /**
   * blendMode is not reset here because the pops in _paint0 already restore it.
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

  override fun DrawScope.onDraw() {
    withTransform({
      clipRect(
        left = 0f,
        top = 0f,
        right = size.width,
        bottom = size.height,
        clipOp = ClipOp.Intersect
      )
    }) {
      // The viewport runs to (24, 20). For a 48x48 area, coef1 is 2 and coef2 is 2.4, so coef is 2
      // and the width limits the scale.
      val fullOrigWidth = origX + origWidth
      val fullOrigHeight = origY + origHeight
      val coef1 = size.width / fullOrigWidth
      val coef2 = size.height / fullOrigHeight
      val coef = min(coef1, coef2).toFloat()
      var translateX = -origX
      var translateY = -origY
      if (coef1 != coef2) {
        if (coef1 < coef2) {
          // In that case extraDy is (24-20)/2 = 2, so translateY goes from -4 to -2 and the path's
          // y range 4..20 maps to 2..18 before scaling.
          val extraDy = ((fullOrigWidth - fullOrigHeight) / 2F).toFloat()
          translateY += extraDy
        } else {
          val extraDx = ((fullOrigHeight - fullOrigWidth) / 2F).toFloat()
          translateX += extraDx
        }
      }
      val translateXDp = translateX.toFloat().toDp()
      val translateYDp = translateY.toFloat().toDp()
      withTransform({
        scale(scaleX = coef, scaleY = coef, pivot = Offset.Zero)
        translate(left = translateXDp.value, top = translateYDp.value)
        clipRect(
          left = 0f,
          top = 0f,
          right = fullOrigWidth.toFloat(),
          bottom = fullOrigHeight.toFloat(),
          clipOp = ClipOp.Intersect
        )
      }) { innerPaint(this) }
    }
  }

  companion object {
    /**
     * These bounds match the path's extents, so the inner clip keeps the whole icon.
     */
    val origX: Double = 0.0

    val origY: Double = 4.0

    val origWidth: Double = 24.0

    val origHeight: Double = 16.0
  }
}
