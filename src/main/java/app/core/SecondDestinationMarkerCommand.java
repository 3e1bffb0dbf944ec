/*
 * Command that places the second-destination marker on a map host, using the position, icon and
 * anchor that the MarkerCommand base takes from the given AddMarkerCommand.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SecondDestinationMarkerCommand extends MarkerCommand {
    public SecondDestinationMarkerCommand(final AddMarkerCommand addMarkerCommand) {
        super(addMarkerCommand);
        Intrinsics.checkNotNullParameter(addMarkerCommand, "addMarkerCommand");
    }

    @Override
    public void execute(final MapViewHost mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        final MarkerManager markerManager = mapView.markerManager();

        // When the host has no marker manager, execute does nothing.
        if (markerManager != null) {
            markerManager.addSecondDestinationMarker(getLatitude(), getLongitude(), getIcon(), getAnchorX(), getAnchorY());
        }
    }
}
