/*
 * RecyclerView adapter that shows store navigation entries, each as an icon and a title inflated
 * from item_sc_tab. The items list is the only source for both the count and the binding. setItems
 * swaps the whole list and triggers a full rebind, and the icon is loaded through ImageLoader.
 */
package app.store.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.reader.ppxs.R;
import com.solbeno.network.model.StoreNavigatorBean;

import com.teltavik.read.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NavigatorAdapter extends RecyclerView.Adapter<NavigatorAdapter.NavigatorViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems is called. Assigning this public field
     * directly skips notifyDataSetChanged.
     */
    public List<StoreNavigatorBean> items = new ArrayList<>();

    @NonNull
    @Override
    public NavigatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sc_tab, parent, false);
        // Marks each row clickable so it can take touch feedback and click handling.
        view.setClickable(true);
        return new NavigatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NavigatorViewHolder holder, int position) {
        // The position comes from RecyclerView and is always below getItemCount, so this lookup
        // stays within the list.
        StoreNavigatorBean item = getItem(position);
        ImageLoader.INSTANCE.load(holder.icon, item.getIcon());
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public StoreNavigatorBean getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<StoreNavigatorBean> items) {
        // The caller's list is stored by reference, not copied. Later edits to it appear only on
        // the next rebind, and a null list would make getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class NavigatorViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public NavigatorViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tab_img);
            title = itemView.findViewById(R.id.tab_title);
        }
    }
}
