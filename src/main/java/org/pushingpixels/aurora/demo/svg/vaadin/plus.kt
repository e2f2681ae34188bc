/*
 * Draws a fixed plus-sign icon as a Compose Painter that scales to whatever size it is drawn at.
 * onDraw clips to the draw area, scales the source coordinates uniformly to fit, and calls
 * innerPaint. innerPaint runs _paint0 to fill one closed path, then clears the cached shape, path
 * and brush. _paint0 pushes alpha and blend mode onto stacks before drawing and pops them
 * afterwards, so every push needs a matching pop.
 */
package org.pushingpixels.aurora.demo.svg.vaadin

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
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

class `plus`: Painter() {
    private var shape: Outline? = null
    private var generalPath: Path? = null

    private fun _paint0(drawScope: DrawScope) {
      // Two nested groups each push alpha and blend mode here, and the two pairs of pops at the
      // end undo them in reverse order; unequal pushes and pops would leave stale values on the
      // stacks.
      alphaStack.add(0, alpha)
      alpha = alpha * 1.0f
      blendModeStack.add(0, BlendMode.SrcOver)
      blendMode = BlendMode.SrcOver
      alphaStack.add(0, alpha)
      alpha = alpha * 1.0f
      blendModeStack.add(0, BlendMode.SrcOver)
      blendMode = BlendMode.SrcOver
      if (generalPath == null) {
        generalPath = Path()
      } else {
        generalPath!!.reset()
      }
      // Twelve corners trace a plus whose arms are 2 units thick (7 to 9) and reach from 2 to 14
      // on each axis, matching the bounds in the companion object.
      generalPath?.apply {moveTo(14.0f, 7.0f); lineTo(9.0f, 7.0f); lineTo(9.0f, 2.0f); lineTo(7.0f, 2.0f); lineTo(7.0f, 7.0f); lineTo(2.0f, 7.0f); lineTo(2.0f, 9.0f); lineTo(7.0f, 9.0f); lineTo(7.0f, 14.0f); lineTo(9.0f, 14.0f); lineTo(9.0f, 9.0f); lineTo(14.0f, 9.0f); lineTo(14.0f, 7.0f); close(); }
      shape = Outline.Generic(generalPath!!)
      brush = SolidColor(Color(68, 68, 68, 255))
      drawScope.drawOutline(outline = shape!!, style = Fill, brush = brush!!, alpha = alpha, blendMode = blendMode)
      alpha = alphaStack.removeAt(0)
      blendMode = blendModeStack.removeAt(0)
      alpha = alphaStack.removeAt(0)
      blendMode = blendModeStack.removeAt(0)
    }

    private fun innerPaint(drawScope: DrawScope) {
      _paint0(drawScope)
      // Clearing these after each paint means the next draw rebuilds the path and brush from
      // scratch.
      shape = null
      generalPath = null
      brush = null
      stroke = null
      clip = null
      alpha = 1.0f
    }

    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null
    private var alpha: Float = 1.0f
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    private val alphaStack: MutableList<Float> = mutableListOf(1.0f)
    private val blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

    /**
     * An unspecified intrinsic size lets the painter take the size of the layout holding it.
     */
    override val intrinsicSize: Size
      get() = Size.Unspecified

    override fun DrawScope.onDraw() {
      val fullWidth = size.width
      val fullHeight = size.height
      withTransform({ clipRect(0f, 0f, fullWidth, fullHeight) }) {
        
        val fullOrigWidth = origX + origWidth
        val fullOrigHeight = origY + origHeight
        
        // The source box runs from 0 to 14 because origX is added to the width. For example, a
        // 48x24 area gives coef1≈3.43 and coef2≈1.71, so coef is 1.71; the box is square, so
        // extraDx is 0.
        val coef1 = size.width / fullOrigWidth
        val coef2 = size.height / fullOrigHeight
        val coef = min(coef1, coef2).toFloat()
        var translateX = -origX
        var translateY = -origY
        
        // Center the icon along the axis that has spare room
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0).toFloat()
                translateY += extraDy
            } else {
                val extraDx = ((fullOrigHeight - fullOrigWidth) / 2).toFloat()
                translateX += extraDx
            }
        }
        
        // toDp divides the pixel offset by the screen density before it is used as a translation.
        val translateXDp = translateX.toFloat().toDp().value
        val translateYDp = translateY.toFloat().toDp().value
        
        withTransform({
            scale(coef, coef, Offset.Zero)
            translate(translateXDp, translateYDp)
            // This clip is in source units because it follows the scale.
            clipRect(0f, 0f, fullOrigWidth.toFloat(), fullOrigHeight.toFloat())
        }) {
          innerPaint(this)
        }
      }
    }

    companion object {
      val origX = 2.0
      val origY = 2.0
      val origWidth = 12.0
      val origHeight = 12.0
    }
}
