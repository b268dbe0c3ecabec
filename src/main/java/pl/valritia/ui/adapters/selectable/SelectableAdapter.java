/*
 * A generic single-choice list in which each SelectableElement<T> is a row with a radio button. A
 * tap from a row goes through an internal listener, which stores that element as selected, redraws
 * all rows and then passes the element's key to the outer listener. setSelected looks up the
 * element by key, so callers can preselect by key alone.
 */
package pl.valritia.ui.adapters.selectable;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.valritia.databinding.RowSelectableElementBinding;
import pl.valritia.ui.adapters.SelectableElement;

public class SelectableAdapter<T> extends RecyclerView.Adapter<SelectableViewHolder<T>> {

    /**
     * The adapter owns this list. setItems copies into it, so later changes to the caller's list
     * do not reach it.
     */
    private final List<SelectableElement<T>> items = new ArrayList<>();
    /**
     * May be null, in which case taps still update the selection but nothing is told.
     */
    private OnItemSelectedListener<T> itemListener;
    /**
     * Null means nothing is selected. The field is not reset by setItems, so an element equal to
     * the old selection stays checked after the list is replaced.
     */
    private SelectableElement<T> selected;

    public SelectableAdapter(OnItemSelectedListener<T> itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * One instance serves all rows. It reads the adapter's fields only when called, so it always
     * sees the current selection and outer listener.
     */
    private final SelectableViewHolder.OnElementSelectedListener<T> listener = new SelectableViewHolder.OnElementSelectedListener<T>() {
        @Override
        public void onItemCLicked(SelectableElement<T> item) {
            selected = item;
            // Rebinding every row unchecks whichever row was checked before.
            notifyDataSetChanged();
            if (itemListener != null) {
                itemListener.onItemCLicked(item.getKey());
            }
        }
    };

    public void setSelected(T key) {
        // Takes the first element whose key matches under Objects.equals, so a null key matches an
        // element with a null key. If nothing matches, the result is null and the selection is
        // cleared.
        selected = Stream
                .of(items)
                .filter(element -> Objects.equals(element.getKey(), key))
                .findFirst()
                .orElse(null);
        notifyDataSetChanged();
    }

    public void setItems(List<SelectableElement<T>> values) {
        // Replaces the contents rather than the reference. A null argument makes addAll throw
        // after the list has already been cleared.
        items.clear();
        items.addAll(values);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectableViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowSelectableElementBinding binding = RowSelectableElementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectableViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableViewHolder<T> holder, int position) {
        holder.bind(items.get(position), selected, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemSelectedListener<T> {
        void onItemCLicked(T item);
    }
}
