/*
 * Looks up the four views the activity declares and assigns them to its fields, then nulls them
 * again on unbind. The one-argument constructor searches from the window's decor view, so the
 * layout must already be set. Each lookup throws if its id is missing or the view has another
 * type.
 */
package pl.valritia.ui.historical_order.list;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.headerback.NewBackHeaderView;

public class HistoricalOrdersListActivity_ViewBinding implements Unbinder {
  private HistoricalOrdersListActivity target;

  public HistoricalOrdersListActivity_ViewBinding(HistoricalOrdersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalOrdersListActivity_ViewBinding(HistoricalOrdersListActivity target,
      View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.histRidesList, "field 'mListView'", ListView.class);
    target.mProgressContainer = Utils.findRequiredView(source, R.id.histProgressContainer, "field 'mProgressContainer'");
    target.noResults = Utils.findRequiredViewAsType(source, R.id.histFutureOrderNoResults, "field 'noResults'", TextView.class);
    target.mBackHeader = Utils.findRequiredViewAsType(source, R.id.fragHistoricalRidesHeader, "field 'mBackHeader'", NewBackHeaderView.class);
  }

  @Override
  public void unbind() {
    HistoricalOrdersListActivity target = this.target;
    // unbind works only once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mProgressContainer = null;
    target.noResults = null;
    target.mBackHeader = null;
  }
}
