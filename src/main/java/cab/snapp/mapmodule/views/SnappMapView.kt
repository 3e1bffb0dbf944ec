// Stands in for the map engines' views (Google, Huawei and Mapbox maps need their SDK's device
// services or tile servers): a plain view that keeps the camera, paddings and markers the map
// module's commands give it, draws the markers on a plain ground at their Web-Mercator positions,
// and reports the camera moves the driver makes by dragging.
package cab.snapp.mapmodule.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.core.AbstractMapView
import app.core.CameraMovementModel
import app.core.CameraPosition
import app.core.MapModule
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

class SnappMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), AbstractMapView {

    /**
     * One marker as addMarker gave it; isVehicle lets removeAllVehicles drop only these.
     */
    private class Marker(val latitude: Double, val longitude: Double, val iconResId: Int, val rotation: Float, val alpha: Float, val isVehicle: Boolean)

    private var mapModule: MapModule? = null
    private var camera: CameraPosition? = null
    /**
     * Left, top, right and bottom paddings, in that order; they move the screen point where the
     * camera centre is drawn.
     */
    private val padding = IntArray(4)
    /**
     * Keyed by tag: adding a tag again replaces its marker but keeps its place, and markers are
     * drawn in this order, later ones over earlier.
     */
    private val markers = LinkedHashMap<String, Marker>()
    private val groundPaint = Paint().apply { color = Color.rgb(0xE8, 0xEC, 0xE4) }
    private val linePaint = Paint().apply { color = Color.rgb(0xD0, 0xD6, 0xCC); strokeWidth = 2f }
    /**
     * Touch point of the previous drag event, so each move shifts the camera only by the distance
     * since then.
     */
    private var lastX = 0f
    private var lastY = 0f

    init {
        // A FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false)
    }

    /** Draws this view for [module]: it takes the module's commands from now on. */
    fun initialize(module: MapModule) {
        // Leaves any earlier module first, so the old module stops sending this view commands.
        mapModule?.detachView(this)
        mapModule = module
        module.attachView(this)
    }

    /** The screen that shows this view went away: it takes no more commands. */
    fun onDetach() {
        mapModule?.detachView(this)
    }

    override fun mapID(): Int = id

    override fun cameraPosition(): CameraPosition? = camera

    override fun moveCamera(position: CameraPosition) {
        val current = camera
        // A negative zoom or tilt keeps the current one (zoom 15 and tilt 0 when there is no
        // camera yet); latitude and longitude are always taken.
        camera = cameraAt(
            position.lat,
            position.lng,
            if (position.zoom >= 0) position.zoom else current?.zoom ?: DEFAULT_ZOOM,
            if (position.tilt >= 0) position.tilt else current?.tilt ?: 0f,
        )
        invalidate()
    }

    override fun animateCameraWithNewPosition(position: CameraPosition, callback: AbstractMapView.AnimationCallback?) {
        // Nothing animates: the camera jumps and the callback hears at once.
        moveCamera(position)
        callback?.onFinish(this)
    }

    override fun zoomToBounds(latitudes: List<Double>, longitudes: List<Double>, left: Int, top: Int, right: Int, bottom: Int) {
        if (latitudes.isEmpty() || longitudes.isEmpty()) return
        // Bounds are measured in fractions of the world width (world 1.0), so the spans don't
        // depend on zoom.
        val minX = longitudes.minOf { x(it, 1.0) }
        val maxX = longitudes.maxOf { x(it, 1.0) }
        val minY = latitudes.minOf { y(it, 1.0) }
        val maxY = latitudes.maxOf { y(it, 1.0) }
        // A single point gives a zero span; the floor keeps the division finite, and MAX_ZOOM then
        // caps the zoom.
        val spanX = max(maxX - minX, 1e-9)
        val spanY = max(maxY - minY, 1e-9)
        val freeWidth = max(width - left - right, 1)
        val freeHeight = max(height - top - bottom, 1)
        // The tighter of the two axes decides, so both spans fit the free area.
        val world = min(freeWidth / spanX, freeHeight / spanY)
        // World pixels over tile size is 2^zoom: 512 free px across a span of 1/128 gives 65536
        // px, /256 = 256, so zoom 8; a view with no size falls back to 15.
        val zoom = if (width == 0 || height == 0) DEFAULT_ZOOM else min(log2(world / tileSize()).toFloat(), MAX_ZOOM)
        // Centres on the middle of the projected box; tilt -1 keeps the current tilt.
        moveCamera(cameraAt(latitudeOf((minY + maxY) / 2), longitudeOf((minX + maxX) / 2), zoom, -1f))
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding[0] = left
        padding[1] = top
        padding[2] = right
        padding[3] = bottom
        invalidate()
    }

    override fun addMarker(tag: String, latitude: Double, longitude: Double, iconResId: Int, rotation: Float, alpha: Float, isVehicle: Boolean) {
        markers[tag] = Marker(latitude, longitude, iconResId, rotation, alpha, isVehicle)
        invalidate()
    }

    override fun removeMarker(tag: String) {
        if (markers.remove(tag) != null) invalidate()
    }

    override fun removeAllVehicles() {
        markers.values.removeAll { it.isVehicle }
        invalidate()
    }

    override fun clear() {
        markers.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), groundPaint)
        // Grid lines every 48 dp, fixed to the view and not the camera, so the ground stays still
        // while dragging.
        val step = 48 * resources.displayMetrics.density
        var line = 0f
        while (line < max(width, height)) {
            canvas.drawLine(line, 0f, line, height.toFloat(), linePaint)
            canvas.drawLine(0f, line, width.toFloat(), line, linePaint)
            line += step
        }
        // Without a camera only the ground is drawn.
        val position = camera ?: return
        // World size in pixels at this zoom: 256 dp times 2^zoom, e.g. 65536 px at zoom 8 and
        // density 1.
        val world = tileSize() * Math.pow(2.0, position.zoom.toDouble())
        val centerX = x(position.lng, world)
        val centerY = y(position.lat, world)
        // Centre of the padded area: width 1000 with right padding 200 puts the camera centre at x
        // 400.
        val originX = (padding[0] + width - padding[2]) / 2.0
        val originY = (padding[1] + height - padding[3]) / 2.0
        markers.values.forEach { marker ->
            val icon = ContextCompat.getDrawable(context, marker.iconResId) ?: return@forEach
            val px = (originX + x(marker.longitude, world) - centerX).toFloat()
            val py = (originY + y(marker.latitude, world) - centerY).toFloat()
            // The icon is drawn as a square of its intrinsic width, at least 24 px, centred on the
            // marker's point.
            val half = max(icon.intrinsicWidth, 24) / 2
            icon.setBounds((px - half).toInt(), (py - half).toInt(), (px + half).toInt(), (py + half).toInt())
            // Alpha 0.5 becomes 127; values out of range are clamped to 0..255.
            icon.alpha = (marker.alpha * 255).toInt().coerceIn(0, 255)
            canvas.save()
            canvas.rotate(marker.rotation, px, py)
            icon.draw(canvas)
            canvas.restore()
        }
    }

    /** Dragging moves the camera; each move is reported to the module (event 2000). */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until a camera exists the view takes no touches, so they are not consumed here.
        val position = camera ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val world = tileSize() * Math.pow(2.0, position.zoom.toDouble())
                // Moving the finger right lowers x, so the camera goes west and the map follows
                // the finger.
                val newX = x(position.lng, world) - (event.x - lastX)
                val newY = y(position.lat, world) - (event.y - lastY)
                lastX = event.x
                lastY = event.y
                // Dividing by world turns pixels back into fractions for the inverse projection;
                // zoom stays and tilt -1 keeps the current tilt.
                moveCamera(cameraAt(latitudeOf(newY / world), longitudeOf(newX / world), position.zoom, -1f))
                camera?.let { mapModule?.publishEvent(CameraMovementModel(id, it.lat, it.lng)) }
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mapModule?.attachView(this)
    }

    private fun tileSize() = 256.0 * resources.displayMetrics.density

    /**
     * Longitude -180..180 maps linearly onto 0..world; longitude 0 lands at world/2.
     */
    private fun x(longitude: Double, world: Double) = (longitude + 180.0) / 360.0 * world

    private fun y(latitude: Double, world: Double): Double {
        // Clamped to ±85° because ln(tan + sec) grows without bound toward the poles; latitude 0
        // gives world/2.
        val rad = latitude.coerceIn(-85.0, 85.0) * PI / 180.0
        return (1.0 - ln(tan(rad) + 1.0 / cos(rad)) / PI) / 2.0 * world
    }

    private fun longitudeOf(fraction: Double) = fraction * 360.0 - 180.0

    /**
     * Inverse of y for a fraction of the world: 0.5 gives latitude 0.
     */
    private fun latitudeOf(fraction: Double) = atan(Math.sinh(PI * (1.0 - 2.0 * fraction))) * 180.0 / PI

    private fun cameraAt(lat: Double, lng: Double, zoom: Float, tilt: Float) =
        CameraPosition.builder().target(lat, lng).zoom(zoom).tilt(tilt).build()

    companion object {
        private const val DEFAULT_ZOOM = 15f
        private const val MAX_ZOOM = 18f
    }
}
