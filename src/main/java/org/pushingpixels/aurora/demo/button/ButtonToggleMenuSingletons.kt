/*
 * Defines the composable that opens the toggle menu demo as a floating 400 by 212 dp window
 * centered on screen, using the mariner skin. The lambda runs with an Aurora application scope as
 * its receiver. It looks up a resource bundle for that scope's locale and hands it to
 * ButtonToggleMenuContent. Closing the window exits the whole application.
 */
package org.pushingpixels.aurora.demo.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.rememberWindowState
import java.util.ResourceBundle
import org.pushingpixels.aurora.demo.svg.radiance_menu
import org.pushingpixels.aurora.theming.IconFilterStrategy
import org.pushingpixels.aurora.theming.marinerSkin
import org.pushingpixels.aurora.window.AuroraApplicationScope
import org.pushingpixels.aurora.window.AuroraWindow
import org.pushingpixels.aurora.window.AuroraWindowTitlePaneConfigurations

/**
 * Holds the "singleton" composable lambdas for the button toggle menu demo window.
 */
internal object ButtonToggleMenuSingletons {
  /**
   * The receiver is copied into a local so the nested lambdas below refer to the application scope
   * by name rather than through a receiver.
   */
  internal val toggleMenuWindow: @Composable (AuroraApplicationScope.() -> Unit) = {
    val auroraApplicationScope = this
    val windowState =
        rememberWindowState(
            placement = WindowPlacement.Floating,
            isMinimized = false,
            size = DpSize(width = 400.dp, height = 212.dp),
            position = WindowPosition(Alignment.Center),
        )

    // Obtain the resource bundle based on the currently selected locale
    val resourceBundle =
        derivedStateOf {
          // The bundle is looked up by base name and the scope's applicationLocale. Because the
          // lookup happens inside derivedStateOf, it is redone when that locale, read as state,
          // changes.
          ResourceBundle.getBundle(
              "org.pushingpixels.aurora.demo.Resources", auroraApplicationScope.applicationLocale
          )
        }

    AuroraWindow(
        auroraApplicationScope = auroraApplicationScope,
        skin = marinerSkin(),
        windowState = windowState,
        title = "Aurora Demo",
        iconPainter = radiance_menu(),
        iconFilterStrategy = IconFilterStrategy.ThemedFollowText,
        titlePaneConfigurations = AuroraWindowTitlePaneConfigurations.AuroraPlain(),
        onCloseRequest = remember(auroraApplicationScope) { auroraApplicationScope::exitApplication },
    ) {
      // The derived state object itself is passed, not its value, so the content reads the current
      // bundle each time it composes.
      ButtonToggleMenuContent(auroraApplicationScope, resourceBundle)
    }
  }
}
