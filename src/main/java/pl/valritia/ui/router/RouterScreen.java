/*
 * Two router screen identifiers; their declaration order fixes each one's ordinal.
 */
package pl.valritia.ui.router;

public enum RouterScreen {
    PLAN_RIDE,
    ORDER_CONFIRMATION,
}
