package pl.teldator.autopay.sdk.model.regulations.items;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Object that represents regulation data.
 */
@XStreamAlias("regulation")
public class APRegulation {

    // region Constants

    public static final String MORE_LESS_SEPARATOR = "<more_button>";

    // endregion Constants

    // region Inner classes

    /**
     * Regulation types enum.
     */
    @SuppressWarnings("unused")
    public static enum Type {

        // region Enumerators
        DEFAULT,
        RECURRING;
        // endregion Enumerators

    }

    // endregion Inner classes

    // region Fields

    /**
     * Parameter that contains gateway Id assigned to regulation.
     */
    @XStreamAlias("gatewayID")
    public String gatewayId;

    /**
     * Parameter that contains regulation link label.
     */
    @XStreamAlias("inputLabel")
    public String inputLabel;

    /**
     * Parameter that contains language assigned to regulation.
     */
    @XStreamAlias("language")
    public String language;

    /**
     * Parameter that contains regulation Id.
     */
    @XStreamAlias("regulationID")
    public String regulationId;

    /**
     * Parameter that describes regulation type.
     */
    @XStreamAlias("type")
    public Type type;

    /**
     * Parameter that contains url to regulation.
     */
    @XStreamAlias("url")
    public String url;

    // endregion Fields

    // region Public methods

    /**
     * Used to extract short label from InputLabel snippet value.
     *
     * @return Short input label title.
     */
    public String getShortInputLabel() {
        // Precondition: inputLabel is non-null. Returns the text before the first separator, or
        // the whole label if there is none. For example, "Accept<more_button>details" returns
        // "Accept".
        return inputLabel.split(MORE_LESS_SEPARATOR)[0];
    }

    /**
     * Used to determine regulation object is correct.
     *
     * @return Validation result.
     */
    public boolean isInvalid() {
        // A label is valid only if it is non-empty and contains "href", meaning it carries a link.
        // Plain text is rejected.
        return inputLabel == null || inputLabel.isEmpty() || !inputLabel.contains("href");
    }

    /**
     * Used to determine if input label contains both short and long part.
     *
     * @return True if the separator is present in the input label.
     */
    public boolean isShortAndLongInputLabel() {
        // Precondition: inputLabel is non-null. When this is false, getShortInputLabel returns the
        // full label.
        return inputLabel.contains(MORE_LESS_SEPARATOR);
    }

    // region Getters/Setters

    public String getGatewayId() {
        return gatewayId;
    }

    public String getInputLabel() {
        return inputLabel;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegulationId() {
        return regulationId;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    // endregion Getters/Setters

    // endregion Public methods

}
