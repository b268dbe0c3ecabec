/*
 * Backs a ListView-style menu with a list of MenuAction items, giving each position a row inflated
 * from row_menu whose label view is cached in a ViewHolder stored as the row's tag.
 * measureContentWidth runs every row through getView off-screen, measures it and returns the
 * widest, so a popup or dropdown can be sized to its content. It needs the Context passed at
 * construction to build a throwaway parent for that measuring.
 */
package pl.valritia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import pl.valritia.R;
import pl.valritia.utils.MenuAction;

public class StickyMenuAdapter extends BaseAdapter {

    private List<MenuAction> items;
    private Context mContext;

    public StickyMenuAdapter(List<MenuAction> items, Context ctx) {
        this.items = items;
        mContext = ctx;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return items == null ? 0 : items.size();
    }

    @Override
    public MenuAction getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view; otherwise the holder saved in the
        // tag is reused, and every inflated row gets one.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.row_menu, container, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        getItem(position);
        holder.mLabel.setText("Usuń");

        return convertView;
    }

    public static class ViewHolder {
        public TextView mLabel;

        public ViewHolder(View view) {
            mLabel = (TextView) view.findViewById(R.id.rowMenuText);
        }
    }

    public int measureContentWidth() {
        // UNSPECIFIED lets each row report its natural size with no limit from a parent.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        FrameLayout measureParent = null;
        final int count = this.getCount();

        for (int i = 0; i < count; ++i) {
            final int positionType = getItemViewType(i);
            // A recycled view can only be reused for the same view type, so a type change forces
            // the next getView to inflate a new row. getItemViewType is not overridden here, so
            // every row has type 0 and one view is reused throughout.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            if (measureParent == null) {
                // Created once and used only as the parent for inflation; rows are never added to
                // it.
                measureParent = new FrameLayout(mContext);
            }

            itemView = getView(i, itemView, measureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            // Example: measured widths 120, 180 and 150 give 180; an empty list returns 0.
            if (itemWidth > maxWidth)
                maxWidth = itemWidth;
        }

        return maxWidth;
    }
}
