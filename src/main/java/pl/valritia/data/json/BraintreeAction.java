/*
 * The action a BraintreeParams request asks for: listing the payment methods or deleting one.
 */
package pl.valritia.data.json;

public enum BraintreeAction {
  GET_PAYMENT_METHODS,
  DELETE_PAYMENT_METHOD
}
