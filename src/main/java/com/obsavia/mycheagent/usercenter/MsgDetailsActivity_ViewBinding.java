/*
 * Binds MsgDetailsActivity's two text views from the source view and clears them again on unbind.
 */
package com.obsavia.mycheagent.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class MsgDetailsActivity_ViewBinding<T extends MsgDetailsActivity> implements Unbinder {
  protected T target;

  public MsgDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgTime = null;
    target.tvContent = null;

    // Clearing target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
