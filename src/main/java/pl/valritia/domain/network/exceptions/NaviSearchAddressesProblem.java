/*
 * Checked exception carrying no message; handlers match on its type alone.
 */
package pl.valritia.domain.network.exceptions;

public class NaviSearchAddressesProblem extends Exception {
}
