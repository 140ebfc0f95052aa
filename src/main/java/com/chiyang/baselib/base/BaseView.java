/*
 * Views receive their presenter through setPresenter; the default getContext throws
 * ClassCastException when the implementing view is not itself a Context.
 */
package com.chiyang.baselib.base;

import android.content.Context;

/**
 * View side of a presenter pair.
 */
public interface BaseView<P> {
    void setPresenter(P presenter);

    /**
     * The view's Context; views are usually activities, which are their own Context. Other views override this.
     */
    default Context getContext() {
        return (Context) this;
    }
}
