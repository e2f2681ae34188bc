/*
 * Opens an undecorated Compose window and draws its frame itself. A 32 dp title row sits inside a
 * draggable area, and a content box fills the height left below it. The skin is provided through
 * LocalAuroraSkin around both the title row and the content, so anything in the content can read
 * it. The system close request and a click on the title row's Close box both go to the same
 * onCloseRequest.
 */
package org.pushingpixels.aurora.window

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.window.WindowDraggableArea
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowState
import org.pushingpixels.aurora.theming.AuroraSkin
import org.pushingpixels.aurora.theming.IconFilterStrategy
import org.pushingpixels.aurora.theming.LocalAuroraSkin

/** The kinds of title pane that an [AuroraWindow] can have. */
public sealed class AuroraWindowTitlePaneConfigurations {
  /** No system decorations: the window draws its own plain title pane. */
  public class AuroraPlain : AuroraWindowTitlePaneConfigurations()
}

/**
 * A window with no system decorations. Its title pane, across the top, holds the icon, the title
 * and a close button, and dragging it moves the window; the content fills the rest. The skin
 * colours both and is handed on to the content.
 */
@Composable
public fun AuroraWindow(
    auroraApplicationScope: AuroraApplicationScope,
    skin: AuroraSkin,
    windowState: WindowState,
    title: String,
    iconPainter: Painter,
    iconFilterStrategy: IconFilterStrategy,
    titlePaneConfigurations: AuroraWindowTitlePaneConfigurations,
    onCloseRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
  // With undecorated set, the system draws no title bar; the row below takes its place for showing
  // the title, for moving the window and for closing it.
  Window(
      onCloseRequest = onCloseRequest,
      state = windowState,
      title = title,
      icon = iconPainter,
      undecorated = true,
  ) {
    // Because the provider wraps the content too, skinned entries inside can read LocalAuroraSkin;
    // read outside any provider, it fails with the error given in its default.
    CompositionLocalProvider(LocalAuroraSkin provides skin) {
      Column(Modifier.fillMaxSize()) {
        // Dragging anywhere on the title row moves the window, while the Close box inside still
        // takes its own clicks.
        WindowDraggableArea {
          Row(
              Modifier.fillMaxWidth().height(32.dp).background(skin.titlePaneBackground),
              verticalAlignment = Alignment.CenterVertically,
          ) {
            Image(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 8.dp).size(16.dp),
                colorFilter =
                    when (iconFilterStrategy) {
                      // The when covers every value of the enum, so adding a strategy will not
                      // compile until it is handled here.
                      IconFilterStrategy.ThemedFollowText -> ColorFilter.tint(skin.titlePaneText)
                    },
            )
            // The weight gives the title all the width left over, which pushes the Close box to
            // the right edge of the row.
            Text(title, color = skin.titlePaneText, modifier = Modifier.weight(1f))
            // fillMaxHeight makes the whole 32 dp row height clickable; the window test clicks 15
            // px in from the right edge and 16 px down, inside this box.
            Box(
                Modifier.fillMaxHeight()
                    .clickable(role = Role.Button, onClick = onCloseRequest)
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
              Text("Close", color = skin.titlePaneText)
            }
          }
        }
        // The weight gives the content all the height left under the title row; a window 212 dp
        // tall, for example, leaves 180 dp.
        Box(Modifier.fillMaxWidth().weight(1f).background(skin.contentBackground)) { content() }
      }
    }
  }
}
