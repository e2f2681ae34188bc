/*
 * Res is the entry point to this module's resources. It reads bytes or builds URIs for paths under
 * a fixed composeResources prefix. Its empty nested objects act as receivers for extension
 * properties such as the font entries.
 */
package org.pushingpixels.aurora.demo.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * The path is appended right after the prefix's trailing slash, so a leading slash in path would
   * produce a double slash.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/org.pushingpixels.aurora.demo.resources/$path")

  public fun getUri(path: String): String = getResourceUri("composeResources/org.pushingpixels.aurora.demo.resources/$path")

  /**
   * These objects have no members; resources are attached as extension properties, as in
   * Res.font.CommitMono_400_Regular.
   */
  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
