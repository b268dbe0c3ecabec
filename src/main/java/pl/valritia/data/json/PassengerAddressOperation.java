/*
 * Operation applied to a passenger address: add or edit, or remove.
 */
package pl.valritia.data.json;

public enum PassengerAddressOperation {

    ADD_EDIT,
    REMOVE

}
