/*
 * Runs the real program on its own thread and checks the AWT window it opens: its title, its lack
 * of decorations, its size and its centring on the usable screen area. It then samples colours on
 * screen with Robot and clicks the Close box. Finally it checks that the program ends and that the
 * window is no longer displayable. Robot and screen sampling need a real display.
 */
package org.pushingpixels.aurora.demo.button

import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.awt.GraphicsEnvironment
import java.awt.Robot
import java.awt.Window
import java.awt.event.InputEvent
import kotlin.concurrent.thread
import kotlin.math.abs
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.pushingpixels.aurora.theming.marinerSkin

class ButtonToggleMenuWindowTest {
  /**
   * Polls the condition every 100 ms and fails the test once 20 seconds have passed.
   */
  private fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
      assertTrue(System.currentTimeMillis() < end, "timed out waiting for $what")
      Thread.sleep(100)
    }
  }

  /**
   * Colours match when the red, green and blue differences add up to less than 12, so being off by
   * 3 in each channel (9 in total) passes; alpha is ignored.
   */
  private fun Robot.shows(x: Int, y: Int, color: Color): Boolean {
    val expected = java.awt.Color(color.toArgb())
    val seen = getPixelColor(x, y)
    return abs(seen.red - expected.red) + abs(seen.green - expected.green) + abs(seen.blue - expected.blue) < 12
  }

  @Test
  fun programOpensCentredSkinnedWindowThatItsCloseButtonEnds() {
    val program = thread { main() }
    var window: Window? = null
    waitFor("the window") {
      // singleOrNull gives null for both zero and several showing windows, so the loop keeps
      // waiting until exactly one is shown.
      window = Window.getWindows().singleOrNull { it.isShowing }
      window != null
    }
    val frame = window as ComposeWindow
    assertEquals("Aurora Demo", frame.title)
    assertTrue(frame.isUndecorated)
    assertEquals(400, frame.width)
    assertEquals(212, frame.height)
    val screen = GraphicsEnvironment.getLocalGraphicsEnvironment().maximumWindowBounds
    // A centred window sits at screen.x + (screen.width − 400) / 2; on a 1920-wide area starting
    // at x 0 that is 760. One pixel of slack allows for rounding.
    assertTrue(abs(frame.x - (screen.x + (screen.width - 400) / 2)) <= 1, "x ${frame.x} in $screen")
    assertTrue(abs(frame.y - (screen.y + (screen.height - 212) / 2)) <= 1, "y ${frame.y} in $screen")

    val robot = Robot()
    val skin = marinerSkin()
    // The window can show before its first frame is painted, so this waits for the title row,
    // sampled 2 px from the top, and the content area, sampled 200 px down.
    waitFor("the title pane and the content") {
      robot.shows(frame.x + 200, frame.y + 2, skin.titlePaneBackground) &&
          robot.shows(frame.x + 390, frame.y + 200, skin.contentBackground)
    }

    // 385 of the 400 pixel width lands in the Close box at the right end of the title row, and 16
    // is the middle of its height.
    robot.mouseMove(frame.x + 385, frame.y + 16)
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK)
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK)
    // main returns only after the application exits, so a live thread after 20 seconds means
    // closing did not end the program.
    program.join(20_000)
    assertFalse(program.isAlive, "the application did not end")
    assertFalse(frame.isDisplayable)
  }
}
