/*
 * Registers four CommitMono font resources: 400 and 700 weights, each in regular and italic. Each
 * font is a lazily created FontResource holding one ResourceItem that points at an .otf file under
 * the MD prefix. _collectDesktopMainFont0Resources copies all four into a name-keyed map, which
 * backs Res.allFontResources.
 */
@file:OptIn(InternalResourceApi::class)

package org.pushingpixels.aurora.demo.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared path prefix for every font file below; it is the same prefix that Res.readBytes and
 * Res.getUri prepend.
 */
private const val MD: String = "composeResources/org.pushingpixels.aurora.demo.resources/"

@InternalResourceApi
public fun _collectDesktopMainFont0Resources(map: MutableMap<String, FontResource>) {
    // Keys equal the property names, so a lookup by name yields the same lazy instance as direct
    // property access. A repeated key would overwrite the earlier entry.
    map.put("CommitMono_400_Italic", Res.font.CommitMono_400_Italic)
    map.put("CommitMono_400_Regular", Res.font.CommitMono_400_Regular)
    map.put("CommitMono_700_Italic", Res.font.CommitMono_700_Italic)
    map.put("CommitMono_700_Regular", Res.font.CommitMono_700_Regular)
}

public val Res.font.CommitMono_400_Italic: FontResource by
    lazy {
        // The single item has an empty qualifier set, so it is the one unqualified variant of this
        // font.
        FontResource(
      id = "font:CommitMono_400_Italic",
      items = setOf(
        ResourceItem(setOf(),
      "${MD}font/CommitMono-400-Italic.otf", -1, -1),
      )
      )
    }

/**
 * Same shape as the italic entry above; only the id and the file name differ.
 */
public val Res.font.CommitMono_400_Regular: FontResource by
    lazy {
        FontResource(
      id = "font:CommitMono_400_Regular",
      items = setOf(
        ResourceItem(setOf(),
      "${MD}font/CommitMono-400-Regular.otf", -1, -1),
      )
      )
    }

public val Res.font.CommitMono_700_Italic: FontResource by
    lazy {
        FontResource(
      id = "font:CommitMono_700_Italic",
      items = setOf(
        ResourceItem(setOf(),
      "${MD}font/CommitMono-700-Italic.otf", -1, -1),
      )
      )
    }

public val Res.font.CommitMono_700_Regular: FontResource by
    lazy {
        FontResource(
      id = "font:CommitMono_700_Regular",
      items = setOf(
        ResourceItem(setOf(),
      "${MD}font/CommitMono-700-Regular.otf", -1, -1),
      )
      )
    }
