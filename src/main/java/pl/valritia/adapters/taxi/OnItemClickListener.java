/*
 * Callback receiving the taxi a list row shows and that row's position.
 */
package pl.valritia.adapters.taxi;

import pl.valritia.data.Taxi;

public interface OnItemClickListener {
    void onTaxiSelected(Taxi taxi, int position);
}
