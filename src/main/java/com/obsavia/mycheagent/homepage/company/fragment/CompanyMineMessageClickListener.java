/*
 * Hands the clicked view to CompanyMineFragment.onClick. ButterKnife's debouncing base class drops
 * rapid repeat taps before doClick is reached. The stored binding is not used here.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyMineMessageClickListener extends DebouncingOnClickListener {
  final CompanyMineFragment_ViewBinding binding;
  final CompanyMineFragment fragment;

  CompanyMineMessageClickListener(CompanyMineFragment_ViewBinding binding, CompanyMineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
