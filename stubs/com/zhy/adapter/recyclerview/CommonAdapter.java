// Stand-in for the com.zhy RecyclerView adapter library (not served): the common adapter, one
// layout for every row, each row bound by the subclass's a(holder, item, position).
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> data) {
        super(context, data);
        a(new ItemViewDelegate<T>() {
            @Override
            public int a() {
                return layoutId;
            }

            @Override
            public boolean a(T item, int position) {
                return true;
            }

            @Override
            public void a(ViewHolder holder, T item, int position) {
                CommonAdapter.this.a(holder, item, position);
            }
        });
    }

    protected abstract void a(ViewHolder holder, T item, int position);
}
