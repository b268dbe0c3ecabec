/*
 * Describes one address icon entry: a name or name resource, two image ids, an address type and an
 * optional linked saved location. Entries are built through Builder, with the type defaulting to
 * CUSTOM, and a location can be attached afterwards with setMyLocation. compareTo orders entries
 * that have a location ahead of those without one, then by type priority.
 */
package pl.valritia.data;

import pl.valritia.dbRoom.AddressType;

public class IconHolder implements Comparable<IconHolder> {
    private int nameRes;
    private String name;
    private int image;
    private int imageAdd;
    private MyLocation myLocation;
    private AddressType type;

    private IconHolder(String name, int nameRes, int image, int imageAdd, AddressType type) {
        this.nameRes = nameRes;
        this.name = name;
        this.image = image;
        this.type = type;
        this.imageAdd = imageAdd;
    }

    private IconHolder(Builder builder) {
        this(builder.name, builder.nameRes, builder.image, builder.imageAdd, builder.type);
    }

    /**
     * If exactly one side has a location, that side sorts first. Otherwise lower type priority
     * sorts first; for example, priorities 1 and 3 give a negative result. Both types must be
     * non-null, since each priority is read directly.
     */
    @Override
    public int compareTo(IconHolder o) {
        if (this.myLocation == null && o.getMyLocation() != null) {
            return 1;
        }
        if (this.myLocation != null && o.getMyLocation() == null) {
            return -1;
        }
        return Integer.compare(this.type.getPriority(), o.getType().getPriority());
    }

    public int getImage() {
        return image;
    }

    public int getImageAdd() {
        return imageAdd;
    }

    public MyLocation getMyLocation() {
        return myLocation;
    }

    public String getName() {
        return name;
    }

    public int getNameRes() {
        return nameRes;
    }

    public AddressType getType() {
        return type;
    }

    /**
     * True until a location is linked.
     */
    public boolean isAdd() {
        return myLocation == null;
    }

    public void setMyLocation(MyLocation myLocation) {
        this.myLocation = myLocation;
    }

    public void setType(AddressType type) {
        this.type = type;
    }

    /**
     * Fields left unset stay 0 or null, except type, which starts as CUSTOM.
     */
    public static final class Builder {
        private int nameRes;
        private String name;
        private int image;
        private int imageAdd;
        private AddressType type = AddressType.CUSTOM;

        public Builder() {
        }

        public IconHolder build() {
            return new IconHolder(this);
        }

        public Builder image(int val) {
            image = val;
            return this;
        }

        public Builder imageAdd(int val) {
            imageAdd = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder nameRes(int val) {
            nameRes = val;
            return this;
        }

        public Builder type(AddressType val) {
            type = val;
            return this;
        }
    }
}
