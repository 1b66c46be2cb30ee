/*
 * Stand-in for the FlycoTabLayout library's tab listener, which no registry serves.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
