package org.pushingpixels.aurora.theming

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Background colours of a control (a button or a menu entry) in its states, and the colour of its
 * text, which stays readable on each of them.
 */
public class AuroraControlColors(
    public val normal: Color,
    public val hovered: Color,
    public val pressed: Color,
    public val selected: Color,
    public val text: Color,
) {
  /** A press shows over the selection, and the selection over a hover. */
  public fun background(selected: Boolean, hovered: Boolean, pressed: Boolean): Color =
      when {
        // The order of the branches sets the precedence. A pressed entry shows the pressed colour
        // even when it is on.
        pressed -> this.pressed
        selected -> this.selected
        // A hovered entry that is on keeps the selected colour, so hovering never hides its state.
        hovered -> this.hovered
        else -> normal
      }
}

/** The colours that a window and its content are drawn with. */
public class AuroraSkin(
    public val titlePaneBackground: Color,
    public val titlePaneText: Color,
    public val contentBackground: Color,
    public val menuBorder: Color,
    public val controls: AuroraControlColors,
)

/** How the title pane draws the window icon. */
public enum class IconFilterStrategy {
  /** The icon is tinted with the colour of the title text. */
  ThemedFollowText,
}

/** The skin of the enclosing window, handed on to its content. */
public val LocalAuroraSkin =
    staticCompositionLocalOf<AuroraSkin> { error("No skin: content outside an AuroraWindow") }

/** A dark blue title pane over a light content area with blue-grey controls and an amber selection. */
public fun marinerSkin(): AuroraSkin =
    AuroraSkin(
        titlePaneBackground = Color(0xFF243A5E),
        titlePaneText = Color(0xFFF2F4F8),
        contentBackground = Color(0xFFE9EBEE),
        menuBorder = Color(0xFF7D8796),
        controls =
            AuroraControlColors(
                normal = Color(0xFFD3D9E2),
                hovered = Color(0xFFB7C7DD),
                pressed = Color(0xFF8EA8CC),
                selected = Color(0xFFF3C769),
                text = Color(0xFF1C1F24),
            ),
    )
