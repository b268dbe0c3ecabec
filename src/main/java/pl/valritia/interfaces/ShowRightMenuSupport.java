/*
 * Declares no methods, so only the type itself can be checked.
 */
package pl.valritia.interfaces;

public interface ShowRightMenuSupport {
}
