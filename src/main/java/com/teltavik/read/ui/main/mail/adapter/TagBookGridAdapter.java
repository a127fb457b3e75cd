/*
 * Supplies a single-item vlayout block that hosts a four-column nested grid of books, together
 * with a status layout that shows either the content or an empty state. onCreateViewHolder builds
 * the inner grid with a BookStoreTagContentAdapter keyed to the current storeTagId. It also keeps
 * the holder's status layout for showEmpty, hideEmpty and the auto scroller. setBooks and its
 * variants copy the given books into the books list and rebind, and onBindViewHolder pushes that
 * list into the inner adapter and picks the content or empty view by its size.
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
import com.teltavik.read.ui.widget.NewStatusLayout;
import com.solbeno.network.db.entity.BookBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import app.reader.base.ui.scroll.AutoScroller;
import app.utils.common.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class TagBookGridAdapter extends DelegateAdapter.Adapter<TagBookGridAdapter.BookViewHolder> {
    /**
     * Owned by this adapter. Callers' lists are copied in, so later changes to those lists do not
     * reach the grid.
     */
    public List<BookBean> books;
    public int storeTagId;
    /**
     * Null until the first view holder is created, so startScroll and stopScroll do nothing before
     * then.
     */
    public AutoScroller autoScroller = null;
    private NewStatusLayout statusLayout = null;

    public TagBookGridAdapter() {
        books = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    // 开始自动滚动
    public void startScroll() {
        if (autoScroller != null) {
            autoScroller.start();
        }
    }

    public void stopScroll() {
        if (autoScroller != null) {
            autoScroller.stop();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        if (holder.bookRecyclerView.getLayoutManager() == null
                || holder.bookRecyclerView.getAdapter() == null) {
            return;
        }
        BookStoreTagContentAdapter adapter = (BookStoreTagContentAdapter) holder.bookRecyclerView.getAdapter();
        // Skips the push only when both the inner adapter and books are empty, which avoids a
        // redundant update when there is nothing to show or clear.
        if (adapter.getItemCount() != 0 || books.size() != 0) {
            adapter.setList(books);
        }

        if (books != null) {
            if (books.size() > 0) {
                holder.statusLayout.showContent();
            } else {
                holder.statusLayout.showEmpty();
            }
        } else {
            holder.statusLayout.showEmpty();
        }
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_book_store4, parent, false);
        BookViewHolder holder = new BookViewHolder(view);
        // Each new holder replaces the scroller and the stored status layout, so the helper
        // methods act on the most recently created holder.
        autoScroller = new AutoScroller(holder.statusLayout);
        statusLayout = holder.statusLayout;
        setupBookGrid(ctx, holder.bookRecyclerView);
        return holder;
    }

    public final void setupBookGrid(
            Context ctx,
            RecyclerView gridView
    ) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 4);
        gridView.setLayoutManager(gridLayoutManager);
        // storeTagId is read once, here. A tag set after this point does not reach an inner
        // adapter that already exists.
        BookStoreTagContentAdapter adapter = new BookStoreTagContentAdapter(storeTagId);
        gridView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state
            ) {
                super.getItemOffsets(outRect, view, parent, state);

                // 最后一行之外的条目留出底部间距
                if (parent.getChildAdapterPosition(view) < (adapter.getItemCount() - 1)
                        / gridLayoutManager.getSpanCount() * gridLayoutManager.getSpanCount()) {
                    outRect.bottom = DisplayUtils.dp2px(10);
                }

                // Every book gets 16dp on its right, including those in the last column.
                outRect.right = DisplayUtils.dp2px(16);
            }
        });

        adapter.setHasStableIds(true);
        gridView.setAdapter(adapter);
    }

    public final void replaceBooks(List<BookBean> newBooks) {
        books.clear();
        books.addAll(newBooks);
    }

    @Override
    public long getItemId(int position) {
        // A fixed id for the single item: 1L << 29, which is 536870912.
        return 1L << 29;
    }

    public void setBooks(List<BookBean> result) {
        // A null result keeps the current books but still refreshes the block.
        if (result != null) {
            replaceBooks(result);
        }
        notifyDataSetChanged();
    }

    public void setBooksWithTag(List<BookBean> result, int tagId) {
        // The tag is stored before setBooks runs, but only a grid built afterwards picks it up.
        storeTagId = tagId;
        setBooks(result);
    }

    /**
     * The books of a store module; the module type does not change the grid.
     */
    public void setModuleBooks(List<BookBean> result, int type) {
        setBooks(result);
    }

    public void showEmpty() {
        // Does nothing until a holder has been created.
        if (statusLayout != null) {
            statusLayout.showEmpty();
        }
    }

    public void hideEmpty() {
        if (statusLayout != null) {
            statusLayout.showContent();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView bookRecyclerView;
        public NewStatusLayout statusLayout;

        public BookViewHolder(View view) {
            super(view);
            bookRecyclerView = view.findViewById(R.id.rv_book);
            statusLayout = view.findViewById(R.id.book_status);
        }
    }
}
