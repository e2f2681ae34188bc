/*
 * Declares lookup tables on Res that map resource names to drawable, string, string-array, plural
 * and font resources. Only the font table is filled, by _collectDesktopMainFont0Resources; the
 * other four start empty. Each map is built on first access and reused afterwards.
 */
package org.pushingpixels.aurora.demo.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
public val Res.allDrawableResources: Map<String, DrawableResource> by
    lazy { mutableMapOf<String, DrawableResource>() }

@InternalResourceApi
public val Res.allStringResources: Map<String, StringResource> by
    lazy { mutableMapOf<String, StringResource>() }

@InternalResourceApi
public val Res.allStringArrayResources: Map<String, StringArrayResource> by
    lazy { mutableMapOf<String, StringArrayResource>() }

@InternalResourceApi
public val Res.allPluralStringResources: Map<String, PluralStringResource> by
    lazy { mutableMapOf<String, PluralStringResource>() }

@InternalResourceApi
public val Res.allFontResources: Map<String, FontResource> by
    lazy {
        // The mutable map is filled once inside lazy before it is returned, then exposed only as a
        // read-only Map.
        mutableMapOf<String, FontResource>().also { map -> _collectDesktopMainFont0Resources(map) }
    }
