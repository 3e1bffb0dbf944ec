package app.core

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/** Cuts a half circle of radius [cutSize] into the middle of an edge. */
class CutEdgeTreatment(private val cutSize: Float) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val radius = cutSize * interpolation
        shapePath.lineTo(center - radius, 0f)
        shapePath.addArc(center - radius, -radius, center + radius, radius, 180f, -180f)
        shapePath.lineTo(length, 0f)
    }
}
