/*
 * Debounced click handler built on Butter Knife's DebouncingOnClickListener that forwards any
 * click to CompanyHomeActivity's no-argument onClick, without passing on the clicked view.
 */
package com.obsavia.mycheagent.homepage.company.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyHomeClickListener
        extends DebouncingOnClickListener {
        final CompanyHomeActivity_ViewBinding binding;
        final CompanyHomeActivity activity;

    CompanyHomeClickListener(
    CompanyHomeActivity_ViewBinding viewBinding, CompanyHomeActivity a ) {
        binding = viewBinding;
        activity = a;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
