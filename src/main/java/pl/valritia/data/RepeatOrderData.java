/*
 * Holds the details needed to place an order again: start and end points, a tariff type, a
 * passenger count, a comment, a project and two option flags. It is immutable; the nested Builder
 * collects values and build passes them to the private constructor, which copies each one into a
 * final field. The start and end getters also fulfil PureGpsPoints, so the object can be passed
 * wherever that pair of points is read.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Objects;

import pl.valritia.ui.screen.choose_project.ProjectModel;

public class RepeatOrderData implements Serializable, PureGpsPoints {

    private final GeoPoint start;

    private final GeoPoint end;

    private final TariffTypeInfo typeInfo;

    private final boolean animals;

    private final boolean preferGuaranteedPrice;

    private final Integer persons;

    private final String comment;

    private final ProjectModel project;

    /**
     * Copies each builder field unchanged with no checks, so any object field never set on the
     * builder stays null here and the two flags stay false.
     */
    private RepeatOrderData(Builder builder) {
        this.start = builder.start;
        this.end = builder.end;
        this.typeInfo = builder.typeInfo;
        this.animals = builder.animals;
        this.preferGuaranteedPrice = builder.preferGuaranteedPrice;
        this.persons = builder.persons;
        this.comment = builder.comment;
        this.project = builder.project;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RepeatOrderData that = (RepeatOrderData) o;
        // Compares the flags directly and the object fields with Objects.equals, so a null persons
        // equals another null persons but does not equal a value of 0.
        return animals == that.animals &&
                preferGuaranteedPrice == that.preferGuaranteedPrice &&
                Objects.equals(start, that.start) &&
                Objects.equals(end, that.end) &&
                typeInfo == that.typeInfo &&
                Objects.equals(persons, that.persons) &&
                Objects.equals(comment, that.comment) &&
                Objects.equals(project, that.project);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal orders yield equal hash codes.
        return Objects.hash(start, end, typeInfo, animals, preferGuaranteedPrice, persons, comment, project);
    }

    public String getComment() {
        return comment;
    }

    @Override
    public GeoPoint getEnd() {
        return end;
    }

    public Integer getPersons() {
        return persons;
    }

    public ProjectModel getProject() {
        return project;
    }

    @Override
    public GeoPoint getStart() {
        return start;
    }

    public TariffTypeInfo getTypeInfo() {
        return typeInfo;
    }

    public boolean isAnimals() {
        return animals;
    }

    public boolean isPreferGuaranteedPrice() {
        return preferGuaranteedPrice;
    }

    /**
     * Each method stores its argument and returns this for chaining. The order of calls does not
     * matter, and a later call for the same field replaces the earlier value.
     */
    public final static class Builder {
        private GeoPoint start;
        private GeoPoint end;
        private TariffTypeInfo typeInfo;
        private boolean animals;
        private boolean preferGuaranteedPrice;
        private Integer persons;
        private String comment;
        private ProjectModel project;

        public RepeatOrderData build() {
            return new RepeatOrderData(this);
        }

        public Builder animals(boolean animals) {
            this.animals = animals;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder end(GeoPoint end) {
            this.end = end;
            return this;
        }

        public Builder persons(Integer persons) {
            this.persons = persons;
            return this;
        }

        public Builder preferGuaranteedPrice(boolean preferGuaranteedPrice) {
            this.preferGuaranteedPrice = preferGuaranteedPrice;
            return this;
        }

        public Builder project(ProjectModel projectId) {
            this.project = projectId;
            return this;
        }

        public Builder start(GeoPoint start) {
            this.start = start;
            return this;
        }

        public Builder typeInfo(TariffTypeInfo typeInfo) {
            this.typeInfo = typeInfo;
            return this;
        }
    }


}
