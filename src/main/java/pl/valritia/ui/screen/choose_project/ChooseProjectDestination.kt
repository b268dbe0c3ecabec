/*
 * Lists the places that can open the project chooser.
 */
package pl.valritia.ui.screen.choose_project

enum class ChooseProjectDestination {
    MENU,
    TARIFF,
    TARIFF_ORDER,
    ORDER_RATE,
    HISTORY
}
