/*
 * Shows a small popup menu anchored to a given view and reports the tapped entry to a listener.
 * The popup, its adapter and the item list are each created lazily on first use, popup first, then
 * adapter, then items. After that they are reused, so the menu content is fixed once built.
 */
package pl.valritia.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.adapters.StickyMenuAdapter;

public class StickyMenuHolder {

    private List<MenuAction> menuItems = null;
    private Context context;
    private ListPopupWindow listPopupWindow;
    private StickyMenuAdapter menuAdapter;
    private OnItemClickedListener listener;
    private View anchor;

    public StickyMenuHolder(Context context, View anchor, OnItemClickedListener listener) {
        this.context = context;
        this.listener = listener;
        this.anchor = anchor;
    }

    /**
     * The width comes from the adapter's measured content width when the popup is created, so it
     * does not follow later item changes. Modal makes the popup take all touch and key input while
     * it is shown.
     */
    private ListPopupWindow getPopupWindow() {
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(context);
            listPopupWindow.setAdapter(getMenuAdapter());
            listPopupWindow.setAnchorView(anchor);
            listPopupWindow.setWidth(getMenuAdapter().measureContentWidth());
            listPopupWindow.setModal(true);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MenuAction menuAction = getMenuAdapter().getItem(position);

                    if (listener != null) {
                        listener.onItemClicked(menuAction);
                    }
                }
            });
        }

        return listPopupWindow;
    }

    private StickyMenuAdapter getMenuAdapter() {
        if (menuAdapter == null) {
            menuAdapter = new StickyMenuAdapter(getMenuItems(), context);
        }

        return menuAdapter;
    }

    private List<MenuAction> getMenuItems() {
        // The list holds one entry, DELETE.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
            menuItems.add(MenuAction.DELETE);
        }

        return menuItems;
    }

    public void showMenu() {
        getPopupWindow().show();
    }

    public void closePopup() {
        // Builds the popup first if it was never created, then dismisses it.
        getPopupWindow().dismiss();
    }

    public interface OnItemClickedListener {
        void onItemClicked(MenuAction menuAction);
    }

}
