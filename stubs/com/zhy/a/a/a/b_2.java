// Stand-in for the com.zhy RecyclerView adapter library (not served): the delegate manager; a
// delegate's view type is the order it was added in.
package com.zhy.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class b_2<T> {
    private final List<a_2<T>> delegates = new ArrayList<>();

    public int a() {
        return delegates.size();
    }

    public b_2<T> a(a_2<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public int a(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).a(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No item view delegate for position " + position);
    }

    public a_2<T> a(int viewType) {
        return delegates.get(viewType);
    }

    public void a(c_2 holder, T item, int position) {
        delegates.get(a(item, position)).a(holder, item, position);
    }
}
