package pl.valritia.ui.map;

import android.content.Context;
import android.util.AttributeSet;

import org.osmdroid.views.MapView;

/**
 * The osmdroid map view that MapUtils sets up and moves.
 */
public class ValritiaMapView extends MapView {

    public ValritiaMapView(Context context) {
        super(context);
    }

    public ValritiaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
