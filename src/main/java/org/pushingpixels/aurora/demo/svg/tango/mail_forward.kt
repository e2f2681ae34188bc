/*
 * Draws one fixed vector picture as a Compose Painter, using hard-coded paths, gradients and
 * transforms. onDraw fits and centres the picture's bounding box (from the companion values) in
 * the available size, clips to it and calls innerPaint. innerPaint runs _paint0 and then clears
 * the scratch fields. _paint0 draws the shapes back to front: for each one it rebuilds a single
 * shared Path, sets the shared brush and stroke fields, and calls drawOutline with the current
 * alpha and blend mode. Group opacity is kept on two stacks that each group pushes on entry and
 * pops on exit, so pushes and pops must stay matched and in order.
 */
package org.pushingpixels.aurora.demo.svg.tango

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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

/**
 * All drawing state lives in instance fields that are shared by every shape of a pass, so one
 * instance draws one pass at a time. After each pass, innerPaint nulls shape, generalPath, brush,
 * stroke and clip and sets alpha back to 1.0.
 */
class mail_forward : Painter() {
    /**
     * The Outline handed to drawOutline. It is rebuilt from generalPath right after each path is
     * filled in, just before that shape is drawn.
     */
    private var shape: Outline? = null

    /**
     * One Path reused for every shape. Each use resets it if it exists or creates it if it is
     * null. It is null at the start of a pass because innerPaint cleared it after the previous
     * one.
     */
    private var generalPath: Path? = null

    /**
     * The paint for the next drawOutline. Each fill or stroke uses whatever was assigned last, so
     * the assignment must come before the matching draw.
     */
    private var brush: Brush? = null

    /**
     * Width, miter limit, cap and join for the next stroke draw. Fill draws pass Fill instead and
     * ignore this field.
     */
    private var stroke: Stroke? = null

    private var clip: Shape? = null

    /**
     * Effective opacity of the group currently open. Each group multiplies it by its own factor on
     * entry, so nested factors compound: for example 1.0 × 0.3 = 0.3 for the shadow group.
     */
    private var alpha: Float = 1.0f

    /**
     * Blend mode passed to every drawOutline. Each group in _paint0 sets SrcOver.
     */
    private var blendMode: BlendMode = DrawScope.DefaultBlendMode

    /**
     * Saved alpha values, with index 0 as the top: add(0, …) pushes and removeAt(0) pops. It
     * starts with one 1.0f that no pass pops. Because _paint0's pushes and pops balance, the list
     * returns to that single entry after each pass.
     */
    private val alphaStack: MutableList<Float> = mutableListOf(1.0f)

    /**
     * Saved blend modes, pushed and popped in lockstep with alphaStack so that both are restored
     * together.
     */
    private val blendModeStack: MutableList<BlendMode> = mutableListOf(DrawScope.DefaultBlendMode)

    /**
     * Draws, in order: an empty transformed group, a soft shadow at 30% opacity, a set of filled
     * and stroked shapes under one scale, two groups under a flipped scale (a filled and stroked
     * pointed outline plus its highlight), and a final untransformed highlight. Later draws cover
     * earlier ones. Of the three pushes at the start, the innermost is closed before the shadow;
     * the other two stay open until the run of pops at the very end.
     */
    private fun _paint0(context: DrawScope) {
        with(context) {
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // Compose's Matrix reads its 16 values column-major, so indices 0 and 5 are the x and
            // y scale and indices 12 and 13 the translation. Here that is a scale of 1.01362 with
            // y negated and a shift of (11.13, −8.62). The block draws nothing, so nothing visible
            // depends on it. withTransform restores the previous transform when the block returns.
            withTransform({
                transform(Matrix(floatArrayOf(1.01362f, 0.0f, 0.0f, 0.0f, 0.0f,
                        -1.01362f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 11.12939f, -8.619854f,
                        0.0f, 1.0f)))
            }) {
                // empty group
            }
            // Closes the third of the groups opened above, restoring alpha and blend mode to the
            // values they had before it.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            // Shadow group: alpha drops to 0.3 of its parent, so the gradient's opaque black
            // centre is drawn at 30% opacity and fades to nothing at its rim.
            alpha *= 0.3f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            withTransform({
                // Scales x by about 1.597 and y by about 1.526, then shifts by (3.98, −19.79). The
                // ellipse centre (12.75, 38.7) therefore lands at about (12.75 × 1.597 + 3.98,
                // 38.7 × 1.526 − 19.79) ≈ (24.34, 39.27).
                transform(Matrix(floatArrayOf(1.596973f, 0.0f, 0.0f, 0.0f, 0.0f,
                        1.526064f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 3.98025f,
                        -19.78505f, 0.0f, 1.0f)))
            }) {
                // Creates the shared path on its first use in a pass and otherwise resets it, so
                // the moveTo below starts an empty path instead of adding to the previous shape.
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // Six cubics close a loop spanning x from −1 to 26.5 around the centre (12.75,
                    // 38.7), which gives a flat oval outline.
                    it.moveTo(26.5f, 38.7f)
                    it.cubicTo(26.522034f, 40.061657f, 23.90613f, 41.322495f,
                        19.642813f, 42.00509f)
                    it.cubicTo(15.379496f, 42.68768f, 10.120504f, 42.68768f,
                        5.8571877f, 42.00509f)
                    it.cubicTo(1.5938711f, 41.322495f, -1.0220345f, 40.061657f,
                        -1.0f, 38.7f)
                    it.cubicTo(-1.0220345f, 37.338345f, 1.5938711f, 36.077507f,
                        5.8571877f, 35.394913f)
                    it.cubicTo(10.120504f, 34.712322f, 15.379496f, 34.712322f,
                        19.642813f, 35.394913f)
                    it.cubicTo(23.90613f, 36.077507f, 26.522034f, 37.338345f,
                        26.5f, 38.7f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Centred on the oval's centre with radius 13.75, which equals the oval's
                // half-width (26.5 − 12.75), so alpha reaches 0 exactly at the left and right
                // tips. Clamp keeps everything beyond the radius at the transparent end colour.
                brush = Brush.radialGradient(0.0f to Color(0, 0, 0, 255), 1.0f to Color(0,
                        0, 0, 0),
                        center = Offset(12.750001f, 38.700005f),
                        radius = 13.750003f, tileMode=TileMode.Clamp
                        )
                drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
            }
            // Closes the shadow group, putting alpha back from 0.3 to 1.0 before the next group.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // A near-identity scale (1.0047, 1.0016) with a shift of about −8.97 in y. Every shape
            // up to the matching pop is drawn in this space.
            withTransform({
                transform(Matrix(floatArrayOf(1.004727f, 0.0f, 0.0f, 0.0f, 0.0f, 1.001609f,
                        0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.04209f, -8.972783f, 0.0f,
                        1.0f)))
            }) {
                // Each shape in this group opens its own sub-group with factor 1.0. Alpha
                // therefore stays at the group's value, and every shape follows the pattern "pop
                // the previous sub-group, push the next".
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // Closed outline from (6.34, 15.45) down to y 41.44, across to x 43.31 and
                    // back up, with the top-right corner rounded by three tiny cubics.
                    it.moveTo(6.34375f, 15.454879f)
                    it.lineTo(6.34375f, 41.44216f)
                    it.lineTo(43.3125f, 41.44216f)
                    it.lineTo(43.25f, 15.554447f)
                    it.cubicTo(43.24999f, 15.548732f, 43.250374f, 15.527358f, 43.25f,
                        15.521258f)
                    it.cubicTo(43.249268f, 15.514776f, 43.251087f, 15.494928f, 43.25f,
                        15.488068f)
                    it.cubicTo(43.24856f, 15.480833f, 43.22054f, 15.462487f, 43.21875f,
                        15.454879f)
                    it.lineTo(6.34375f, 15.454879f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // White to light grey along the segment from (18.43, 4.88) to (27.70, 36.92).
                // Because of Clamp, points that project before the start stay white and points
                // past the end stay grey.
                brush = Brush.linearGradient(0.0f to Color(255, 255, 255, 255), 1.0f to Color(226,
                        226, 226, 255),
                        start = Offset(18.427334f, 4.880972f),
                        end = Offset(27.700596f, 36.920475f),
                        tileMode=TileMode.Clamp
                        )
                drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                // brush and stroke are fields, so the path reset below leaves them alone. They
                // only need to be set before the drawOutline that reads them.
                brush = SolidColor(Color(136, 138, 133, 255))
                // With a Round join, the miter limit of 4 has no effect on this stroke.
                stroke = Stroke(width=0.99684346f, miter=4.0f, cap=StrokeCap.Butt,
                    join=StrokeJoin.Round)
                // Rebuilds the same outline point for point, so the grey stroke traces exactly the
                // edge that was just filled.
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    it.moveTo(6.34375f, 15.454879f)
                    it.lineTo(6.34375f, 41.44216f)
                    it.lineTo(43.3125f, 41.44216f)
                    it.lineTo(43.25f, 15.554447f)
                    it.cubicTo(43.24999f, 15.548732f, 43.250374f, 15.527358f, 43.25f,
                        15.521258f)
                    it.cubicTo(43.249268f, 15.514776f, 43.251087f, 15.494928f, 43.25f,
                        15.488068f)
                    it.cubicTo(43.24856f, 15.480833f, 43.22054f, 15.462487f, 43.21875f,
                        15.454879f)
                    it.lineTo(6.34375f, 15.454879f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Draws the outline's edge on top of its fill, using the stroke settings above.
                drawOutline(shape!!, brush!!, alpha, stroke!!, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // A seven-point polygon that is filled with the three-stop gradient below.
                    it.moveTo(20.490673f, 29.058712f)
                    it.lineTo(7.09471f, 40.0307f)
                    it.lineTo(21.003551f, 30.426394f)
                    it.lineTo(30.02171f, 30.426394f)
                    it.lineTo(42.440758f, 39.90859f)
                    it.lineTo(30.577332f, 29.058712f)
                    it.lineTo(20.490673f, 29.058712f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // Three stops: the colour moves from the first to the second over the first 23.8%
                // of the distance from start to end, then to the third over the rest.
                brush = Brush.linearGradient(0.0f to Color(223, 224, 223, 255),
                        0.23809524f to Color(166, 176, 166, 255), 1.0f to Color(181, 190, 181, 255),
                        start = Offset(25.378117f, 29.347559f),
                        end = Offset(27.148497f, 40.030693f),
                        tileMode=TileMode.Clamp
                        )
                drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // A white stroke with Miter joins: a corner stays pointed unless its miter would
                // be longer than 4 times the stroke width, in which case it is bevelled.
                brush = SolidColor(Color(255, 255, 255, 255))
                stroke = Stroke(width=0.9968433f, miter=4.0f, cap=StrokeCap.Butt,
                    join=StrokeJoin.Miter)
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // Inset about 1.1 to 1.3 units from the body outline drawn above (left 7.45 vs
                    // 6.34, top 16.73 vs 15.45, bottom 40.34 vs 41.44), so this white stroke sits
                    // just inside that edge.
                    it.moveTo(7.4471445f, 16.725622f)
                    it.cubicTo(7.440469f, 16.738968f, 7.4525223f, 16.74528f, 7.4471445f,
                        16.757236f)
                    it.cubicTo(7.4447837f, 16.762865f, 7.4180174f, 16.783579f,
                        7.415987f, 16.788853f)
                    it.cubicTo(7.4142895f, 16.793766f, 7.417349f, 16.81591f, 7.415987f,
                        16.820465f)
                    it.cubicTo(7.414963f, 16.82466f, 7.416671f, 16.848255f, 7.415987f,
                        16.852081f)
                    it.lineTo(7.4471445f, 40.341904f)
                    it.lineTo(42.28123f, 40.341904f)
                    it.lineTo(42.218914f, 16.97854f)
                    it.cubicTo(42.21823f, 16.974827f, 42.219936f, 16.951012f, 42.218914f,
                        16.946924f)
                    it.cubicTo(42.2043f, 16.898813f, 42.177208f, 16.814676f, 42.125443f,
                        16.725622f)
                    it.lineTo(7.4471445f, 16.725622f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawOutline(shape!!, brush!!, alpha, stroke!!, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // A curved shape spanning x 6.54 to 41.06, filled with a faint radial shade.
                    it.moveTo(23.329298f, 32.99672f)
                    it.cubicTo(20.93719f, 32.550377f, 7.9003873f, 18.771126f, 6.596606f,
                        16.372023f)
                    it.cubicTo(6.5816493f, 16.343449f, 6.5559707f, 16.288609f,
                        6.5446897f, 16.2636f)
                    it.lineTo(41.057804f, 16.2636f)
                    it.cubicTo(40.780724f, 18.766403f, 33.533577f, 32.769344f,
                        31.496525f, 32.99672f)
                    it.cubicTo(31.488352f, 32.99719f, 31.475246f, 32.99672f, 31.46725f,
                        32.99672f)
                    it.lineTo(23.446392f, 32.99672f)
                    it.cubicTo(23.412766f, 32.99672f, 23.368837f, 33.0041f, 23.329298f,
                        32.99672f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // The centre alpha is 33 of 255, about 13% opacity, at (28.28, 31.42), falling to
                // 0 at a distance of 14.02.
                brush = Brush.radialGradient(0.0f to Color(0, 0, 0, 33), 1.0f to Color(0, 0, 0,
                        0),
                        center = Offset(28.275463f, 31.417538f),
                        radius = 14.016269f, tileMode=TileMode.Clamp
                        )
                drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // Another curved shape, slightly narrower and higher than the shaded one; it
                    // is filled and then stroked with the same outline.
                    it.moveTo(20.77475f, 31.085394f)
                    it.cubicTo(18.407309f, 30.694258f, 7.945269f, 18.619434f,
                        7.118584f, 16.51709f)
                    it.cubicTo(7.109327f, 16.49205f, 7.094677f, 16.443993f,
                        7.088438f, 16.42208f)
                    it.lineTo(42.630646f, 16.42208f)
                    it.cubicTo(41.80703f, 18.6153f, 31.332195f, 30.886145f,
                        29.185501f, 31.085394f)
                    it.cubicTo(29.176985f, 31.085802f, 29.16359f, 31.085394f,
                        29.155355f, 31.085394f)
                    it.lineTo(20.895334f, 31.085394f)
                    it.cubicTo(20.860706f, 31.085394f, 20.81388f, 31.091858f, 20.77475f,
                        31.085394f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // The start and end points are only about 2.8 apart, from (18.96, 16.70) to
                // (21.69, 15.99), so most of the shape lies past one end and takes a clamped end
                // colour.
                brush = Brush.linearGradient(0.0f to Color(255, 255, 255, 255), 1.0f to Color(226,
                        226, 226, 255),
                        start = Offset(18.964605f, 16.702318f),
                        end = Offset(21.692474f, 15.9880085f),
                        tileMode=TileMode.Clamp
                        )
                drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                // A mid-grey stroke with a Round join, drawn over the fill just made.
                brush = SolidColor(Color(152, 152, 152, 255))
                stroke = Stroke(width=0.85390013f, miter=4.0f, cap=StrokeCap.Butt,
                    join=StrokeJoin.Round)
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    it.moveTo(20.77475f, 31.085394f)
                    it.cubicTo(18.407309f, 30.694258f, 7.945269f, 18.619434f,
                        7.118584f, 16.51709f)
                    it.cubicTo(7.109327f, 16.49205f, 7.094677f, 16.443993f,
                        7.088438f, 16.42208f)
                    it.lineTo(42.630646f, 16.42208f)
                    it.cubicTo(41.80703f, 18.6153f, 31.332195f, 30.886145f,
                        29.185501f, 31.085394f)
                    it.cubicTo(29.176985f, 31.085802f, 29.16359f, 31.085394f,
                        29.155355f, 31.085394f)
                    it.lineTo(20.895334f, 31.085394f)
                    it.cubicTo(20.860706f, 31.085394f, 20.81388f, 31.091858f, 20.77475f,
                        31.085394f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawOutline(shape!!, brush!!, alpha, stroke!!, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // A third, slightly smaller version of the curved shape, filled with its own
                    // white-to-grey gradient.
                    it.moveTo(20.625174f, 30.490479f)
                    it.cubicTo(18.51921f, 29.999928f, 7.7224803f, 17.98771f,
                        7.0314245f, 16.466377f)
                    it.cubicTo(7.028888f, 16.460379f, 7.033602f, 16.43969f, 7.0314245f,
                        16.434063f)
                    it.cubicTo(7.0259733f, 16.418306f, 7.002328f, 16.381763f,
                        7.0001745f, 16.369436f)
                    it.cubicTo(7.000203f, 16.366104f, 6.9997683f, 16.34006f,
                        7.0001745f, 16.337122f)
                    it.cubicTo(7.0013437f, 16.334982f, 7.0298696f, 16.33886f,
                        7.0314245f, 16.337122f)
                    it.lineTo(7.1251745f, 16.240181f)
                    it.lineTo(42.593925f, 16.240181f)
                    it.cubicTo(42.59121f, 16.264507f, 42.57124f, 16.307055f,
                        42.562675f, 16.337122f)
                    it.cubicTo(42.555172f, 16.360727f, 42.542103f, 16.407354f,
                        42.531425f, 16.434063f)
                    it.cubicTo(41.609325f, 18.615f, 31.023436f, 30.200512f,
                        29.187674f, 30.490479f)
                    it.cubicTo(29.172747f, 30.492123f, 29.138826f, 30.490479f,
                        29.125174f, 30.490479f)
                    it.lineTo(20.750174f, 30.490479f)
                    it.cubicTo(20.719887f, 30.488811f, 20.66042f, 30.49869f, 20.625174f,
                        30.490479f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(0.0f to Color(255, 255, 255, 255), 1.0f to Color(226,
                        226, 226, 255),
                        start = Offset(18.721912f, 8.433992f),
                        end = Offset(29.953362f, 42.605003f),
                        tileMode=TileMode.Clamp
                        )
                drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                // This stroke uses a gradient, not a solid colour. Taking the path's right point
                // (42.13, 16.45) relative to the start gives (23.37, −11.04); its dot product with
                // the direction (38.64, −4.63) is about 954, and the direction's squared length is
                // about 1514. That point therefore sits at t ≈ 0.63, so the stroke only reaches
                // part of the ramp.
                brush = Brush.linearGradient(0.0f to Color(255, 255, 255, 255), 1.0f to Color(237,
                        237, 237, 255),
                        start = Offset(18.758963f, 27.487238f),
                        end = Offset(57.395164f, 22.857212f),
                        tileMode=TileMode.Clamp
                        )
                stroke = Stroke(width=0.85389996f, miter=4.0f, cap=StrokeCap.Butt,
                    join=StrokeJoin.Miter)
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // The inner edge of the curved shape, traced as a stroke.
                    it.moveTo(20.875174f, 30.051142f)
                    it.cubicTo(18.427216f, 29.50167f, 8.704f, 18.433899f, 7.5314245f,
                        16.451725f)
                    it.lineTo(42.125175f, 16.451725f)
                    it.cubicTo(40.634987f, 18.784897f, 31.078503f, 29.863516f,
                        28.968924f, 30.051142f)
                    it.cubicTo(28.96018f, 30.051542f, 28.946142f, 30.051142f,
                        28.937674f, 30.051142f)
                    it.lineTo(21.031424f, 30.051142f)
                    it.cubicTo(21.00503f, 30.051142f, 20.966541f, 30.054691f,
                        20.937674f, 30.051142f)
                    it.cubicTo(20.917889f, 30.047995f, 20.896025f, 30.05582f,
                        20.875174f, 30.051142f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawOutline(shape!!, brush!!, alpha, stroke!!, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
                alphaStack.add(0, alpha)
                alpha *= 1.0f
                blendModeStack.add(0, BlendMode.SrcOver)
                blendMode = BlendMode.SrcOver
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // A small polygon whose fill runs from white to transparent over about 5.3
                    // units, so it fades out along its length.
                    it.moveTo(20.95951f, 30.447113f)
                    it.lineTo(9.018012f, 38.717968f)
                    it.lineTo(11.237445f, 38.724075f)
                    it.lineTo(21.23557f, 31.855137f)
                    it.lineTo(30.057478f, 30.432299f)
                    it.lineTo(20.95951f, 30.447113f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                brush = Brush.linearGradient(0.0f to Color(255, 255, 255, 255), 1.0f to Color(255,
                        255, 255, 0),
                        start = Offset(17.397203f, 33.357376f),
                        end = Offset(22.17771f, 31.026741f),
                        tileMode=TileMode.Clamp
                        )
                drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                alpha = alphaStack.removeAt(0)
                blendMode = blendModeStack.removeAt(0)
            }
            // Closes the group opened before the scaled set of shapes. Alpha and blend mode return
            // to the outer groups' values (1.0 and SrcOver).
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            // Two pushes: the inner one closes after the next transform block, and the outer one
            // closes only in the final run of pops.
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // Scaling both axes by −0.8457 turns the drawing by 180 degrees and shrinks it; it is
            // then shifted by (51.40, 49.14). For example, local (22.46, 3.12) lands at about
            // (−18.997 + 51.403, −2.641 + 49.140) ≈ (32.41, 46.50).
            withTransform({
                transform(Matrix(floatArrayOf(-0.845702f, 0.0f, 0.0f, 0.0f, 0.0f, -0.845702f,
                        0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 51.40323f, 49.14048f, 0.0f,
                        1.0f)))
            }) {
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // A pointed outline with its tip at (5.81, 17.71) in local space. The cubic
                    // whose points all have x 22.46 is a straight vertical run written as a curve.
                    it.moveTo(49.78573f, 36.46161f)
                    it.cubicTo(31.871506f, 29.801214f, 51.855164f, 14.067224f,
                        22.462412f, 12.49765f)
                    it.lineTo(22.462412f, 3.1222396f)
                    it.lineTo(5.81393f, 17.708818f)
                    it.lineTo(22.462412f, 33.006348f)
                    it.cubicTo(22.462412f, 33.006348f, 22.462412f, 23.337969f,
                        22.462412f, 23.337969f)
                    it.cubicTo(39.481644f, 22.456387f, 30.293505f, 37.380238f,
                        49.78573f, 36.46161f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                // The fill runs from opaque orange to transparent. The stroke below uses the same
                // axis but a darker start colour, so the edge stays darker than the fill.
                brush = Brush.linearGradient(0.0f to Color(253, 157, 20, 255), 1.0f to Color(255, 200,
                        121, 0),
                        start = Offset(32.707863f, 28.04214f),
                        end = Offset(43.986744f, 34.407845f),
                        tileMode=TileMode.Clamp
                        )
                drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
                brush = Brush.linearGradient(0.0f to Color(159, 98, 11, 255), 1.0f to Color(255, 200,
                        121, 0),
                        start = Offset(32.707863f, 28.04214f),
                        end = Offset(43.986744f, 34.407845f),
                        tileMode=TileMode.Clamp
                        )
                stroke = Stroke(width=1.1824504f, miter=4.0f, cap=StrokeCap.Butt,
                    join=StrokeJoin.Miter)
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // The same outline again, so that the stroke follows the filled edge exactly.
                    it.moveTo(49.78573f, 36.46161f)
                    it.cubicTo(31.871506f, 29.801214f, 51.855164f, 14.067224f,
                        22.462412f, 12.49765f)
                    it.lineTo(22.462412f, 3.1222396f)
                    it.lineTo(5.81393f, 17.708818f)
                    it.lineTo(22.462412f, 33.006348f)
                    it.cubicTo(22.462412f, 33.006348f, 22.462412f, 23.337969f,
                        22.462412f, 23.337969f)
                    it.cubicTo(39.481644f, 22.456387f, 30.293505f, 37.380238f,
                        49.78573f, 36.46161f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawOutline(shape!!, brush!!, alpha, stroke!!, blendMode = blendMode)
            }
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            // The highlight group is drawn at 0.7 of its parent's alpha, and the gradient's own
            // alpha fades from 1 to 0 on top of that.
            alpha *= 0.7f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            withTransform({
                // Uses the same transform as the previous group, so the highlight's local
                // coordinates line up with the pointed outline.
                transform(Matrix(floatArrayOf(-0.845702f, 0.0f, 0.0f, 0.0f, 0.0f, -0.845702f,
                        0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 51.40323f, 49.14048f, 0.0f,
                        1.0f)))
            }) {
                brush = Brush.linearGradient(0.0f to Color(255, 255, 255, 255), 1.0f to Color(255,
                        255, 255, 0),
                        start = Offset(17.802746f, 7.3735547f),
                        end = Offset(29.196747f, 43.90839f),
                        tileMode=TileMode.Clamp
                        )
                // Miter limit 10 here, so sharp corners stay pointed at much tighter angles than
                // in the strokes with limit 4.
                stroke = Stroke(width=1.1824498f, miter=10.0f, cap=StrokeCap.Butt,
                    join=StrokeJoin.Miter)
                if(generalPath == null) {
                    generalPath = Path()
                }
                else {
                    generalPath!!.reset()
                }
                generalPath?.let {
                    // Lies inside the pointed outline (its tip at x 7.40 vs 5.81), so the fading
                    // white stroke reads as an inner highlight.
                    it.moveTo(44.926064f, 35.103043f)
                    it.cubicTo(33.88701f, 28.727802f, 48.67967f, 14.639454f, 21.448702f,
                        13.549959f)
                    it.lineTo(21.448702f, 5.4508677f)
                    it.cubicTo(21.448702f, 5.4508677f, 7.400963f, 17.714588f, 7.400963f,
                        17.714588f)
                    it.lineTo(21.448702f, 30.658617f)
                    it.cubicTo(21.448702f, 30.658617f, 21.448702f, 22.38098f,
                        21.448702f, 22.38098f)
                    it.cubicTo(37.544903f, 20.111229f, 34.13055f, 34.399548f, 44.926064f,
                        35.103043f)
                    it.close()
                }
                shape = Outline.Generic(generalPath!!)
                drawOutline(shape!!, brush!!, alpha, stroke!!, blendMode = blendMode)
            }
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alphaStack.add(0, alpha)
            alpha *= 1.0f
            blendModeStack.add(0, BlendMode.SrcOver)
            blendMode = BlendMode.SrcOver
            // The last shape is drawn with no transform group of its own, directly in the
            // coordinate space that onDraw set up.
            if(generalPath == null) {
                generalPath = Path()
            }
            else {
                generalPath!!.reset()
            }
            generalPath?.let {
                it.moveTo(32.84375f, 38.1875f)
                it.lineTo(32.78125f, 45.5f)
                it.lineTo(45.875f, 34.15625f)
                it.lineTo(32.84375f, 22.09375f)
                it.cubicTo(32.84375f, 22.093752f, 32.78125f, 29.65625f, 32.78125f,
                    29.65625f)
                it.cubicTo(20.26305f, 32.276806f, 23.547112f, 18.410612f, 11.6875f, 18.9375f)
                it.cubicTo(22.872463f, 24.02322f, 9.730253f, 37.29154f, 32.84375f, 38.1875f)
                it.close()
                // A second moveTo starts a second closed subpath in the same path. Both subpaths
                // are filled by one drawOutline with one gradient.
                it.moveTo(40.78125f, 29.625f)
                it.cubicTo(40.860493f, 29.62021f, 40.917072f, 29.627337f, 41.0f, 29.625f)
                it.lineTo(45.8125f, 34.1875f)
                it.lineTo(32.875f, 45.46875f)
                it.lineTo(32.78125f, 38.15625f)
                it.lineTo(28.59375f, 37.625f)
                it.cubicTo(37.938694f, 35.04962f, 35.789047f, 29.926678f, 40.78125f,
                    29.625f)
                it.close()
            }
            shape = Outline.Generic(generalPath!!)
            brush = Brush.linearGradient(0.0f to Color(255, 255, 255, 255), 1.0f to Color(255, 255, 255,
                    0),
                    start = Offset(11.6875f, 14.319358f),
                    end = Offset(37.113785f, 36.087452f),
                    tileMode=TileMode.Clamp
                    )
            // White fading to transparent from (11.69, 14.32) to (37.11, 36.09), drawn at the
            // current alpha of 1.0.
            drawOutline(shape!!, brush!!, alpha, Fill, blendMode = blendMode)
            // Four pops: this shape's group, the group pushed alongside the flipped one, and the
            // two outer groups opened at the start. Each stack is left with only its initial
            // entry.
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
            alpha = alphaStack.removeAt(0)
            blendMode = blendModeStack.removeAt(0)
        }
    }

    /**
     * Runs the drawing and then clears the scratch fields, so the next pass creates a fresh path
     * and starts from alpha 1.0.
     */
    private fun innerPaint(context: DrawScope) {
        _paint0(context)

        shape = null
        generalPath = null
        brush = null
        stroke = null
        clip = null
        alpha = 1.0f
    }

    /**
     * Unspecified size: the painter has no size of its own and draws into whatever size its layout
     * gives.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        // With no arguments, clipRect clips to the full draw size, so nothing can spill outside
        // the painter's bounds.
        clipRect {
            // Scale the original bounding box to fit the current size
            val fullOrigWidth = origX + origWidth
            // The full extent is measured from 0, not from the box's origin: 2.3831 + 44.8519 ≈
            // 47.2350 wide and 6.0077 + 41.5951 ≈ 47.6028 high.
            val fullOrigHeight = origY + origHeight
            // For a 100×100 area, coef1 ≈ 100 / 47.2350 ≈ 2.1171 and coef2 ≈ 100 / 47.6028 ≈
            // 2.1007.
            val coef1 = size.width / fullOrigWidth
            val coef2 = size.height / fullOrigHeight
            // Taking the smaller factor keeps both axes inside the area: 2.1007 in the example, so
            // the height fills it and the width has room left.
            val coef = min(coef1, coef2).toFloat()

            // Center along the axis that has spare room
            var translateX = -origX
            // Starts by shifting the box's corner (origX, origY) onto the origin.
            var translateY = -origY
            // In the 100×100 example coef1 > coef2, so the else branch runs: extraDx = (47.6028 −
            // 47.2350) / 2 ≈ 0.1839, translateX ≈ −2.3831 + 0.1839 = −2.1991, and translateY stays
            // −6.0077. When the factors are equal, no extra shift is added.
            if (coef1 != coef2) {
                if (coef1 < coef2) {
                    val extraDy = ((fullOrigWidth - fullOrigHeight) / 2.0f).toFloat()
                    translateY += extraDy
                } else {
                    val extraDx = ((fullOrigHeight - fullOrigWidth) / 2.0f).toFloat()
                    translateX += extraDx
                }
            }
            // toDp divides by the density and .value takes the number, so the shift applied is the
            // computed value divided by the density: at density 2, −2.1991 becomes about −1.0996.
            val translateXDp = translateX.toFloat().toDp().value
            val translateYDp = translateY.toFloat().toDp().value

            // Later transform calls apply inside earlier ones: scaling first about the origin
            // means the translation is in unscaled units, and the clip covers 0..47.235 by
            // 0..47.603 in the picture's own coordinates.
            withTransform({
                scale(scaleX = coef, scaleY = coef, pivot = Offset.Zero)
                translate(translateXDp, translateYDp)
                clipRect(left = 0.0f, top = 0.0f, right = fullOrigWidth.toFloat(),
                    bottom = fullOrigHeight.toFloat(), clipOp = ClipOp.Intersect)
            }) {
                // Passes the transformed scope, so _paint0's coordinates are in the picture's own
                // units and scaled by coef.
                innerPaint(this)
            }
        }
    }

    /**
     * The picture's bounding box in its own coordinates. onDraw reads these values to fit and
     * centre it.
     */
    companion object {
        val origX: Double = 2.383056402206421

        val origY: Double = 6.0077385902404785

        val origWidth: Double = 44.85194778442383

        val origHeight: Double = 41.595096588134766
    }
}
