/*
 * Shows SelectableElement rows and marks one remembered selection, which starts as the element
 * passed to the constructor. Every row's SelectableViewHolder gets the adapter's single internal
 * listener. A tap makes that listener store the tapped element and redraw, so the mark moves to
 * the tapped row, and getSelected returns the current choice.
 */
package pl.valritia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.ui.adapters.SelectableElement;

public class SelectableListAdapter extends BaseAdapter{

    private List<SelectableElement> elements;
    private SelectableElement selected;

    public SelectableListAdapter(List<SelectableElement> elements, SelectableElement selected){
        this.elements = elements;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        // elements must not be null; getItem checks only the upper bound of the position.
        return elements.size();
    }

    @Override
    public Object getItem(int position) {
        if(position < elements.size()){
            return elements.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SelectableElement getSelected(){
        return selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selectable_element, parent, false);
            // Every holder gets the same listener instance; the field initializer runs at
            // construction, so it is set before any getView call.
            viewHolder = new SelectableViewHolder(convertView,listener);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (SelectableViewHolder) convertView.getTag();
        }

        SelectableElement item = (SelectableElement) getItem(position);
        // Objects.equals accepts nulls, so a null selection marks no row unless the item itself is
        // null.
        viewHolder.bind(item, Objects.equals(item,selected));
        return convertView;
    }

    private SelectableElementListener listener = new SelectableElementListener() {
        @Override
        public void onElementSelected(SelectableElement element) {
            // No outside callback is made; callers read the choice through getSelected.
            selected = element;
            notifyDataSetChanged();
        }
    };

    public interface SelectableElementListener{
        void onElementSelected(SelectableElement element);
    }



}
