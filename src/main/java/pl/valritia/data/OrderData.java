/*
 * Package-private holder of one nullable lastChatMessageTimestamp, created directly or through the
 * nested Builder.
 */
package pl.valritia.data;

class OrderData {
    private Long lastChatMessageTimestamp;

    public OrderData(Long lastChatMessageTimestamp) {
        this.lastChatMessageTimestamp = lastChatMessageTimestamp;
    }

    public OrderData(Builder builder) {
        this(builder.lastChatMessageTimestamp);
    }

    public Long getLastChatMessageTimestamp() {
        return lastChatMessageTimestamp;
    }

    public static final class Builder {
        private Long lastChatMessageTimestamp;


        public Builder() {
        }

        public OrderData build() {
            return new OrderData(this);
        }

        /**
         * Stores the value that build() passes on as lastChatMessageTimestamp; without this call
         * the built OrderData holds null.
         */
        public Builder templates(Long val) {
            lastChatMessageTimestamp = val;
            return this;
        }
    }
}
