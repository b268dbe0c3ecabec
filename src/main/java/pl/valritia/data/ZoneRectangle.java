/*
 * Tests whether a point lies inside a zone given by its boundary coordinates. The constructor
 * precomputes the bounding box and a LatLng copy of the boundary. insideZone runs the cheap box
 * check first and calls the polygon test only for points inside the box.
 */
package pl.valritia.data;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

import pl.valritia.domain.model.Coordinate;

public class ZoneRectangle {

  private double minLat;
  private double maxLat;
  private double minLon;
  private double maxLon;
  private List<LatLng> coordinates;

  /**
   * An empty boundary sets all four bounds to 0 and leaves the polygon list empty, so only a point
   * exactly at 0,0 passes the box check.
   */
  public ZoneRectangle(List<Coordinate> boundary) {
    minLat = Stream.of(boundary).map(Coordinate::latitude).min((o1, o2) -> o1.compareTo(o2)).orElse(0d);
    maxLat = Stream.of(boundary).map(Coordinate::latitude).max((o1, o2) -> o1.compareTo(o2)).orElse(0d);
    minLon = Stream.of(boundary).map(Coordinate::longitude).min((o1, o2) -> o1.compareTo(o2)).orElse(0d);
    maxLon = Stream.of(boundary).map(Coordinate::longitude).max((o1, o2) -> o1.compareTo(o2)).orElse(0d);
    coordinates = Stream.of(boundary)
        .map(c -> new LatLng(c.latitude(), c.longitude()))
        .toList();
  }

  public boolean insideZone(GeoPoint point) {
    return point != null && point.getLat() >= minLat && point.getLat() <= maxLat && point.getLon() >= minLon && point.getLon() <= maxLon
        && isInsidePolygon(point);
  }

  private boolean isInsidePolygon(GeoPoint userCoordinate) {
    if (coordinates != null) {
      // The final true makes PolyUtil treat the polygon edges as geodesic segments.
      return PolyUtil.containsLocation(userCoordinate.getLat(), userCoordinate.getLon(), coordinates, true);
    }
    return false;
  }
}
