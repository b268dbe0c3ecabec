/*
 * Names the two passenger-address operations: adding or editing, and removing.
 */
package pl.valritia.connection;

public enum PassengerAddressOperation {

    ADD_EDIT,
    REMOVE

}
