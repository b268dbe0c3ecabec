/*
 * Groups a flat list of saved locations by AddressType into one home, one work and a list of the
 * rest, with value equality over all three. Only HOME, WORK, CUSTOM and LAST entries are kept; any
 * other type is dropped.
 */
package pl.valritia.domain.model;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.valritia.data.MyLocation;
import pl.valritia.dbRoom.AddressType;

public class MyLocationPack {

    @Nullable
    private MyLocation home;
    @Nullable
    private MyLocation work;
    private List<MyLocation> other;

    public MyLocationPack() {
        this.home = null;
        this.work = null;
        // other is never null, so equals and hashCode use it without checks.
        this.other = Collections.emptyList();
    }

    public MyLocationPack(List<MyLocation> locations) {
        this.home = find(locations, AddressType.HOME);
        this.work = find(locations, AddressType.WORK);

        this.other = findOther(locations);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MyLocationPack that = (MyLocationPack) o;

        if (home != null ? !home.equals(that.home) : that.home != null) {
            return false;
        }
        if (work != null ? !work.equals(that.work) : that.work != null) {
            return false;
        }
        return other.equals(that.other);

    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash with 0 for a missing home or work, consistent with equals.
        int result = (home != null ? home.hashCode() : 0);
        result = 31 * result + (work != null ? work.hashCode() : 0);
        result = 31 * result + other.hashCode();
        return result;
    }

    /**
     * findLast means that with several HOME entries the one latest in the list wins; every
     * location needs a non-null type or getType().equals throws.
     */
    @Nullable
    private MyLocation find(List<MyLocation> locations, AddressType type) {
        return Stream.of(locations)
                .filter(myLocation -> myLocation.getType().equals(type))
                .findLast()
                .orElse(null);
    }

    /**
     * CUSTOM and LAST entries keep their input order.
     */
    private List<MyLocation> findOther(List<MyLocation> locations) {
        List<AddressType> otherTypes = Arrays.asList(AddressType.CUSTOM, AddressType.LAST);
        return Stream.of(locations).filter(myLocation -> otherTypes.contains(myLocation.getType()))
                .toList();
    }

    public MyLocation getHome() {
        return home;
    }

    public List<MyLocation> getOther() {
        return other;
    }

    public MyLocation getWork() {
        return work;
    }
}
