package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ItemViewDelegateManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter that passes view types, holder creation and binding to h_3, and forwards
 * clicks on item views to i.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter {
    protected Context f;
    protected List<T> g;
    protected ItemViewDelegateManager h_3;
    protected a_2 i;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    public MultiItemTypeAdapter(Context context, List<T> data) {
        this.f = context;
        this.g = data;
        h_3 = new ItemViewDelegateManager<>();
    }

    public interface a_2 {
        void a(View view, RecyclerView.ViewHolder holder, int position);

        boolean b(View view, RecyclerView.ViewHolder holder, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates registered, the default view type from RecyclerView.Adapter (0) is
        // used.
        if (!a())
            return super.getItemViewType(position);
        return h_3.a(g.get(position), position);
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        int layoutId = h_3.a(viewType).a();
        ViewHolder holder = ViewHolder.createViewHolder(f, parent, layoutId);
        // Subclass hook, empty here; it runs before click listeners are attached.
        a(holder, holder.getConvertView());
        a(parent, holder, viewType);
        return holder;
    }

    public void a(ViewHolder holder, View itemView) {

    }

    public void a(ViewHolder holder, T t) {
        // Binding uses the holder's adapter position, not the position passed to onBindViewHolder.
        h_3.a(holder, t, holder.getAdapterPosition());
    }

    protected boolean a(int viewType) {
        return true;
    }

    protected void a(final ViewGroup parent, final ViewHolder holder, int viewType) {
        // Subclasses return false from a(int) to leave a view type without click handling.
        if (!a(viewType)) return;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i != null) {
                    // Read at click time, so moves since binding are reflected; it can be
                    // RecyclerView.NO_POSITION if the item was removed before layout.
                    int position = holder.getAdapterPosition();
                    i.a(v, holder, position);
                }
            }
        });

        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (i != null) {
                    int position = holder.getAdapterPosition();
                    return i.b(v, holder, position);
                }
                // With no listener set, the long click is not consumed.
                return false;
            }
        });
    }

    public void a(ViewHolder holder, int position) {
        // Throws if position is outside g; g must not be null, since getItemCount also reads it.
        a(holder, g.get(position));
    }

    @Override
    public int getItemCount() {
        return g.size();
    }

    public MultiItemTypeAdapter a(ItemViewDelegate<T> itemViewDelegate) {
        // Returns this so delegates can be added in a chain.
        h_3.a(itemViewDelegate);
        return this;
    }

    protected boolean a() {
        return h_3.a() > 0;
    }
}
