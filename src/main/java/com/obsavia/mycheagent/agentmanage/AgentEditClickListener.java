/*
 * Opens AddOrAmendActivity in amend mode for one row of the agent list, passing that row's bean
 * along.
 */
package com.obsavia.mycheagent.agentmanage;

import android.content.Intent;
import android.view.View;

class AgentEditClickListener implements View.OnClickListener {
    final AgentListAdapter adapter;
    final int position;

    /**
     * The position is fixed when the row is bound, and onClick reads adapter.data at that index at
     * click time.
     */
    AgentEditClickListener(AgentListAdapter agentListAdapter, int position) {
        this.adapter = agentListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, AddOrAmendActivity.class);
        // The amend case is marked through the intent's type field rather than through an extra.
        intent.setType("amendAgent");
        // The row bean is passed by serialization, so it must implement Serializable.
        intent.putExtra("agentInfo", this.adapter.data.get(this.position));
        this.adapter.context.startActivity(intent);
    }
}
