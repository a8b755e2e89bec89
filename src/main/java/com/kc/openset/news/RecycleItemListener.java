/*
 * Callback for taps on news list rows, given the row's adapter position.
 */
package com.kc.openset.news;

public interface RecycleItemListener {
    void onItemClick(int position);
}
