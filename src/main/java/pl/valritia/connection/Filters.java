/*
 * Serializable set of six boolean options, each bound by Gson to a JSON key of the same name, with
 * plain getters and setters. A fresh instance, or one parsed from JSON without a given key, has
 * that flag false.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Filters, that driver can respond
 */
public class Filters implements Serializable {

	@SerializedName("animals")
	@Expose
	private boolean animals;

	@SerializedName("hybrid")
	@Expose
	private boolean hybrid;

	@SerializedName("estate")
	@Expose
	private boolean estate;

	@SerializedName("airConditioning")
	@Expose
	private boolean airConditioning;

	@SerializedName("orderPizza")
	@Expose
	private boolean orderPizza;

	@SerializedName("cardPayment")
	@Expose
	private boolean cardPayment;

	public boolean isAnimals() {
		return animals;
	}

	public void setAnimals(boolean animals) {
		this.animals = animals;
	}

	public boolean isHybrid() {
		return hybrid;
	}

	public void setHybrid(boolean hybrid) {
		this.hybrid = hybrid;
	}

	public boolean isEstate() {
		return estate;
	}

	public void setEstate(boolean estate) {
		this.estate = estate;
	}

	public boolean isAirConditioning() {
		return airConditioning;
	}

	public void setAirConditioning(boolean airConditioning) {
		this.airConditioning = airConditioning;
	}

	public boolean isOrderPizza() {
		return orderPizza;
	}

	public void setOrderPizza(boolean orderPizza) {
		this.orderPizza = orderPizza;
	}

	public boolean isCardPayment() {
		return cardPayment;
	}

	public void setCardPayment(boolean cardPayment) {
		this.cardPayment = cardPayment;
	}

	@Override
	public String toString() {
		// The text starts with "Filters{, " and lists five flags; `hybrid` is not printed.
		return "Filters{" +
				", cardPayment=" + cardPayment +
				", animals=" + animals +
				", estate=" + estate +
				", orderPizza=" + orderPizza +
				", airConditioning=" + airConditioning +
				'}';
	}
}
