/*
 * Shows a filterable list of project names and marks the row whose text equals the selected
 * project with an icon. getFilter's Filter matches case-insensitive substrings against the full
 * array mProjects and publishes the matches into mFilteredProjects, which getCount, getItem and
 * getView read. Because mProjects is kept intact, each new query starts from all projects.
 * setSelectedProject moves the mark and redraws the rows.
 */
package pl.valritia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import pl.valritia.R;

import timber.log.Timber;

public class ProjectAdapter extends BaseAdapter implements Filterable {

    /**
     * Sentinel for mSelectedPos: no entry in the filtered list matches mSelectedProjectName.
     */
    public static final int NOT_SELECTED = -1;
    /**
     * getView compares it with equals, so unlike the filter it must match case exactly.
     */
    private String selectedProject;

    public class ViewHolder {
        public TextView mTvText;
        public RelativeLayout mCheckableImageView;

        public ViewHolder(View v) {
            mTvText = v.findViewById(R.id.rowProjectText);
            mCheckableImageView = v.findViewById(R.id.rowPaymContainarRightIcon);
        }
    }

    private String[] mProjects;
    /**
     * Starts as the same array as mProjects and is replaced by each published filter result.
     */
    private String[] mFilteredProjects;
    private int mSelectedPos;
    private String mSelectedProjectName;

    public ProjectAdapter(String[] objects) {
        mProjects = objects;
        mFilteredProjects = objects;
        mSelectedPos = NOT_SELECTED;
        mSelectedProjectName = null;
    }

    public void setSelectedProject(String selectedProject) {
        this.selectedProject = selectedProject;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFilteredProjects == null ? 0 : mFilteredProjects.length;
    }

    @Override
    public String getItem(int position) {
        // Out-of-range positions give null, and getView then shows that row without the icon,
        // since equals(null) is false.
        if (position >= 0 && position < mFilteredProjects.length)
            return mFilteredProjects[position];
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_project, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        String item = getItem(position);
        viewHolder.mTvText.setText(item);
        // With a null selection, no row shows the icon.
        if(selectedProject != null && selectedProject.equals(item)){
            viewHolder.mCheckableImageView.setVisibility(View.VISIBLE);
        }else{
            // GONE removes the icon's space entirely, unlike INVISIBLE.
            viewHolder.mCheckableImageView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls publishResults on the UI thread after performFiltering finishes on
                // a worker thread, so the displayed array is swapped only where rows are drawn.
                mFilteredProjects = (String[]) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Timber.d("performFiltering(), %s", constraint);

                mSelectedPos = NOT_SELECTED;

                FilterResults results = new FilterResults();
                ArrayList<String> filteredList = new ArrayList<>();
                // Both sides are lowercased to ignore case: the query "Ab" becomes "ab" and
                // matches "Lab project".
                String filter = constraint.toString().toLowerCase();
                // An empty query copies every project, so clearing the search restores the full
                // list.
                if (filter.length() == 0) {
                    filteredList.addAll(new ArrayList<>(Arrays.asList(mProjects)));
                } else {
                    for (String alarm : mProjects) {
                        if (alarm.toLowerCase().contains(filter.toString())) {

                            filteredList.add(alarm);
                            // Records the matching entry's index within filteredList; with a null
                            // name equalsIgnoreCase returns false and mSelectedPos stays
                            // NOT_SELECTED.
                            if (alarm.equalsIgnoreCase(mSelectedProjectName))
                                mSelectedPos = filteredList.size() - 1;
                        }
                    }
                }

                // count and values both come from the same list, so they always agree.
                results.count = filteredList.size();
                results.values = filteredList.toArray(new String[filteredList.size()]);

                Timber.e(results.values.toString());
                Timber.d("performFiltering(),after filtering: pos: %d, name: %s", mSelectedPos,
                        mSelectedProjectName);

                return results;
            }
        };
    }
}
