/*
 * Models a map polygon built from a coordinate list, tagged with an AreaType and a list of
 * entrance coordinates. The three-argument constructor maps a type string onto AreaType and
 * replaces a null entrance list with an empty one. The one-argument constructor always yields a
 * ZONE with no entrances. isPointInside converts the coordinates to LatLng on every call and tests
 * the point with PolyUtil.
 */
package pl.valritia.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import pl.valritia.domain.model.Coordinate;

public class Area implements Serializable {
    private final List<Coordinate> coordinates;
    private final AreaType type;
    private List<Coordinate> entrances;

    public Area(List<Coordinate> coordinates, String areaType, List<Coordinate> entrances) {
        this.coordinates = coordinates;
        this.type = constructAreaType(areaType);
        this.entrances = entrances == null ? Collections.emptyList() : entrances;
    }

    /**
     * Only exact upper-case names match. Null, other casings and unknown names, including "ZONE",
     * fall through to COMPOUND_TYPE_UNSPECIFIED.
     */
    private AreaType constructAreaType(String areaType) {
        if (areaType != null) {
            switch (areaType) {
                case "SECTION":
                    return AreaType.SECTION;
                case "GROUNDS":
                    return AreaType.GROUNDS;
                case "BUILDING":
                    return AreaType.BUILDING;
            }
        }
        return AreaType.COMPOUND_TYPE_UNSPECIFIED;
    }

    public Area(List<Coordinate> coordinates) {
        this.coordinates = coordinates;
        this.entrances = Collections.emptyList();
        this.type = AreaType.ZONE;
    }

    public boolean isBuilding() {
        return AreaType.BUILDING.equals(type);
    }

    public boolean isPointInside(LatLng point) {
        return PolyUtil.containsLocation(point,
                coordinates.stream().map(Coordinate::toLatLng).collect(Collectors.toList()), true);
    }

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    public List<Coordinate> getEntrances() {
        return entrances;
    }

    public AreaType getType() {
        return type;
    }

}
