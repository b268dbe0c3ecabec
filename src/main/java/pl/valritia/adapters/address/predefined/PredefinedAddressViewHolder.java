/*
 * Binds one IconHolder to an address row: its label, icon, add marker, click handler and layout
 * size. ButterKnife fills the views and two pixel dimensions in the constructor, so bind relies on
 * that having run. Width comes from the adapter as a pixel share, or as null for wrap-content.
 * Height is always the button_heigh dimension.
 */
package pl.valritia.adapters.address.predefined;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.IconHolder;

public class PredefinedAddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.predefined_address)
    TextView textViewName;
    @BindView(R.id.predefined_icon)
    ImageView ivIcon;
    @BindView(R.id.predefined_address_add)
    View tvAdd;

    @BindDimen(R.dimen.offset_xdefault)
    int margin;
    @BindDimen(R.dimen.button_heigh)
    int height;

    public PredefinedAddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(IconHolder ih, Integer availableSpace, AddressListener l) {
        // A nonzero string resource id takes precedence over the plain name.
        if (ih.getNameRes() != 0) {
            textViewName.setText(ih.getNameRes());
        } else {
            textViewName.setText(ih.getName());
        }
        // Add entries use the add variant of the icon and show the add marker; other entries hide
        // it with GONE so it takes no space.
        ivIcon.setImageResource(ih.isAdd() ? ih.getImageAdd() : ih.getImage());
        tvAdd.setVisibility(ih.isAdd() ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(v -> l.onAddressClicked(ih));
        updateWidth(availableSpace);
    }

    private void updateWidth(Integer availableSpace) {
        // The margin is subtracted from the share, e.g. a share of 360 with a margin of 16 gives a
        // 344-pixel row. The fresh LayoutParams replace whatever params the row had before.
        ViewGroup.LayoutParams params = availableSpace != null ? new ViewGroup.LayoutParams(availableSpace - margin, height) : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        itemView.setLayoutParams(params);
    }

    /**
     * Callback that receives the IconHolder of the tapped row.
     */
    public interface AddressListener {
        void onAddressClicked(IconHolder ih);
    }
}
