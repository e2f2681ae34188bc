/*
 * Fills a black half-star outline as a Compose Painter, scaled to fit whatever size it is drawn
 * at. onDraw clips to the draw area, derives one uniform scale and a centering offset from the
 * companion's bounds, then calls innerPaint. innerPaint runs _paint0 and then clears the cached
 * drawing fields. _paint0 doubles the coordinate space, builds the polygon and fills it, pushing
 * and popping alpha and blend mode around nested groups. Every push is matched by a pop on the
 * normal path, so both stacks end each draw with their single initial entry.
 */
package org.pushingpixels.aurora.demo.svg.material

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

class star_half_black_48dp : Painter() {
    /**
     * Drawing objects reused inside one paint pass; innerPaint sets them back to null after it.
     */
    private var shape: Outline? = null
    private var generalPath: Path? = null
    private var brush: Brush? = null
    private var stroke: Stroke? = null
    private var clip: Shape? = null

    private var alpha: Float = 1.0f
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode
    /**
     * Index 0 is the top of each stack, so add(0, …) pushes and removeAt(0) pops.
     */
    private val alphaStack: MutableList<Float> = mutableListOf(1.0f)
    private val blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

    private fun _paint0(drawScope: DrawScope) {
        // Multiplying by 1.0 leaves alpha as it was, so 1.0 stays 1.0.
        alphaStack.add(0, alpha)
        alpha *= (1.0f)
        blendModeStack.add(0, BlendMode.SrcOver)
        blendMode = BlendMode.SrcOver
        with(drawScope.drawContext) {
            val previousSize = size
            canvas.save()
            try {
                // Scales x and y by 2 with no offset, so path point (12, 2) lands at (24, 4) in
                // the already scaled and translated space.
                transform.transform(
                    Matrix(
                        floatArrayOf(
                            2.0f,
                            0.0f,
                            0.0f,
                            0.0f,
                            0.0f,
                            2.0f,
                            0.0f,
                            0.0f,
                            0.0f,
                            0.0f,
                            1.0f,
                            0.0f,
                            -0.0f,
                            -0.0f,
                            0.0f,
                            1.0f
                        )
                    )
                )
                alphaStack.add(0, alpha)
                alpha *= (1.0f)
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                alphaStack.add(0, alpha)
                alpha *= (1.0f)
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // These two pops undo the pushes just above; the entry pushed before the save is
                // still on the stack.
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                // Four nested pushes, matched by the four pops after the fill.
                alphaStack.add(0, alpha)
                alpha *= (1.0f)
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                alphaStack.add(0, alpha)
                alpha *= (1.0f)
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                alphaStack.add(0, alpha)
                alpha *= (1.0f)
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                alphaStack.add(0, alpha)
                alpha *= (1.0f)
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // The path is reset rather than rebuilt while it exists; innerPaint nulls it, so
                // each draw creates a fresh Path.
                if (generalPath == null) {
                    generalPath = Path()
                } else {
                    generalPath!!.reset()
                }
                // Six points close back to (12, 2), so the right edge runs straight down x = 12
                // and only the left half of a star is filled.
                generalPath?.moveTo(12.0f, 2.0f)
                generalPath?.lineTo(9.19f, 8.63f)
                generalPath?.lineTo(2.0f, 9.24f)
                generalPath?.lineTo(7.46f, 13.969999f)
                generalPath?.lineTo(5.82f, 21.0f)
                generalPath?.lineTo(12.0f, 17.27f)
                generalPath?.close()
                shape = Outline.Generic(generalPath!!)
                // Opaque black; the fill's transparency comes only from alpha.
                brush = SolidColor(Color(0, 0, 0, 255))
                drawScope.drawOutline(
                    shape!!,
                    brush!!,
                    alpha,
                    Fill, null,
                    blendMode
                )
                // Pops the four pushes made before the path, returning to the entry pushed at the
                // start of the method.
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            } finally {
                // Undoes the 2× matrix so it does not leak into later drawing on this canvas.
                canvas.restore()
                // Restore the size of the draw context in case it was changed
                // by a child node
                size = previousSize
            }
        }
        // Matches the push at the top of the method, leaving only the stacks' initial entries.
        alpha = alphaStack.removeAt(0)
        blendMode = blendModeStack.removeAt(0)
    }

    /**
     * Resets alpha to 1.0 and drops cached objects, so the next draw starts from the same state.
     */
    private fun innerPaint(drawScope: DrawScope) {
        _paint0(drawScope)
        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0f
    }

    companion object {
        /**
         * Bounds of the drawing; the full box used for fitting is 4 + 20 = 24 wide and 4 + 38 = 42
         * tall.
         */
        val origX: Double = 4.0

        val origY: Double = 4.0

        val origWidth: Double = 20.0

        val origHeight: Double = 38.0
    }

    /**
     * Unspecified means the painter takes whatever size its layout gives it.
     */
    override val intrinsicSize: Size = Size.Unspecified

    override fun DrawScope.onDraw() {
        with(drawContext) {
            val previousSize = size
            canvas.save()
            try {
                transform.clipRect(
                    left = 0.0f,
                    top = 0.0f,
                    right = size.width,
                    bottom = size.height,
                    clipOp = ClipOp.Intersect
                )

                val fullOrigWidth = origX + origWidth
                val fullOrigHeight = origY + origHeight

                // At 48×48, coef1 = 48/24 = 2 and coef2 = 48/42 ≈ 1.143, so coef ≈ 1.143 and the
                // height limits the fit.
                val coef1 = size.width / fullOrigWidth
                val coef2 = size.height / fullOrigHeight
                val coef = min(coef1, coef2).toFloat()

                var translateX = -origX
                var translateY = -origY
                // Centers along the axis with spare room: in the 48×48 case the else branch gives
                // extraDx = (42 − 24)/2 = 9, so translateX = −4 + 9 = 5.
                if (coef1 < coef2) {
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
                    translateY += extraDy
                } else if (coef1 != coef2) {
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
                    translateX += extraDx
                }

                // toDp divides by the density, and .value takes the plain float for translate.
                val translateXDp = translateX.toFloat().toDp().value
                val translateYDp = translateY.toFloat().toDp().value

                with(drawContext) {
                    val previousSize = size
                    canvas.save()
                    try {
                        // Scaling comes before the translate, so the translate is measured in the
                        // unscaled units of the drawing.
                        transform.scale(scaleX = coef, scaleY = coef, pivot = Offset.Zero)
                        transform.translate(translateXDp, translateYDp)
                        // Keeps drawing inside the 24×42 box in drawing units.
                        transform.clipRect(
                            left = 0.0f,
                            top = 0.0f,
                            right = fullOrigWidth.toFloat(),
                            bottom = fullOrigHeight.toFloat(),
                            clipOp = ClipOp.Intersect
                        )
                        // Passes the outer DrawScope so _paint0 draws through the transforms set
                        // up here.
                        innerPaint(this@onDraw)
                    } finally {
                        canvas.restore()
                        // Restore the size of the draw context in case it was changed
                        // by a child node
                        size = previousSize
                    }
                }
            } finally {
                canvas.restore()
                // Restore the size of the draw context in case it was changed
                // by a child node
                size = previousSize
            }
        }
    }
}
