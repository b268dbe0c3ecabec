/*
 * Renders one address shortcut tile: a name, an icon, and a width based on the space the adapter
 * passes in. bind picks between the look of the "add" entry and a normal entry. It sends a tap to
 * onItemClicked, and for normal entries only, a long press opens a popup menu whose item calls
 * onItemRemove. Views, colors and the default width come from ButterKnife bindings made in the
 * constructor.
 */
package pl.valritia.adapters.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.IconHolder;

class AddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txtView) TextView textViewName;
    @BindView(R.id.image) ImageView imageViewIcon;

    @BindColor(R.color.black) int black;
    @BindColor(R.color.gray) int gray;

    @BindDimen(R.dimen.default_icon_size_bigx) int defaultItemWidth;

    AddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(IconHolder ih, Integer availableSpace, OnAddressItemClickListener listener) {
        // A non-zero string resource takes precedence over the plain name.
        if (ih.getNameRes() != 0) {
            textViewName.setText(ih.getNameRes());
        } else {
            textViewName.setText(ih.getName());
        }
        // The add entry is grey and has its own icon; all other entries are black.
        textViewName.setTextColor(ih.isAdd() ? gray : black);
        imageViewIcon.setImageResource(ih.isAdd() ? ih.getImageAdd() : ih.getImage());
        itemView.setOnClickListener(v -> listener.onItemClicked(ih));
        itemView.setOnLongClickListener(v -> {
            if (!ih.isAdd()) {
                showPopup(ih, listener);
            }
            // Returning true consumes the long press even for the add entry, so a click does not
            // also fire.
            return true;
        });
        updateWidth(availableSpace);
    }

    private void showPopup(IconHolder ih, OnAddressItemClickListener listener) {
        PopupMenu popupMenu = new PopupMenu(itemView.getContext(), itemView);
        popupMenu.inflate(R.menu.menu_address);
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            listener.onItemRemove(ih);
            return true;
        });
        popupMenu.show();
    }

    /**
     * New params replace the old ones on every bind, so recycled rows take the current width.
     */
    private void updateWidth(Integer availableSpace) {
        int targetWidth = getTargetWidth(availableSpace);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
    }

    private int getTargetWidth(Integer availableSpace) {
        if (availableSpace != null) {
            // The tile never shrinks below the default width. Example: with a default of 200, 270
            // available gives 270 and 150 gives 200. Null means the width is not known yet.
            return Math.max(availableSpace, defaultItemWidth);
        }
        return defaultItemWidth;
    }
}
