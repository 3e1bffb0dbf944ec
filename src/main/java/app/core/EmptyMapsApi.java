/*
 * Implements the maps interface zze without adding any members.
 */
package app.core;

import com.google.android.gms.internal.maps.zze;

public final class EmptyMapsApi implements zze {
}
