/*
 * Holds one predefined-message row: the constructor has ButterKnife fill tvLabel from the row
 * view, and bindLabel writes the message label into that TextView.
 */
package pl.valritia.adapters.chat.predefined;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;

public class ChatPredefinedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.chat_predefined)
    TextView tvLabel;

    public ChatPredefinedViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindLabel(String label) {
        tvLabel.setText(label);
    }

}
