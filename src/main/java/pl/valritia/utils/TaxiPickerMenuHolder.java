/*
 * Shows a popup anchored to a view, with two checkable sort options, fastest by time and cheapest
 * by price, and reports the chosen SortType to a listener. The item list, adapter and popup are
 * each built the first time they are needed, on the first showMenu call, and then reused. So the
 * checked item stays the same between openings.
 */
package pl.valritia.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.adapters.CheckableMenuAdapter;
import pl.valritia.adapters.taxi.SortType;
import pl.valritia.data.CheckableMenuItem;

/**
 * Holder responsible for showing popup menu
 */

public class TaxiPickerMenuHolder {

  private CheckableMenuAdapter menuAdapter;
  /**
   * Built once in a fixed order: index 0 is TIME and checked by default, index 1 is PRICE. Popup
   * positions map onto this order.
   */
  private List<CheckableMenuItem> menuItems = null;
  private OnItemClickedListener listener;
  private Context context;
  private ListPopupWindow listPopupWindow;
  private View anchor;

  public TaxiPickerMenuHolder(Context context, View anchor, OnItemClickedListener listener) {
    this.context = context;
    this.listener = listener;
    this.anchor = anchor;
  }

  private ListPopupWindow getPopupWindow(){
    if(listPopupWindow == null){
      listPopupWindow = new ListPopupWindow(context);
      listPopupWindow.setAdapter(getMenuAdapter());
      listPopupWindow.setAnchorView(anchor);
      // The width is measured from the adapter's content, so the popup fits its longest label
      // instead of the anchor's width.
      listPopupWindow.setWidth(getMenuAdapter().measureContentWidth());
      // While shown, a modal ListPopupWindow receives all touch and key input.
      listPopupWindow.setModal(true);
      listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // The check mark moves before the listener is asked, so the checked state updates even
          // when the listener is null.
          getMenuAdapter().setChecked(position);
          if(listener != null){
            CheckableMenuItem item = getMenuAdapter().getItem(position);
            if(item != null){
              listener.onSortTypeChanged(item.getSortType());
            }
          }
          // The popup closes after every click. Choosing the item that is already checked still
          // notifies the listener with the same sort type.
          listPopupWindow.dismiss();
        }
      });
    }
    return listPopupWindow;
  }
  private CheckableMenuAdapter getMenuAdapter(){
    if(menuAdapter == null){
      menuAdapter = new CheckableMenuAdapter(getMenuItems(), context);
    }
    return  menuAdapter;
  }

  private List<CheckableMenuItem> getMenuItems() {
    if (menuItems == null) {
      menuItems = new ArrayList<>();
      CheckableMenuItem item1 = new CheckableMenuItem();
      item1.setText(context.getResources().getString(R.string.taxi_picker_menu_fastest));
      item1.setChecked(true);
      item1.setSortType(SortType.TIME);
      CheckableMenuItem item2 = new CheckableMenuItem();
      item2.setText(context.getResources().getString(R.string.taxi_picker_menu_cheapest));
      item2.setSortType(SortType.PRICE);

      menuItems.add(item1);
      menuItems.add(item2);
    }
    return menuItems;
  }

  public interface OnItemClickedListener{
    void onSortTypeChanged(SortType sortType);
  }

  public void showMenu(){
    getPopupWindow().show();
  }
}
