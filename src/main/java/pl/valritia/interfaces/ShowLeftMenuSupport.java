/*
 * Lets a screen say whether its left menu may be opened.
 */
package pl.valritia.interfaces;

public interface ShowLeftMenuSupport {

    boolean canOpenMenu();
}
