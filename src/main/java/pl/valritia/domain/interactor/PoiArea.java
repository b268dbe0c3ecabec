/*
 * Defines fixed city areas, each with a center coordinate and a short list of points of interest,
 * and tests whether a geographic point lies inside an area. Each constant overrides center() and
 * locations(). The enum constructor calls both once and stores the results, so contains() and
 * getLocations() work on those stored values. contains() accepts points whose distance from the
 * stored center is at most the shared radius. Every constant lists two POI-flagged entries: first
 * one with the airport icon, then one with the railway-station icon.
 */
package pl.valritia.domain.interactor;

import java.util.Arrays;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.model.Coordinate;

public enum PoiArea {
    /**
     * The other ten constants follow the same shape; a new constant must override both center()
     * and locations(), since the enum declares them abstract.
     */
    WARSZAWA {
        // Declared public here although the abstract method is protected. Widening access is
        // allowed for an override, but callers see the protected declaration because the
        // constant's static type is PoiArea.
        @Override
        public Coordinate center() {
            return new Coordinate(52.229676, 21.012229);
        }

        @Override
        public List<UserLocation> locations() {
            // Arrays.asList gives a fixed-size list. The list built here is the one the
            // constructor stores; each later direct call to locations() builds another list with
            // new UserLocation objects.
            return Arrays.asList(
                    new UserLocation.Builder(52.172504, 20.972128)
                            .name("Warszawa-Okęcie")
                            .country("PL")
                            .city("Warszawa")
                            .street("Żwirki i Wigury")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(52.228549, 21.003376)
                            .name("Warszawa Centralna")
                            .country("PL")
                            .city("Warszawa")
                            .street("Al. Jerozolimskie")
                            .streetNumber("54")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * The center is read once at construction; contains() compares every query point against that
     * stored value.
     */
    KRAKOW {
        @Override
        protected Coordinate center() {
            return new Coordinate(50.0469018, 19.8647888);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(50.071888, 19.801782)
                            .name("Balice")
                            .country("PL")
                            .city("Balice")
                            .street("Medweckiego M.")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(50.067732, 19.947972)
                            .name("Kraków Główny")
                            .country("PL")
                            .city("Kraków")
                            .street("Pawia")
                            .streetNumber("5A")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * Each entry is built with poi(true) and an icon resource. In every constant the airport-icon
     * entry comes first and the railway-station entry second.
     */
    GDANSK {
        @Override
        protected Coordinate center() {
            return new Coordinate(54.3612063, 18.5499437);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(54.382332, 18.466834)
                            .name("Rębiechowo")
                            .country("PL")
                            .city("Gdańsk")
                            .street("Słowackiego J.")
                            .streetNumber("200")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(54.353853, 18.644223)
                            .name("Gdańsk Główny")
                            .country("PL")
                            .city("Gdańsk")
                            .street("Podwale Grodzkie")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * Example: a point 15 km from this center gives 15 <= 20, so contains() returns true; a point
     * 25 km away returns false.
     */
    KATOWICE {
        @Override
        protected Coordinate center() {
            return new Coordinate(50.2138079, 18.8671085);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(50.4694999, 19.07401500000003)
                            .name("Pyrzowice")
                            .country("PL")
                            .city("Ożarowice")
                            .street("Wolności")
                            .streetNumber("90")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(50.2569001, 19.0162888)
                            .name("Katowice")
                            .country("PL")
                            .city("Katowice")
                            .street("Pl. Marii i Lecha Kaczyńskich")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * Edge case: a point exactly 20 km from the center still counts as inside, because the
     * comparison is <=.
     */
    WROCLAW {
        @Override
        protected Coordinate center() {
            return new Coordinate(51.1272097, 16.8517798);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(51.1097854, 16.8806696)
                            .name("Strachowice")
                            .country("PL")
                            .city("Wrocław")
                            .street("Graniczna")
                            .streetNumber("190")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(51.098548, 17.038259)
                            .name("Wrocław Główny")
                            .country("PL")
                            .city("Wrocław")
                            .street("Marsz. Piłsudskiego J.")
                            .streetNumber("105")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * contains() checks one area at a time; nothing here stops two areas' radii from overlapping,
     * and values() returns the constants in declaration order.
     */
    POZNAN {
        @Override
        protected Coordinate center() {
            return new Coordinate(52.4006553, 16.761582);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(52.414723, 16.826205)
                            .name("Ławica")
                            .country("PL")
                            .city("Poznań")
                            .street("Bukowska")
                            .streetNumber("285")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(52.401925, 16.9109784)
                            .name("Poznań Główny")
                            .country("PL")
                            .city("Poznań")
                            .street("Dworcowa")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * Nothing here checks that the listed entries fall within the radius of their area's center.
     */
    RZESZOW {
        @Override
        protected Coordinate center() {
            return new Coordinate(50.0055663, 21.8483707);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(50.115831, 22.025839)
                            .name("Jasionka")
                            .country("PL")
                            .city("Jasionka")
                            .street("Jasionka")
                            .streetNumber("942")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(50.042715, 22.0069721)
                            .name("Rzeszów Główny")
                            .country("PL")
                            .city("Rzeszów")
                            .street("Pl. Dworcowy")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * Builder fields are stored as written; the country is "PL" for every entry in this enum.
     */
    SZCZECIN {
        @Override
        protected Coordinate center() {
            return new Coordinate(53.4298189, 14.4845399);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(53.593415, 14.894778)
                            .name("Goleniów")
                            .country("PL")
                            .city("Glewice")
                            .street("Glewice")
                            .streetNumber("1A")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(53.419386, 14.551986100000022)
                            .name("Szczecin Główny")
                            .country("PL")
                            .city("Szczecin")
                            .street("Kolumba K.")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * The list order is fixed, so index 0 is the airport-icon entry and index 1 the
     * railway-station entry.
     */
    LUBLIN {
        @Override
        protected Coordinate center() {
            return new Coordinate(51.2182404, 22.4236862);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(51.235952, 22.715392)
                            .name("Świdnik")
                            .country("PL")
                            .city("Świdnik")
                            .street("Króla Jana III Sobieskiego")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(51.231531, 22.568579)
                            .name("Lublin")
                            .country("PL")
                            .city("Lublin")
                            .street("Pl. Dworcowy")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * The airport entry's city differs from the area name here; entries are grouped by area, not
     * by their city field.
     */
    BYDGOSZCZ {
        @Override
        protected Coordinate center() {
            return new Coordinate(53.125811, 17.8980987);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(53.093754, 17.997468)
                            .name("Szwederowo")
                            .country("PL")
                            .city("Białe Błota")
                            .street("Paderewskiego")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(53.1347622, 17.9917964)
                            .name("Bydgoszcz Główna")
                            .country("PL")
                            .city("Bydgoszcz")
                            .street("Zygmunta Augusta")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    },
    /**
     * Enum constants are created in declaration order during class initialization, so each
     * constant's center and locations are built once, when PoiArea is first used.
     */
    LODZ {
        @Override
        protected Coordinate center() {
            return new Coordinate(51.7732471, 19.3405086);
        }

        @Override
        public List<UserLocation> locations() {
            return Arrays.asList(
                    new UserLocation.Builder(51.7270824, 19.4011016)
                            .name("Lublinek")
                            .country("PL")
                            .city("Łódź")
                            .street("Gen. Maczka St.")
                            .streetNumber("35")
                            .poi(true)
                            .iconResource(R.drawable.ic_airport)
                            .build(),
                    new UserLocation.Builder(51.76931870000001, 19.467696700000033)
                            .name("Łódź Fabryczna")
                            .country("PL")
                            .city("Łódź")
                            .street("Pl. Sałacińskiego B.")
                            .streetNumber("1")
                            .poi(true)
                            .iconResource(R.drawable.ic_railway_station)
                            .build()
            );
        }
    };

    /**
     * Radius in kilometres, since contains() compares it with getDistanceInKm(); the same value
     * applies to every area.
     */
    private static final double DEFAULT_RADIUS = 20.0;
    private final Coordinate center;
    private final List<UserLocation> locations;

    /**
     * Runs in the enum constructor, before any state of a constant's body exists. The overrides
     * work only because they read no fields; an override using a field declared in its constant
     * body would see that field still unset.
     */
    PoiArea() {
        this.center = center();
        this.locations = locations();
    }

    protected abstract Coordinate center();

    public boolean contains(GeoPoint coordinate) {
        return center.getDistanceInKm(coordinate) <= DEFAULT_RADIUS;
    }

    /**
     * Builds a new list on every call; getLocations() returns the stored one.
     */
    public abstract List<UserLocation> locations();

    /**
     * Returns the same fixed-size list each time. set() would change it for every user of this
     * constant, while add() or remove() throw UnsupportedOperationException.
     */
    public List<UserLocation> getLocations() {
        return locations;
    }
}
