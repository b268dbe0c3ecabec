/*
 * Describes a user's rating of an order: the numeric rate, an optional comment, a project name, an
 * order time, tags and the order id. The Builder requires the rate in its constructor and takes
 * the rest through optional chained calls. build() passes these values through a private
 * constructor, which replaces null tags with an empty list.
 */
package pl.valritia.data;

import java.util.ArrayList;
import java.util.List;

public class OrderRating {

    private final int rate;
    private final String comment;
    private final String project;
    private final Long makeOrderTime;
    private final List<String> tags;
    private final Long orderId;

    /**
     * A null tags list becomes a new empty ArrayList, so getTags never returns null. A non-null
     * list is stored by reference.
     */
    private OrderRating(int rate, String comment, String project, Long makeOrderTime, List<String> tags, Long orderId) {
        this.rate = rate;
        this.comment = comment;
        this.project = project;
        this.makeOrderTime = makeOrderTime;
        this.tags = tags == null ? new ArrayList<>() : tags;
        this.orderId = orderId;
    }

    private OrderRating(Builder builder) {
        this(builder.rate, builder.comment, builder.project, builder.makeOrderTime, builder.tags, builder.orderId);
    }

    public String getComment() {
        return comment;
    }

    public Long getMakeOrderTime() {
        return makeOrderTime;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getProject() {
        return project;
    }

    public int getRate() {
        return rate;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this rating.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * The rate is final and set only through the constructor, so every built rating has one; every
     * other field stays null unless its method is called.
     */
    public static class Builder {
        private final int rate;
        private String comment;
        private String project;
        private Long makeOrderTime;
        private List<String> tags;
        private Long orderId;

        public Builder(int rate) {
            this.rate = rate;
        }

        public OrderRating build() {
            return new OrderRating(this);
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder makeOrderTime(Long makeOrderTime) {
            this.makeOrderTime = makeOrderTime;
            return this;
        }

        public Builder orderId(Long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder project(String project) {
            this.project = project;
            return this;
        }

        public Builder tags(List<String> tags) {
            this.tags = tags;
            return this;
        }
    }
}
