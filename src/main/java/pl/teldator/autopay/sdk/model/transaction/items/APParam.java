package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.util.LinkedHashMap;

/**
 * Optional parameters for a transaction.
 */
@XStreamAlias("param")
@XStreamConverter(APParamConverter.class)
public class APParam implements Parcelable {

    // region Creator

    /**
     * Creator pattern implementation.
     */
    public static final Creator<APParam> CREATOR = new Creator<APParam>() {

        // region Public methods

        @Override
        public APParam createFromParcel(Parcel in) {
            return new APParam(in);
        }

        @Override
        public APParam[] newArray(int size) {
            return new APParam[size];
        }

        // endregion Public methods

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with APParam(Parcel), which reads the map back with readSerializable.
        dest.writeSerializable(param);
    }

    // endregion Creator

    // region Fields

    /**
     * Used to store builder object values.
     *
     * @see APParamBuilder
     */
    @XStreamAsAttribute
    public final LinkedHashMap<String, String> param;

    // endregion Fields

    // region Constructors

    /**
     * APParam constructor.
     *
     * @param param APParamBuilder object.
     */
    public APParam(APParamBuilder param) {
        // The builder's map is stored without copying. Parameters added later through the same
        // builder also appear in this APParam and in every other one built from that builder.
        this.param = param.builderParams;
    }

    /**
     * Parcel pattern.
     */
    @SuppressWarnings("unchecked")
    public APParam(Parcel in) {
        // Unchecked cast. This only holds for a parcel written by writeToParcel; any other
        // serializable object there causes a ClassCastException.
        param = (LinkedHashMap<String, String>) in.readSerializable();
    }

    // endregion Constructors

    // region Public methods

    @Override
    public int describeContents() {
        return 0;
    }

    // region Getters/Setters

    /**
     * Get's optional parameters for a transaction.
     *
     * @return Optional parameters for a transaction.
     */
    public LinkedHashMap<String, String> getParams() {
        return param;
    }

    // endregion Getters/Setters

    // endregion Public methods

    // region Public classes

    /**
     * Builder class.
     */
    public static class APParamBuilder {

        // region Constants

        public static final String NAME_KEY = "name";
        public static final String VALUE_KEY = "value";

        // endregion Constants

        // region Fields

        /**
         * Used to store parameter values as associative array.
         */
        public final LinkedHashMap<String, String> builderParams;

        // endregion Fields

        // region Constructors

        /**
         * APParamBuilder constructor.
         *
         * @param name  Parameter name.
         * @param value Parameter value.
         */
        public APParamBuilder(String name, String value) {
            // Stores two entries under the fixed keys "name" and "value", not a single
            // name-to-value pair. For example, ("a", "b") gives {name=a, value=b}, whereas
            // addParameter("a", "b") gives {a=b}.
            this.builderParams = new LinkedHashMap<>();
            this.builderParams.put(NAME_KEY, name);
            this.builderParams.put(VALUE_KEY, value);
        }

        /**
         * APParamBuilder constructor.
         */
        public APParamBuilder() {
            this.builderParams = new LinkedHashMap<>();
        }

        // endregion Constructors

        // region Public methods

        /**
         * Add new parameter value to builder.
         *
         * @param name  Parameter name.
         * @param value Parameter value.
         * @return APParamBuilder object.
         */
        public APParamBuilder addParameter(String name, String value) {
            // Reusing an existing name replaces its value but keeps its original position, because
            // this is a LinkedHashMap. Returns the same builder so calls can be chained.
            builderParams.put(name, value);
            return this;
        }

        /**
         * Get's APParam object.
         *
         * @return APParam object.
         */
        public APParam build() {
            // Every call wraps the same map, so the built objects share state with each other and
            // with this builder.
            return new APParam(this);
        }

        // endregion Public methods

    }

    // endregion Public classes

}
