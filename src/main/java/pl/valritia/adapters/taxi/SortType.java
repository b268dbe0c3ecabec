/*
 * Orders taxi lists ascending by drive time or by cost, each constant returning a newly collected
 * list rather than reordering the given one.
 */
package pl.valritia.adapters.taxi;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.data.Taxi;

public enum SortType {
    TIME {
        @Override
        List<Taxi> sort(List<Taxi> list) {
            return Stream.of(list).sortBy(Taxi::getDriveTime).toList();
        }
    },
    PRICE {
        @Override
        List<Taxi> sort(List<Taxi> list) {
            return Stream.of(list).sortBy(Taxi::getCost).toList();
        }
    };

    abstract List<Taxi> sort(List<Taxi> list);
}
