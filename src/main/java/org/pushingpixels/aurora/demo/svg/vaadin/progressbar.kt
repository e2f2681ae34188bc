/*
 * Draws a small dark gray progress-bar icon as a Compose Painter: a one-unit rectangular frame
 * with a shorter solid bar inside it. onDraw clips to the canvas, fits the art's bounding box into
 * the available size with one uniform scale plus a centering offset, then calls innerPaint.
 * innerPaint runs _paint0 and then clears the cached drawing objects. _paint0 builds each shape
 * into the shared generalPath and fills it, saving and restoring alpha and blend mode on two
 * stacks around every group.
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
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter

public class progressbar : Painter() {

  /**
   * Scratch drawing state reused from shape to shape within one paint pass; innerPaint clears it
   * afterwards.
   */
  private var shape: Outline? = null

  private var generalPath: Path? = null

  private var brush: Brush? = null

  private var stroke: Stroke? = null

  private var clip: Shape? = null

  private var alpha: Float = 1f

  private var blendMode: BlendMode = DrawScope.DefaultBlendMode

  /**
   * Saved alpha values, newest at index 0. Each push in _paint0 is matched by a pop, so the list
   * returns to its single initial entry after every pass.
   */
  private var alphaStack: MutableList<Float> = mutableListOf(1f)

  private var blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

  override fun DrawScope.onDraw() {
    clipRect(0f, 0f, size.width, size.height,)
    {
      // The scale uses the full extents from 0, here 16 by 11 units. For a 32x32 area, coef1 is 2,
      // coef2 is about 2.91, and coef is 2.
      val fullOrigWidth = origX + origWidth
      val fullOrigHeight = origY + origHeight
      val coef1 = size.width / fullOrigWidth
      val coef2 = size.height / fullOrigHeight
      val coef = minOf(coef1, coef2).toFloat()

      var translateX = -origX
      var translateY = -origY
      // When the aspect ratios differ, the art is shifted along the axis with spare room by half
      // the difference of the extents. With 16 wide and 11 high, coef1 < coef2, so translateY
      // becomes -5 + 2.5 = -2.5.
      if (coef1 != coef2) {
        if (coef1 < coef2) {
          val extraDy = ((fullOrigWidth - fullOrigHeight) / 2f).toFloat()
          translateY += extraDy
        } else {
          val extraDx = ((fullOrigHeight - fullOrigWidth) / 2f).toFloat()
          translateX += extraDx
        }
      }
      // The offsets pass through toDp, so they are divided by the screen density before being
      // applied inside the scaled space.
      val translateXDp = translateX.toFloat().toDp().value
      val translateYDp = translateY.toFloat().toDp().value

      withTransform(
        {
          scale(coef, coef, Offset.Zero)
          translate(translateXDp, translateYDp)
          // Applied after the scale, so nothing beyond the art's full extents is drawn.
          clipRect(0f, 0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat(),
              ClipOp.Intersect)
        }) {
        innerPaint(this)
      }
    }
  }

  private fun _paint0(drawScope: DrawScope) : Unit = with(drawScope) {
    outline@ run {
      alphaStack.add(0, alpha)
      alpha *= 1f
      blendModeStack.add(0, BlendMode.SrcOver)
      blendMode = BlendMode.SrcOver
      run {
        alphaStack.add(0, alpha)
        alpha *= 1f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        path@ run {
          if (generalPath == null) {
            generalPath = Path()
          } else {
            generalPath?.reset()
          }
          generalPath?.apply {
            // Outer rectangle 0..16 by 5..11. The second subpath traces the inner 1..15 by 6..10
            // rectangle in the opposite direction, so the default nonzero fill leaves it as a
            // hole, giving a one-unit frame.
            moveTo(0f, 5f)
            lineTo(0f, 11f)
            lineTo(16f, 11f)
            lineTo(16f, 5f)
            lineTo(0f, 5f)
            close()
            moveTo(15f, 10f)
            lineTo(1f, 10f)
            lineTo(1f, 6f)
            lineTo(15f, 6f)
            lineTo(15f, 10f)
            close()
          }
        }
        shape = Outline.Generic(generalPath!!)
        brush = SolidColor(Color(68, 68, 68, 255))
        drawOutline(shape!!, brush!!, alpha = alpha, Fill, blendMode = blendMode)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
      }
      run {
        alphaStack.add(0, alpha)
        alpha *= 1f
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        path@ run {
          if (generalPath == null) {
            generalPath = Path()
          } else {
            generalPath?.reset()
          }
          generalPath?.apply {
            // The bar spans x 2 to 9 inside the frame, covering 7 of the 12 units between the
            // frame's one-unit padding on each side.
            moveTo(2f, 7f)
            lineTo(9f, 7f)
            lineTo(9f, 9f)
            lineTo(2f, 9f)
            lineTo(2f, 7f)
            close()
          }
        }
        shape = Outline.Generic(generalPath!!)
        brush = SolidColor(Color(68, 68, 68, 255))
        drawOutline(shape!!, brush!!, alpha = alpha, Fill, blendMode = blendMode)
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
      }
      // Pops the outer group's saved values, restoring the state from before _paint0 began.
      alpha = alphaStack.removeAt(0)
      blendMode = blendModeStack.removeAt(0)
    }
  }

  /**
   * Clearing after drawing means the next pass starts from a fresh Path and full alpha.
   */
  private fun innerPaint(drawScope: DrawScope) {
    _paint0(drawScope)
    shape = null
    generalPath = null
    brush = null
    stroke = null
    clip = null
    alpha = 1f
  }

  /**
   * With no intrinsic size, the painter takes whatever bounds the layout gives it.
   */
  override val intrinsicSize: Size
    get() = Size.Unspecified

  companion object {
    /**
     * The art's bounding box in its own units. Nothing is drawn above y=5, which is why onDraw
     * translates by -origY.
     */
    public val origX: Double
      get() = 0.0

    public val origY: Double
      get() = 5.0

    public val origWidth: Double
      get() = 16.0

    public val origHeight: Double
      get() = 6.0

  }
}
