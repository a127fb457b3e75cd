/*
 * Base adapter for a FlowLayout of tags. Subclasses build one view per item, while the data list
 * and the set of selected positions live here. setData replaces the contents and then notifies the
 * single registered DataChangedListener.
 */
package app.ui.tag;

import android.view.View;

import com.teltavik.read.ui.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class TagFlowAdapter<T> {
    public List<T> dataList;

    /**
     * setData leaves this set untouched, so the positions it holds stay the same after the data
     * changes.
     */
    public HashSet<Integer> selectedPositions;

    public DataChangedListener listener;

    public TagFlowAdapter() {
        selectedPositions = new HashSet<>();
        dataList = new ArrayList<>();
    }

    public abstract View createView(FlowLayout parent, int position, T item);

    /**
     * Returns false by default, so no item is selectable unless a subclass overrides this.
     */
    public boolean isSelectable(int position, T item) {
        return false;
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void notifyDataChanged() {
        // Does nothing until a listener has been registered.
        if (null != listener) {
            listener.onDataChanged();
        }
    }

    public void setData(List<T> dataList) {
        // Copies into the existing list, so later changes to the caller's list are not seen. A
        // null argument makes addAll throw.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataChanged();
    }

    public void setOnDataChangedListener(DataChangedListener listener) {
        this.listener = listener;
    }

    public interface DataChangedListener {
        void onDataChanged() ;
    }
}
