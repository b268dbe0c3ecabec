/*
 * Gson-mapped, serializable record of one past ride: addresses, car details, date, rating, flags,
 * price, charity amount and business project. Besides plain accessors it derives three values: the
 * project converted to a ProjectModel, the final price with the charity amount added, and a
 * one-line car description.
 */
package pl.valritia.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.valritia.ui.screen.choose_project.ProjectModel;

public class HistoricalCourse implements Serializable {

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("carBrand")
    private String carBrand;
    @Expose
    @SerializedName("carColor")
    private String carColor;
    @Expose
    @SerializedName("carModel")
    private String carModel;
    @Expose
    @SerializedName("charityAmount")
    private Integer charityAmount;
    @Expose
    @SerializedName("date")
    private Long date;
    @Expose
    @SerializedName("hybrid")
    private boolean hybrid;
    @Expose
    @SerializedName("orderRating")
    private Integer orderRating;
    @Expose
    @SerializedName("premium")
    private boolean premium;
    @Expose
    @SerializedName("price")
    private Integer price;
    @Expose
    @SerializedName("project")
    private BusinessProjectInfoData project;
    @Expose
    @SerializedName("targetAddress")
    private String targetAddress;

    /**
     * Converts on every call through BusinessProjectInfoDataKt.toModel; a ride without a project
     * gives null.
     */
    public ProjectModel getProject() {
        return project != null ? BusinessProjectInfoDataKt.toModel(project) : null;
    }

    public Integer getFinalPrice() {
        // Adds the charity amount only when both numbers exist. Price 2000 and charity 100 give
        // 2100; a missing charity returns the price alone, and a missing price returns null.
        return price != null && charityAmount != null ? price + charityAmount : price;
    }

    /**
     * Joins brand, model and colour as brand, space, model, comma, colour, and skips each empty
     * part with its separator. Brand X, model Y and colour red give "X Y, red"; colour alone gives
     * just "red".
     */
    public String getCarData() {
        StringBuilder carDataText = new StringBuilder();
        if (!TextUtils.isEmpty(carBrand)) {
            carDataText.append(carBrand);
        }

        if (!TextUtils.isEmpty(carModel)) {
            if (carDataText.length() > 0) {
                carDataText.append(" ");
            }

            carDataText.append(carModel);
        }

        if (!TextUtils.isEmpty(carColor)) {
            if (carDataText.length() > 0) {
                carDataText.append(", ");
            }

            carDataText.append(carColor);
        }

        return carDataText.toString();
    }

    public String getAddress() {
        return address;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarModel() {
        return carModel;
    }

    public Long getDate() {
        return date;
    }

    public Integer getOrderRating() {
        return orderRating;
    }

    /**
     * Raw price without the charity amount; getFinalPrice gives the total.
     */
    public Integer getPrice() {
        return price;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public boolean isHybrid() {
        return hybrid;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setHybrid(boolean hybrid) {
        this.hybrid = hybrid;
    }

    public void setOrderRating(Integer orderRating) {
        this.orderRating = orderRating;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }
}
