/*
 * Forwards a debounced click on the search text to SearchOrderActivity.onClick, which checks the
 * keyword and starts a search from page 0; the clicked view is not passed.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchOrderClickListener extends DebouncingOnClickListener {
    final SearchOrderActivity_ViewBinding binding;
    final SearchOrderActivity activity;

    SearchOrderClickListener(SearchOrderActivity_ViewBinding binding, SearchOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
