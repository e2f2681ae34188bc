/*
 * Starts the demo application and builds its content, a skinned button that opens a popup holding
 * three toggle entries. ButtonToggleMenuContent keeps all of the state: whether the menu is shown,
 * and the three flags. The flags live outside the Popup, so they outlast it. Both the button and
 * each entry draw through SkinnedEntry, which picks its background from the skin's control
 * colours. That choice rests on the selected flag and on the hover and press state read from the
 * interaction source it is given. Each caller must hand that same source to its click modifier, or
 * hover and press never reach the colours. SkinnedEntry reads LocalAuroraSkin, so this content
 * must sit under a provider of it.
 */
package org.pushingpixels.aurora.demo.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import java.util.ResourceBundle
import org.pushingpixels.aurora.demo.svg.material.format_bold_black_24dp
import org.pushingpixels.aurora.demo.svg.tango.format_text_strikethrough
import org.pushingpixels.aurora.demo.svg.tango.format_text_underline
import org.pushingpixels.aurora.theming.LocalAuroraSkin
import org.pushingpixels.aurora.window.AuroraApplicationScope
import org.pushingpixels.aurora.window.auroraApplication

/**
 * auroraApplication returns only once the application exits, so main returns then too; the window
 * test relies on this when it joins the thread running main.
 */
fun main() = auroraApplication(ButtonToggleMenuSingletons.toggleMenuWindow)

/**
 * Shared by the entry row height and the popup's vertical offset, so the popup opens directly
 * under the button; changing it moves both together.
 */
private val EntryHeight = 32.dp

/**
 * A button that opens a popup menu of bold, underline and strikethrough toggles. Each click on an
 * entry flips it; the toggles keep their state while the content is shown, and a click outside the
 * menu closes it. The texts are read from the current value of [resourceBundle].
 */
@Composable
fun ButtonToggleMenuContent(
    auroraApplicationScope: AuroraApplicationScope,
    resourceBundle: State<ResourceBundle>,
) {
  // These states are remembered here, outside the Popup, so dismissing the popup drops its
  // composition but not the flags; reopening the menu shows them as they were left.
  var menuShown by remember { mutableStateOf(false) }
  var bold by remember { mutableStateOf(false) }
  var underline by remember { mutableStateOf(false) }
  var strikethrough by remember { mutableStateOf(false) }
  // Reading value here subscribes this composable to the bundle state, so a new bundle recomposes
  // every text below with the new strings.
  val bundle = resourceBundle.value

  Box(Modifier.padding(12.dp)) {
    // The one source goes to both SkinnedEntry and clickable, so the button's own hover and press
    // drive its colours; indication is null, so the skin colours are the only press feedback.
    val buttonInteraction = remember { MutableInteractionSource() }
    // selected follows menuShown, so the button keeps the skin's selected colour for as long as
    // the menu is open.
    SkinnedEntry(
        text = bundle.getString("ToggleMenu.button"),
        painter = null,
        selected = menuShown,
        interactionSource = buttonInteraction,
        modifier =
            Modifier.clickable(buttonInteraction, indication = null, role = Role.Button) {
              // The click only opens the menu; closing goes through the popup's onDismissRequest,
              // which the content test triggers by clicking outside the popup.
              menuShown = true
            },
    )
    if (menuShown) {
      // IntOffset is in pixels, so the dp height is converted at the current density; at density
      // 2, for example, 32 dp becomes 64 px.
      val offset = with(LocalDensity.current) { EntryHeight.roundToPx() }
      Popup(
          offset = IntOffset(0, offset),
          onDismissRequest = { menuShown = false },
          properties = PopupProperties(focusable = true),
      ) {
        // IntrinsicSize.Max makes the column as wide as its widest entry, but at least 160 dp, and
        // each entry's fillMaxWidth then stretches it to that shared width.
        Column(
            Modifier.width(IntrinsicSize.Max)
                .widthIn(min = 160.dp)
                .border(1.dp, LocalAuroraSkin.current.menuBorder)
        ) {
          // remember keeps one painter instance across recompositions; the lambda stores the value
          // that toggleable hands over, which is the opposite of the current flag.
          ToggleEntry(bundle.getString("ToggleMenu.bold"), remember { format_bold_black_24dp() }, bold) {
            bold = it
          }
          ToggleEntry(bundle.getString("ToggleMenu.underline"), remember { format_text_underline() }, underline) {
            underline = it
          }
          ToggleEntry(
              bundle.getString("ToggleMenu.strikethrough"),
              remember { format_text_strikethrough() },
              strikethrough,
          ) {
            strikethrough = it
          }
        }
      }
    }
  }
}

/** A menu entry that shows whether it is on, and flips with each click. */
@Composable
private fun ToggleEntry(text: String, painter: Painter, on: Boolean, onToggle: (Boolean) -> Unit) {
  // The entry holds no state of its own: toggleable calls onToggle with the negated value, and the
  // entry changes only when the caller writes it back into on. Role.Checkbox gives the node an on
  // or off state, which the tests check with assertIsOn and assertIsOff.
  val interaction = remember { MutableInteractionSource() }
  SkinnedEntry(
      text = text,
      painter = painter,
      selected = on,
      interactionSource = interaction,
      modifier =
          Modifier.fillMaxWidth()
              .toggleable(on, interaction, indication = null, role = Role.Checkbox, onValueChange = onToggle),
  )
}

/** An icon and a text on the skin's control colours for the entry's state. */
@Composable
private fun SkinnedEntry(
    text: String,
    painter: Painter?,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    modifier: Modifier,
) {
  // The caller's modifier comes first in the chain, so its click area spans the whole row, padding
  // included; the background colour is recomputed whenever selected, hovered or pressed changes.
  val colors = LocalAuroraSkin.current.controls
  val hovered by interactionSource.collectIsHoveredAsState()
  val pressed by interactionSource.collectIsPressedAsState()
  Row(
      modifier
          .height(EntryHeight)
          .background(colors.background(selected, hovered, pressed))
          .padding(horizontal = 10.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // The button passes no painter, so it shows only its text, with neither the icon nor the gap
    // after it.
    if (painter != null) {
      Image(painter, contentDescription = null, modifier = Modifier.size(16.dp))
      Spacer(Modifier.width(8.dp))
    }
    Text(text, color = colors.text)
  }
}
