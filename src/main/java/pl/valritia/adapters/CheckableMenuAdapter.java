/*
 * Backs a list menu of CheckableMenuItem rows and shows a check icon on the rows whose item is
 * checked. setChecked makes the item at one position the only checked one, and getView turns each
 * item's checked flag and text into a row. measureContentWidth builds and measures every row
 * off-screen with this same getView and returns the widest.
 */
package pl.valritia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.valritia.R;
import pl.valritia.data.CheckableMenuItem;

public class CheckableMenuAdapter extends BaseAdapter {

    /**
     * Holds a row's label and check icon so a recycled row skips findViewById; it is stored as the
     * row view's tag.
     */
    public static class ViewHolder {
        public TextView mLabel;
        public ImageView mChecked;

        public ViewHolder(View v) {
            mLabel = (TextView) v.findViewById(R.id.rowMenuText);
            mChecked = (ImageView) v.findViewById(R.id.rowMenuCheck);
        }
    }

    /**
     * May be null; getCount then reports 0 and setChecked does nothing.
     */
    private List<CheckableMenuItem> items;
    private Context mContext;


    public CheckableMenuAdapter(List<CheckableMenuItem> items, Context mContext) {
        this.items = items;
        this.mContext = mContext;
    }


    /**
     * Items are compared by reference, so every other item is unchecked even when its text
     * matches. The adapter is not notified here, so visible rows change only when getView runs
     * again.
     */
    public void setChecked(int position) {
        if (items != null) {
            CheckableMenuItem selectedItem = getItem(position);
            if (selectedItem != null)
                for (CheckableMenuItem item : items) {
                    if (selectedItem != item) {
                        item.setChecked(false);
                    } else {
                        item.setChecked(true);
                    }
                }
        }
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CheckableMenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and given a holder; recycled rows already carry theirs in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checkable_menu_item, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        CheckableMenuItem item = getItem(position);
        if (item != null) {
            if (item.isChecked()) {
                viewHolder.mChecked.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, so labels line up whether or not their row is
                // checked.
                viewHolder.mChecked.setVisibility(View.INVISIBLE);
            }
            viewHolder.mLabel.setText(item.getText());
        }
        return convertView;
    }

    /**
     * Measures the width of the given adapter.
     *
     * @return int max width of the added items
     */
    public int measureContentWidth() {
        int maxWidth = 0;
        View itemView = null;
        FrameLayout itemParent = null;
        // UNSPECIFIED specs let each row take its natural size, so the result is the content's own
        // width and no parent limits it.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        final int count = getCount();
        // BaseAdapter's default getItemViewType returns 0 for every position, so previousType
        // never changes and one itemView is reused for all rows.
        int previousType = 0;
        for (int position = 0; position < count; ++position) {
            int itemType = getItemViewType(position);
            if (itemType != previousType) {
                // We need a new view layout here !
                previousType = itemType;
                itemView = null;
            }

            // One FrameLayout built from mContext serves as the parent for inflation so layout
            // params resolve; it is never attached to a window.
            if (itemParent == null)
                itemParent = new FrameLayout(mContext);

            // Passing the previous itemView lets getView rebind it as convertView instead of
            // inflating a view for each position.
            itemView = getView(position, itemView, itemParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return (maxWidth);
    }
}
