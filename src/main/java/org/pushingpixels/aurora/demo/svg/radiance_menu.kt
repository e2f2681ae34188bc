package org.pushingpixels.aurora.demo.svg

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Placeholder art for the window icon: one solid rounded square filling the drawing area. The
 * title pane tints it with its text colour.
 */
public class `radiance_menu` : Painter() {
  /**
   * With no intrinsic size, the painter scales to whatever area it is given.
   */
  override val intrinsicSize: Size
    get() = Size.Unspecified

  /**
   * The corner radius is a fifth of the shorter side, so a 16 by 16 area gives 3.2. The black is
   * replaced wherever a tint filter is applied.
   */
  override fun DrawScope.onDraw() {
    drawRoundRect(color = Color.Black, cornerRadius = CornerRadius(size.minDimension / 5f))
  }
}
