/*
 * Forwards a ButterKnife debounced click on the add-instruction view to AgentMineFragment.onClick.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineAddInstructionClickListener extends DebouncingOnClickListener {
  final AgentMineFragment_ViewBinding binding;
  final AgentMineFragment fragment;

  MineAddInstructionClickListener(AgentMineFragment_ViewBinding agentMineFragment_ViewBinding, AgentMineFragment agentMineFragment) {
    this.binding = agentMineFragment_ViewBinding;
    this.fragment = agentMineFragment;
  }

  /**
   * DebouncingOnClickListener filters rapid repeat clicks and calls this method for the ones it
   * lets through.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
