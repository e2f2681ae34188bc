/*
 * Compares the Res accessors for the demo's four fonts with the raw files on the class path. It
 * checks the font map, the bytes read through the font API and through readBytes, the URI, and the
 * exception thrown for a path that does not exist.
 */
package org.pushingpixels.aurora.demo.resources

import java.net.URI
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.MissingResourceException
import org.jetbrains.compose.resources.getFontResourceBytes
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

@OptIn(InternalResourceApi::class)
class ResTest {
  /**
   * Reads straight from the class loader under the resources prefix; the !! fails the test with an
   * exception if the file is not there.
   */
  private fun classPathBytes(path: String): ByteArray =
      javaClass.classLoader.getResourceAsStream("composeResources/org.pushingpixels.aurora.demo.resources/$path")!!
          .use { it.readBytes() }

  @Test
  fun fontResourcesAreKeyedByNameAndReadFromTheClassPath() = runBlocking {
    val fonts =
        mapOf(
            "CommitMono_400_Italic" to Res.font.CommitMono_400_Italic,
            "CommitMono_400_Regular" to Res.font.CommitMono_400_Regular,
            "CommitMono_700_Italic" to Res.font.CommitMono_700_Italic,
            "CommitMono_700_Regular" to Res.font.CommitMono_700_Regular,
        )
    assertEquals(fonts, Res.allFontResources)
    for ((name, font) in fonts) {
      // The file name comes from the map key, with underscores turned into hyphens;
      // CommitMono_700_Italic, for example, becomes font/CommitMono-700-Italic.otf.
      val file = "font/" + name.replace('_', '-') + ".otf"
      val bytes = classPathBytes(file)
      // Both ways of reading the font must give exactly the raw class path bytes.
      assertArrayEquals(bytes, getFontResourceBytes(getSystemResourceEnvironment(), font), name)
      assertArrayEquals(bytes, Res.readBytes(file), file)
    }
  }

  @Test
  fun uriPointsAtTheFileOnTheClassPath() {
    val file = "font/CommitMono-700-Regular.otf"
    val uri = Res.getUri(file)
    assertTrue(uri.endsWith("composeResources/org.pushingpixels.aurora.demo.resources/$file"), uri)
    // Opening the URI as a URL must read the same bytes, which shows that it points at the real
    // file and not just a matching name.
    assertArrayEquals(classPathBytes(file), URI(uri).toURL().readBytes())
  }

  @Test
  fun missingPathEndsInMissingResourceException() {
    // readBytes suspends, so it runs inside runBlocking; the exception still reaches assertThrows
    // through it.
    assertThrows<MissingResourceException> { runBlocking { Res.readBytes("font/none.otf") } }
    assertThrows<MissingResourceException> { Res.getUri("font/none.otf") }
  }
}
