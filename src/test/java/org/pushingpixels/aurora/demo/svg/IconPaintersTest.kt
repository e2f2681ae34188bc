/*
 * Draws each of 26 icon painters into an offscreen bitmap with a transparent margin on all sides.
 * Each painter must draw the same pixels twice running, must mark nothing outside its given area
 * and must mark at least one pixel. The checks run at one square and one wide size. A second test
 * samples fixed pixels of fi at 64 pixels. Both tests use the one draw helper, which returns the
 * pixels in rows.
 */
package org.pushingpixels.aurora.demo.svg

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.pushingpixels.aurora.demo.svg.filetypes.ext_gpg
import org.pushingpixels.aurora.demo.svg.filetypes.ext_jpg
import org.pushingpixels.aurora.demo.svg.filetypes.ext_log
import org.pushingpixels.aurora.demo.svg.filetypes.ext_plist
import org.pushingpixels.aurora.demo.svg.filetypes.ext_rtf
import org.pushingpixels.aurora.demo.svg.flags.fi
import org.pushingpixels.aurora.demo.svg.flags.tr
import org.pushingpixels.aurora.demo.svg.material.backup_24px
import org.pushingpixels.aurora.demo.svg.material.devices_other_24px
import org.pushingpixels.aurora.demo.svg.material.format_bold_black_24dp
import org.pushingpixels.aurora.demo.svg.material.info_24px
import org.pushingpixels.aurora.demo.svg.material.lock_open_24px
import org.pushingpixels.aurora.demo.svg.material.star_half_black_48dp
import org.pushingpixels.aurora.demo.svg.material.volume_up_24px
import org.pushingpixels.aurora.demo.svg.random.sample
import org.pushingpixels.aurora.demo.svg.tango.format_text_strikethrough
import org.pushingpixels.aurora.demo.svg.tango.format_text_underline
import org.pushingpixels.aurora.demo.svg.tango.mail_forward
import org.pushingpixels.aurora.demo.svg.tango.preferences_desktop_locale
import org.pushingpixels.aurora.demo.svg.tango.view_zoom_out
import org.pushingpixels.aurora.demo.svg.vaadin.bar_chart
import org.pushingpixels.aurora.demo.svg.vaadin.lines
import org.pushingpixels.aurora.demo.svg.vaadin.plus
import org.pushingpixels.aurora.demo.svg.vaadin.progressbar
import org.pushingpixels.aurora.demo.svg.vaadin.split_h
import org.pushingpixels.aurora.demo.svg.vaadin.square_shadow

class IconPaintersTest {
  private val painters: List<Painter> =
      listOf(
          ext_gpg(), ext_jpg(), ext_log(), ext_plist(), ext_rtf(), fi(), tr(), backup_24px(),
          devices_other_24px(), format_bold_black_24dp(), info_24px(), lock_open_24px(),
          star_half_black_48dp(), volume_up_24px(), sample(), format_text_strikethrough(),
          format_text_underline(), mail_forward(), preferences_desktop_locale(), view_zoom_out(),
          bar_chart(), lines(), plus(), progressbar(), split_h(), square_shadow(),
      )

  /** Draws [painter] into a [size] area inset by [margin] in a larger bitmap, and returns its pixels. */
  private fun draw(painter: Painter, size: Size, margin: Float): Array<IntArray> {
    // The bitmap adds the margin on every side, so a 64 by 64 area with a margin of 16 gives 96 by
    // 96, and any drawing that spills past the area lands where the test can see it.
    val bitmap = ImageBitmap((size.width + 2 * margin).toInt(), (size.height + 2 * margin).toInt())
    // Density 1 makes one drawing unit one pixel, so the painter's area maps onto bitmap pixels
    // one to one.
    CanvasDrawScope().draw(
        Density(1f), LayoutDirection.Ltr, Canvas(bitmap),
        Size(bitmap.width.toFloat(), bitmap.height.toFloat()),
    ) {
      // The translate moves the origin to (margin, margin), so the painter's area starts inside
      // the margin; draw(size) fits the painter to that area.
      translate(margin, margin) { with(painter) { draw(size) } }
    }
    val pixels = bitmap.toPixelMap()
    // The array is indexed by row first, so pixels[y][x]; the fi test reads its samples the same
    // way.
    return Array(bitmap.height) { y -> IntArray(bitmap.width) { x -> pixels[x, y].toArgb() } }
  }

  @Test
  fun eachPainterDrawsInsideItsBoundsTheSameEachTime() {
    // The count fails the test if an entry is dropped from or added to the list without the count
    // changing too.
    assertEquals(26, painters.size)
    for (painter in painters) {
      val name = painter::class.simpleName
      // One square and one wide area show how each painter fits an area that does not match its
      // shape.
      for (size in listOf(Size(64f, 64f), Size(96f, 40f))) {
        val margin = 16f
        val first = draw(painter, size, margin)
        val second = draw(painter, size, margin)
        assertArrayEquals(first, second, "$name draws differently the second time")

        var inside = 0
        first.forEachIndexed { y, row ->
          row.forEachIndexed { x, pixel ->
            if (pixel != 0) {
              // For the 96 by 40 area with a margin of 16, a mark must lie at x from 16 to 111 and
              // y from 16 to 55.
              val within = x >= margin && x < margin + size.width && y >= margin && y < margin + size.height
              assertTrue(within, "$name at $size marks ($x, $y), outside its bounds")
              inside++
            }
          }
        }
        // Without this, a painter that drew nothing would pass the bounds check.
        assertTrue(inside > 0, "$name at $size leaves no mark")
      }
    }
  }

  @Test
  fun fiDrawsAWhiteFieldWithAnOffCentreBlueCross() {
    // With no margin, bitmap coordinates are the painter's own coordinates.
    val pixels = draw(fi(), Size(64f, 64f), 0f)
    val white = 0xFFFFFFFF.toInt()
    val blue = 0xFF003580.toInt()
    // At 64 pixels for 512 units, the bands span y 23.3 to 40.7 and x 15.4 to 32.8.
    assertEquals(white, pixels[8][8])
    assertEquals(white, pixels[56][48])
    // Indices are [y][x]: y 32 lies in the horizontal band and x 24 in the vertical one, while x
    // 36 at y 56 is right of the vertical band and below the horizontal one, so it is white.
    assertEquals(blue, pixels[32][56])
    assertEquals(blue, pixels[56][24])
    assertEquals(white, pixels[56][36])
  }
}
