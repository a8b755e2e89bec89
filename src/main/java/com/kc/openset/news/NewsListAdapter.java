/*
 * Shows NewsItem rows in a RecyclerView with two row kinds, chosen by whether the item carries a
 * view: title rows built as TextViews, and container rows that host the item's own view. A tap on
 * a title row reports the holder's current adapter position to the RecycleItemListener.
 */
package com.kc.openset.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.bean.NewsItem;

import java.util.List;

/**
 * News titles; an item that carries a view (ad or video content) shows that view.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<NewsItem> data;
    private final RecycleItemListener listener;

    public NewsListAdapter(Context context, List<NewsItem> data, RecycleItemListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 rows host a view and type 0 rows show text; onCreateViewHolder builds a
        // FrameLayout or a TextView to match.
        return data.get(position).getView() != null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == 1 ? new FrameLayout(context) : new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsItem item = data.get(position);
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(item.getTitle());
            // The position is read at click time so it stays correct after items move; it can be
            // NO_POSITION (-1) while the row is being removed.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        } else {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // Clears the recycled frame, then detaches the item's view from any earlier parent. A
            // view can have only one parent, and addView throws otherwise.
            frame.removeAllViews();
            if (item.getView().getParent() != null) {
                ((ViewGroup) item.getView().getParent()).removeView(item.getView());
            }
            frame.addView(item.getView());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
