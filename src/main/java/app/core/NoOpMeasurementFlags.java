/*
 * Implements zzkf without adding any members of its own.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzkf;

public final class NoOpMeasurementFlags implements zzkf {
}
