/*
 * Asks, per item, which registered delegate handles it: getItemViewType takes the type from the
 * delegate manager, onCreateViewHolder inflates that delegate's layout and wires click listeners
 * once per holder, and onBindViewHolder gives the item and holder back to the manager to fill. The
 * data list is kept by reference, so the owner changes it and then calls the adapter's notify
 * methods.
 */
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
 * RecyclerView adapter that passes view types, holder creation and binding to its item view
 * delegates, and forwards clicks on item views to mOnItemClickListener.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected ItemViewDelegateManager mItemViewDelegateManager;
    /**
     * Read at click time, so it may be set after holders are created.
     */
    protected OnItemClickListener mOnItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder below returns this package's ViewHolder for
        // every type.
        onBindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public MultiItemTypeAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mDatas = data;
        mItemViewDelegateManager = new ItemViewDelegateManager<>();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates registered, the default view type from RecyclerView.Adapter (0) is
        // used.
        if (!useItemViewDelegateManager())
            return super.getItemViewType(position);
        // The type comes from both the item and its position, so one list can mix layouts, and the
        // same number is handed back to onCreateViewHolder.
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is one the manager returned from getItemViewType, so the lookup finds the
        // delegate and its layout for this row.
        int layoutId = mItemViewDelegateManager.getItemViewDelegate(viewType).getItemViewLayoutId();
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, layoutId);
        // Subclass hook, empty here; it runs before click listeners are attached.
        onViewHolderCreated(holder, holder.getConvertView());
        // Listeners go on once per created holder, not per bind; recycled holders keep them, which
        // is why the position is read at click time.
        setListener(parent, holder, viewType);
        return holder;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

    /**
     * Overridable binding step, called from onBindItemViewHolder with the item at the bound
     * position.
     */
    public void convert(ViewHolder holder, T t) {
        // Binding uses the holder's adapter position, not the position passed to onBindViewHolder.
        mItemViewDelegateManager.convert(holder, t, holder.getAdapterPosition());
    }

    /**
     * Default true: every view type gets both listeners.
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    protected void setListener(final ViewGroup parent, final ViewHolder holder, int viewType) {
        // Subclasses return false from isEnabled to leave a view type without click handling.
        if (!isEnabled(viewType)) return;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Read at click time, so moves since binding are reflected; it can be
                    // RecyclerView.NO_POSITION if the item was removed before layout.
                    int position = holder.getAdapterPosition();
                    // The listener gets the tapped view, the holder and that position.
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });

        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    // The listener's return value decides whether the long click is consumed;
                    // false lets the normal click follow when the finger lifts.
                    return mOnItemClickListener.onItemLongClick(v, holder, position);
                }
                // With no listener set, the long click is not consumed.
                return false;
            }
        });
    }

    public void onBindItemViewHolder(ViewHolder holder, int position) {
        // Throws if position is outside mDatas; mDatas must not be null, since getItemCount also reads it.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // One row per list entry, read fresh on each call.
        return mDatas.size();
    }

    /**
     * The return type is raw MultiItemTypeAdapter, so a chain of calls loses the T parameter.
     */
    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        // Returns this so delegates can be added in a chain.
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    /**
     * Decides in getItemViewType between the manager's type and the default one.
     */
    protected boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }
}
