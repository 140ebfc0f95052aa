// Stand-in for the com.zhy RecyclerView adapter library (not served): an item view delegate
// (its row layout, which items it takes, how it binds them).
package com.zhy.a.a.a;

public interface a_2<T> {
    int a();

    boolean a(T item, int position);

    void a(c_2 holder, T item, int position);
}
