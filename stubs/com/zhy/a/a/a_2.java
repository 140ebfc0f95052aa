// Stand-in for the com.zhy RecyclerView adapter library (not served): the common adapter, one
// layout for every row, each row bound by the subclass's a(holder, item, position).
package com.zhy.a.a;

import android.content.Context;

import com.zhy.a.a.a.c_2;

import java.util.List;

public abstract class a_2<T> extends b_2<T> {

    public a_2(Context context, final int layoutId, List<T> data) {
        super(context, data);
        a(new com.zhy.a.a.a.a_2<T>() {
            @Override
            public int a() {
                return layoutId;
            }

            @Override
            public boolean a(T item, int position) {
                return true;
            }

            @Override
            public void a(c_2 holder, T item, int position) {
                com.zhy.a.a.a_2.this.a(holder, item, position);
            }
        });
    }

    protected abstract void a(c_2 holder, T item, int position);
}
