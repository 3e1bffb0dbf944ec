/*
 * Static helpers that each wrap one map operation in a command object and hand it to
 * MapModule.executeCommand; no helper touches the map directly, so when and how a command takes
 * effect depends on the module. Each helper first checks the module and any tag, gateway id,
 * coordinate list or bitmap argument with Intrinsics.checkNotNullParameter, which throws before
 * any command is built. The int id is forwarded unchanged in every command. Marker helpers come in
 * pairs of overloads: one takes an icon resource id wrapped in MarkerIconResource, and the other
 * takes a Bitmap wrapped in MarkerIconBitmap.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.List;

public final class MapCommands {
   /**
    * A single shared instance; all helpers are static, and the private constructor prevents other
    * instances.
    */
   public static final MapCommands INSTANCE = new MapCommands();

   private MapCommands() {
   }

   /**
    * Builds MarkerOptions from the tag, id, position, resource icon and anchors, plus the fixed
    * trailing arguments used by every MarkerOptions here, and wraps it in
    * AddDesiredDestinationMarkerCommand.
    */
   public static final void addDesiredDestinationMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, int iconResId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddDesiredDestinationMarkerCommand(new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconResource(iconResId), anchorX, anchorY, 0.0F, 128, null)));
   }

   /**
    * Same MarkerOptions as the desired-destination helper, but the command type is
    * AddDestinationMarkerCommand.
    */
   public static final void addDestinationMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, int iconResId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddDestinationMarkerCommand(new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconResource(iconResId), anchorX, anchorY, 0.0F, 128, null)));
   }

   /**
    * Unlike the other marker helpers, this one passes the MarkerOptions itself to executeCommand
    * with no command wrapper.
    */
   public static final void addMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, int iconResId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconResource(iconResId), anchorX, anchorY, 0.0F, 128, null));
   }

   /**
    * Takes no latitude or longitude and uses no MarkerOptions; it passes alpha directly, which the
    * positioned marker helpers do not accept.
    */
   public static final void addMarkerOnCenter(MapModule mapModule, String markerTag, int id, int iconResId, float anchorX, float anchorY, float alpha) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddMarkerOnCenterCommand(markerTag, id, new MarkerIconResource(iconResId), anchorX, anchorY, alpha));
   }

   /**
    * Same options as the other positioned markers, wrapped in AddOriginMarkerCommand.
    */
   public static final void addOriginMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, int iconResId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddOriginMarkerCommand(new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconResource(iconResId), anchorX, anchorY, 0.0F, 128, null)));
   }

   /**
    * Same options again, wrapped in AddSecondDestinationMarkerCommand.
    */
   public static final void addSecondDestinationMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, int iconResId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddSecondDestinationMarkerCommand(new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconResource(iconResId), anchorX, anchorY, 0.0F, 128, null)));
   }

   /**
    * The parameter order differs from the other marker helpers: markerTag comes after rotation and
    * alpha, and scale is last. All values are forwarded unchanged to VehicleMarkerAction.
    */
   public static final void addVehicleMarker(MapModule mapModule, int id, double latitude, double longitude, int iconResId, float anchorX, float anchorY, float rotation, float alpha, String markerTag, float scale) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new VehicleMarkerAction(id, latitude, longitude, new MarkerIconResource(iconResId), anchorX, anchorY, rotation, alpha, markerTag, scale));
   }

   /**
    * Sends position and zoom with no bearing; changeCenterWithZoom is the variant that also sets
    * bearing.
    */
   public static final void changeCenter(MapModule mapModule, int id, double latitude, double longitude, float zoomLevel) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new MapCameraAnimation(id, latitude, longitude, zoomLevel));
   }

   /**
    * Takes the same arguments as changeCenter plus a bearing, sent as ChangeCenterWithZoomCommand.
    */
   public static final void changeCenterWithZoom(MapModule mapModule, int id, double latitude, double longitude, float zoomLevel, float bearing) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ChangeCenterWithZoomCommand(id, latitude, longitude, zoomLevel, bearing));
   }

   /**
    * Targets one marker by both id and markerTag; alpha is forwarded as given, with no range check
    * here.
    */
   public static final void changeMarkerAlpha(MapModule mapModule, int id, float alpha, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new ChangeMarkerAlphaCommand(id, alpha, markerTag));
   }

   /**
    * Rotation is forwarded as given to the marker matched by id and tag.
    */
   public static final void changeMarkerRotation(MapModule mapModule, int id, float rotation, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new ChangeMarkerRotationCommand(id, rotation, markerTag));
   }

   /**
    * Tilt is forwarded as given; no range is enforced here.
    */
   public static final void changeTilt(MapModule mapModule, int id, float tilt) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ChangeTiltCommand(id, tilt));
   }

   /**
    * Takes the same argument set as changeCenterWithZoom but sends a different command type,
    * ChangeZoomAnimatedCommand.
    */
   public static final void changeZoomAnimated(MapModule mapModule, int id, double latitude, double longitude, float zoomLevel, float bearing) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ChangeZoomAnimatedCommand(id, latitude, longitude, zoomLevel, bearing));
   }

   /**
    * Carries only the id; the command decides what clearing covers.
    */
   public static final void clearMap(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ClearMapCommand(id));
   }

   /**
    * Keyed by gatewayId, the same parameter that drawAreaGateway takes.
    */
   public static final void deleteAreaGateway(MapModule mapModule, int id, String gatewayId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(gatewayId, "gatewayId");
      mapModule.executeCommand(new DeleteAreaGatewayCommand(id, gatewayId));
   }

   /**
    * Both nested coordinate lists are passed by reference together with the fill and stroke colors
    * as packed ints.
    */
   public static final void drawAreaGateway(MapModule mapModule, int id, String gatewayId, List<? extends List<Double>> coordinates, List<? extends List<Double>> gatewaysCoordinates, int fillColor, int strokeColor) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(gatewayId, "gatewayId");
      Intrinsics.checkNotNullParameter(coordinates, "coordinates");
      Intrinsics.checkNotNullParameter(gatewaysCoordinates, "gatewaysCoordinates");
      mapModule.executeCommand(new DrawAreaGatewayCommand(id, gatewayId, coordinates, gatewaysCoordinates, fillColor, strokeColor));
   }

   /**
    * Latitudes and longitudes travel as two separate lists with no length comparison here, so
    * callers keep them paired index by index.
    */
   public static final void drawPolyLine(MapModule mapModule, int polyLineId, List<Double> latitudes, List<Double> longitudes, int color, int width, int zIndex) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      mapModule.executeCommand(new DrawPolyLineCommand(polyLineId, latitudes, longitudes, color, width, zIndex));
   }

   /**
    * The lists come before id in this signature, and polygonId is separate from id; fillColor and
    * strokeColor are nullable Integers and are not checked.
    */
   public static final void drawPolygon(MapModule mapModule, List<Double> latitudes, List<Double> longitudes, int id, Integer fillColor, Integer strokeColor, int strokeWidth, int polygonId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      mapModule.executeCommand(new DrawPolygonCommand(latitudes, longitudes, id, fillColor, strokeColor, strokeWidth, polygonId));
   }

   /**
    * Pairs with fadeOutMarker; both address the marker by id and tag.
    */
   public static final void fadeInMarker(MapModule mapModule, int id, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new FadeInMarkerCommand(id, markerTag));
   }

   /**
    * Mirror of fadeInMarker, sending FadeOutMarkerCommand.
    */
   public static final void fadeOutMarker(MapModule mapModule, int id, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new FadeOutMarkerCommand(id, markerTag));
   }

   /**
    * Pairs with showTraffic, which sends the opposite command.
    */
   public static final void hideTraffic(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new HideTrafficCommand(id));
   }

   /**
    * Pairs with showUserLocationIndicator.
    */
   public static final void hideUserLocationIndicator(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new HideUserLocationIndicatorCommand(id));
   }

   /**
    * Pairs with showVehicleMarkers; removeAllVehicles is the separate removal command.
    */
   public static final void hideVehicleMarkers(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new HideVehicleMarkersCommand(id));
   }

   /**
    * Pairs with unlockMap, which sends UnlockMapAction.
    */
   public static final void lockMap(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new LockMapCommand(id));
   }

   /**
    * Sends no bearing; moveAnimatedWithZoom adds one and uses MapCameraAnimation2.
    */
   public static final void moveAnimated(MapModule mapModule, int id, double latitude, double longitude, float zoomLevel) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new MoveAnimatedCommand(id, latitude, longitude, zoomLevel));
   }

   /**
    * Takes the same arguments as moveAnimated plus bearing.
    */
   public static final void moveAnimatedWithZoom(MapModule mapModule, int id, double latitude, double longitude, float zoomLevel, float bearing) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new MapCameraAnimation2(id, latitude, longitude, zoomLevel, bearing));
   }

   /**
    * Carries only the id and no marker tag.
    */
   public static final void removeAllVehicles(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new RemoveAllVehiclesCommand(id));
   }

   /**
    * Addresses the marker by id and tag, as the other single-marker commands do.
    */
   public static final void removeMarker(MapModule mapModule, int id, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new RemoveMarkerCommand(id, markerTag));
   }

   /**
    * The parameter named map goes into the slot where the other helpers pass id.
    */
   public static final void removePolyLine(MapModule mapModule, int map, int polyLineId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new RemovePolyLineCommand(map, polyLineId));
   }

   /**
    * The polygonId here matches the polygonId argument of drawPolygon.
    */
   public static final void removePolygon(MapModule mapModule, int id, int polygonId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new RemovePolygonAction(id, polygonId));
   }

   /**
    * The X and Y distances are forwarded as floats with no scaling here.
    */
   public static final void scrollMap(MapModule mapModule, int id, float distanceX, float distanceY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new MapScrollAction(id, distanceX, distanceY));
   }

   /**
    * The four sides are forwarded in left, top, right, bottom order.
    */
   public static final void setMapPadding(MapModule mapModule, int id, int left, int top, int right, int bottom) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new SetMapPaddingCommand(id, left, top, right, bottom));
   }

   /**
    * Sets only zoom and does not move the center.
    */
   public static final void setZoom(MapModule mapModule, int id, float zoomLevel) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new SetZoomCommand(id, zoomLevel));
   }

   /**
    * Pairs with hideTraffic.
    */
   public static final void showTraffic(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ShowTrafficCommand(id));
   }

   /**
    * Pairs with hideUserLocationIndicator.
    */
   public static final void showUserLocationIndicator(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ShowUserLocationIndicatorCommand(id));
   }

   /**
    * Pairs with hideVehicleMarkers.
    */
   public static final void showVehicleMarkers(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ShowVehicleMarkersCommand(id));
   }

   /**
    * Pairs with stop; both carry only the id.
    */
   public static final void start(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new StartCommand(id));
   }

   /**
    * Sends StopCommand with the id.
    */
   public static final void stop(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new StopCommand(id));
   }

   /**
    * Sends UnlockMapAction, the counterpart of lockMap's LockMapCommand.
    */
   public static final void unlockMap(MapModule mapModule, int id) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new UnlockMapAction(id));
   }

   /**
    * Uses one padding value for every side; the next helper takes four separate paddings.
    */
   public static final void zoomToBoundingBox(MapModule mapModule, int id, List<Double> latitudes, List<Double> longitudes, int padding) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      mapModule.executeCommand(new ZoomToBoundsAction(id, latitudes, longitudes, padding));
   }

   /**
    * Like zoomToBoundingBox but with left, top, right and bottom paddings sent separately.
    */
   public static final void zoomToBoundingBoxWithDifferentPaddingsCommand(MapModule mapModule, int id, List<Double> latitudes, List<Double> longitudes, int left, int top, int right, int bottom) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      mapModule.executeCommand(new ZoomToBoundsWithPaddingsAction(id, latitudes, longitudes, left, top, right, bottom));
   }

   /**
    * Bitmap overloads start here: they also reject a null icon and wrap it in MarkerIconBitmap,
    * and otherwise build the same MarkerOptions as the resource-id versions.
    */
   public static final void addDesiredDestinationMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      MarkerOptions markerOptions = new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconBitmap(icon), anchorX, anchorY, 0.0F, 128, null);
      mapModule.executeCommand(new AddDesiredDestinationMarkerCommand(markerOptions));
   }

   public static final void addDestinationMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      MarkerOptions markerOptions = new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconBitmap(icon), anchorX, anchorY, 0.0F, 128, null);
      mapModule.executeCommand(new AddDestinationMarkerCommand(markerOptions));
   }

   /**
    * As in the resource-id version, the MarkerOptions are sent without a command wrapper.
    */
   public static final void addMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      mapModule.executeCommand(new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconBitmap(icon), anchorX, anchorY, 0.0F, 128, null));
   }

   public static final void addOriginMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      MarkerOptions markerOptions = new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconBitmap(icon), anchorX, anchorY, 0.0F, 128, null);
      mapModule.executeCommand(new AddOriginMarkerCommand(markerOptions));
   }

   public static final void addSecondDestinationMarker(MapModule mapModule, String markerTag, int id, double latitude, double longitude, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      MarkerOptions markerOptions = new MarkerOptions(markerTag, id, latitude, longitude, new MarkerIconBitmap(icon), anchorX, anchorY, 0.0F, 128, null);
      mapModule.executeCommand(new AddSecondDestinationMarkerCommand(markerOptions));
   }
}
