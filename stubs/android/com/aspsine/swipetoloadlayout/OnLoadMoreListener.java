/*
 * Stand-in for the SwipeToLoadLayout library's load-more listener, which no registry serves.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
