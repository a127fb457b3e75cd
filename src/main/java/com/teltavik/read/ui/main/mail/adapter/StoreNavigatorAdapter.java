/*
 * Supplies one vlayout block whose single item is a nested list of store navigation entries laid
 * out as one row. onCreateViewHolder builds the inner grid once. setNavigators copies new entries
 * into the shared navigators list and rebinds item 0, and onBindViewHolder then sets the span
 * count to the entry count and hands the list to the inner NavigatorAdapter. A tap on an inner
 * entry looks up the same list by position, reports the entry and routes to its location.
 */
package com.teltavik.read.ui.main.mail.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.app.reader.ppxs.R;
import com.teltavik.read.ui.main.mail.OnItemClickListener;
import com.solbeno.network.model.StoreNavigatorBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import app.reader.base.helper.RouteHelper;
import com.teltavik.read.stats.StatsReporter;
import app.store.nav.NavigatorAdapter;
import app.utils.common.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreNavigatorAdapter extends DelegateAdapter.Adapter<StoreNavigatorAdapter.StoreNavigatorViewHolder> {

    /**
     * Shared by the inner adapter and the click handler, so a tap at position p resolves to
     * whatever entry sits at p in the latest list.
     */
    public List<StoreNavigatorBean> navigators;


    public StoreNavigatorAdapter(){
        navigators=new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper(){
        return new SingleLayoutHelper();
    }

    public final void setupNavigatorList(Context ctx, RecyclerView navigatorList){
        // Starts with one span. onBindViewHolder widens it to the entry count so all entries fit
        // in one row; for example, five entries give five columns.
        navigatorList.setLayoutManager(new GridLayoutManager(ctx, 1));
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter();
        navigatorList.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state){
                super.getItemOffsets(outRect, view, parent, state);
                // Every entry except the first gets a 4dp left gap, so gaps fall only between
                // entries. Every entry also gets 10dp at the top.
                if(0 != parent.getChildAdapterPosition(view)){
                    outRect.left=DisplayUtils.dp2px(4);
                }

                outRect.top=DisplayUtils.dp2px(10);
            }
        });

        navigatorAdapter.setHasStableIds(true);
        navigatorList.setAdapter(navigatorAdapter);

        // The handler reads navigators at tap time rather than a copy, so the position indexes the
        // list most recently passed to setNavigators.
        navigatorList.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position){
                super.onItemClick(vh, position);
                // Reports the tapped entry's id under event code "6" before navigating with its
                // location and location id.
                StatsReporter.INSTANCE.report("6", String.valueOf(navigators.get(position)
                        .getId()), "");
                RouteHelper.INSTANCE.navigate(ctx, navigators.get(position)
                        .getLocation(), navigators.get(position)
                        .getLocation_id(), 0, "", 1);
            }
        });
    }

    @Override
    public long getItemId(int position){
        // A fixed id for the single item: 1L << 30, which is 1073741824.
        return 1L << 30;
    }

    public void setNavigators(List<StoreNavigatorBean> newNavigators){
        // A null list keeps the current entries but still rebinds item 0.
        if(newNavigators!=null){
            navigators.clear();
            navigators.addAll(newNavigators);
        }
        // Only item 0 exists, so notifying it alone rebinds the whole row.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position){
        return 2;
    }

    @Override
    public int getItemCount(){
        // The block holds exactly one item; the entries live in the nested list, not in this
        // adapter.
        return 1;
    }

    @NonNull
    @Override
    public StoreNavigatorAdapter.StoreNavigatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        Context ctx = parent.getContext();
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.view_rc_tab, parent, false);
        StoreNavigatorAdapter.StoreNavigatorViewHolder viewHolder = new StoreNavigatorAdapter.StoreNavigatorViewHolder(itemView);
        setupNavigatorList(ctx, viewHolder.navigatorList);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull StoreNavigatorAdapter.StoreNavigatorViewHolder holder, int position){
        // With no entries, or before the inner list is set up, binding leaves the inner grid
        // showing whatever it had before.
        if(navigators.isEmpty() || holder.navigatorList.getLayoutManager()==null
                || holder.navigatorList.getAdapter()==null){
            return;
        }
        ((GridLayoutManager)holder.navigatorList.getLayoutManager()).setSpanCount(navigators.size());
        ((NavigatorAdapter)holder.navigatorList.getAdapter()).setItems(navigators);
    }

    public static class StoreNavigatorViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView navigatorList;

        public StoreNavigatorViewHolder(View itemView){
            super(itemView);
            navigatorList = itemView.findViewById(R.id.mRecyclerView);
        }
    }

    public void setOnRouterClickListener(StoreNavigatorAdapter.OnRouterClickListener listener){
    }

    public interface OnRouterClickListener {
    }
}
