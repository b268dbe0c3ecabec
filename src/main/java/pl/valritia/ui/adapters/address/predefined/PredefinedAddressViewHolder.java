/*
 * Binds one IconHolder to a fixed-height item view and sets the item's width from the space the
 * adapter passes in. Margin and height are read once from dimension resources when the holder is
 * built. bind then sets the text, icon, add marker, click handling and new layout params each
 * time.
 */
package pl.valritia.ui.adapters.address.predefined;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.R;
import pl.valritia.data.IconHolder;
import pl.valritia.databinding.ItemAddressBinding;

public class PredefinedAddressViewHolder extends RecyclerView.ViewHolder {
    private TextView textViewName;
    private ImageView ivIcon;
    private View tvAdd;
    private int height;
    private int margin;

    public PredefinedAddressViewHolder(ItemAddressBinding itemBinding) {
        super(itemBinding.getRoot());
        bindView(itemBinding);
    }

    void bind(IconHolder ih, Integer availableSpace, final AddressListener listener) {
        // A name resource id of 0 means none is set, so the plain name string is used instead.
        if (ih.getNameRes() != 0) {
            textViewName.setText(ih.getNameRes());
        } else {
            textViewName.setText(ih.getName());
        }
        // Entries marked as add show the add image and the add label; other entries hide the
        // label.
        ivIcon.setImageResource(ih.isAdd() ? ih.getImageAdd() : ih.getImage());
        tvAdd.setVisibility(ih.isAdd() ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(view -> listener.onAddressClicked(ih));
        updateWidth(availableSpace);
    }

    private void updateWidth(Integer availableSpace) {
        ViewGroup.LayoutParams params;
        if (availableSpace != null) {
            // For example, 540 px of space with a 32 px margin gives an item 508 px wide.
            params = new ViewGroup.LayoutParams(availableSpace - margin, height);
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        }
        itemView.setLayoutParams(params);
    }

    private void bindView(ItemAddressBinding binding) {
        textViewName = binding.predefinedAddress;
        ivIcon = binding.predefinedIcon;
        tvAdd = binding.predefinedAddressAdd;

        margin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.offset_xdefault);
        height = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.button_heigh_with_padding);
    }


    public interface AddressListener {
        void onAddressClicked(IconHolder icon);
    }
}
