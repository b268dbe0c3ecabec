/*
 * Serializable vehicle description: brand, model, colour, passenger limit, registration number and
 * year, read by Gson from the keys in the annotations. Field names differ from the keys, for
 * example mPlates is read from registrationNumber.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Config implements Serializable
{
    @Expose @SerializedName("carBrand") private String mCarBrand;
    @Expose @SerializedName("carModel") private String mCarModel;
    @Expose @SerializedName("color") private String mColor;
    /**
     * An int field holds 0 when its key is missing, so a 0 here can't be told apart from an absent
     * value.
     */
    @Expose @SerializedName("maxPassengers") private int mMaxPassengers;
    @Expose @SerializedName("registrationNumber") private String mPlates;
    @Expose @SerializedName("year") private int mYear;

    /**
     * Takes an Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public void setYear(Integer year)
    {
        this.mYear = year;
    }

    public String getCarBrand()
    {
        return mCarBrand;
    }

    public String getCarModel()
    {
        return mCarModel;
    }

    public String getColor()
    {
        return mColor;
    }

    public int getMaxPassengers()
    {
        return mMaxPassengers;
    }

    public String getPlates()
    {
        return mPlates;
    }

    public int getYear()
    {
        return mYear;
    }

    public void setCarBrand(String carBrand)
    {
        mCarBrand = carBrand;
    }

    public void setCarModel(String carModel)
    {
        mCarModel = carModel;
    }

    public void setColor(String color)
    {
        mColor = color;
    }

    public void setMaxPassengers(int maxPassengers)
    {
        mMaxPassengers = maxPassengers;
    }

    public void setPlates(String plates)
    {
        mPlates = plates;
    }
}
