package app.ui.tag;

import android.view.View;

import com.teltavik.read.ui.widget.flowlayout.FlowLayout;
import com.solbeno.network.model.ReclassifyTypeResp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Base adapter for a flow layout: holds the items and the set of selected positions, and tells one
 * listener when the data changes.
 */
public abstract class TagFlowAdapter {
    public List<ReclassifyTypeResp> dataList;

    public HashSet<Integer> selectedPositions;

    public DataChangedListener listener;

    public TagFlowAdapter() {
        selectedPositions = new HashSet<>();
        dataList = new ArrayList<>();
    }

    public abstract View createView(FlowLayout parent, int position, ReclassifyTypeResp item);

    /**
     * Returns false by default, so no item can be selected unless a subclass overrides this.
     */
    public boolean isSelectable(int position, ReclassifyTypeResp item) {
        return false;
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public ReclassifyTypeResp getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Returns the live set itself, so changes made by the caller change this adapter's selection
     * state.
     */
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void notifyDataChanged() {
        if (null != listener) {
            listener.onDataChanged();
        }
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list have no effect. A
     * null argument throws before any listener is told.
     */
    public void setData(List<ReclassifyTypeResp> dataList) {
        // Selected positions are kept as they are and may point past the end of a shorter list.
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
