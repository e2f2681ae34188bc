package org.pushingpixels.aurora.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.application
import java.util.Locale

/** The scope of an Aurora application: it can be exited, and it has the locale of its texts. */
public interface AuroraApplicationScope : ApplicationScope {
  /** A Compose state, so that what reads it is recomposed when it changes. */
  public val applicationLocale: Locale
}

/**
 * Exiting and everything else from ApplicationScope go to the Compose scope it wraps.
 */
private class AuroraApplicationScopeImpl(applicationScope: ApplicationScope) :
    AuroraApplicationScope, ApplicationScope by applicationScope {
  /**
   * Starts from the JVM's default locale.
   */
  override val applicationLocale: Locale by mutableStateOf(Locale.getDefault())
}

/**
 * Runs a Compose application whose content gets an [AuroraApplicationScope]. Returns once the
 * application is exited.
 */
public fun auroraApplication(content: @Composable AuroraApplicationScope.() -> Unit) {
  // With exitProcessOnExit false, application returns instead of ending the JVM, so the tests can
  // run and join the program.
  application(exitProcessOnExit = false) {
    // Keyed on the Compose scope, so recomposition keeps the same wrapper instead of building a
    // new one.
    val auroraApplicationScope = remember(this) { AuroraApplicationScopeImpl(this) }
    auroraApplicationScope.content()
  }
}
