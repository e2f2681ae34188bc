/*
 * Drives ButtonToggleMenuContent in a headless Compose UI test, under a mariner skin, because the
 * entries read LocalAuroraSkin. It checks that the menu appears only after the button is clicked
 * and that each entry flips on its own. It also checks that a click outside the popup closes it
 * and that the flags survive reopening.
 */
package org.pushingpixels.aurora.demo.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.runComposeUiTest
import java.util.Locale
import java.util.ResourceBundle
import org.junit.jupiter.api.Test
import org.pushingpixels.aurora.theming.LocalAuroraSkin
import org.pushingpixels.aurora.theming.marinerSkin
import org.pushingpixels.aurora.window.AuroraApplicationScope

@OptIn(ExperimentalTestApi::class)
class ButtonToggleMenuContentTest {
  /**
   * The content takes a scope but this test never exits through it, so exitApplication does
   * nothing.
   */
  private val scope =
      object : AuroraApplicationScope {
        override val applicationLocale: Locale = Locale.ENGLISH

        override fun exitApplication() {}
      }

  @Test
  fun buttonOpensMenuWhoseEntriesToggleAndKeepTheirState() = runComposeUiTest {
    val bundle = ResourceBundle.getBundle("org.pushingpixels.aurora.demo.Resources", Locale.ENGLISH)
    val text = { key: String -> bundle.getString("ToggleMenu.$key") }
    setContent {
      CompositionLocalProvider(LocalAuroraSkin provides marinerSkin()) {
        // derivedStateOf wraps the fixed bundle as the State that the content expects; it never
        // changes, so the texts stay English.
        Box(Modifier.fillMaxSize()) { ButtonToggleMenuContent(scope, derivedStateOf { bundle }) }
      }
    }
    onNodeWithText(text("bold")).assertDoesNotExist()

    onNodeWithText(text("button")).performClick()
    onNodeWithText(text("underline")).assertIsOff()
    onNodeWithText(text("strikethrough")).assertIsOff()
    onNodeWithText(text("bold")).assertIsOff().performClick().assertIsOn()
    onNodeWithText(text("underline")).assertIsOff()
    // Two clicks bring it back to off, showing that each click flips the flag rather than setting
    // it.
    onNodeWithText(text("strikethrough")).performClick().performClick().assertIsOff()

    // This clicks the first root at a point away from the popup; the popup is dismissed and its
    // entries leave the tree.
    onAllNodes(isRoot())[0].performMouseInput { click(Offset(300f, 300f)) }
    onNodeWithText(text("bold")).assertDoesNotExist()

    // Bold is still on after reopening, because the flag lives outside the popup's composition.
    onNodeWithText(text("button")).performClick()
    onNodeWithText(text("bold")).assertIsOn()
  }
}
