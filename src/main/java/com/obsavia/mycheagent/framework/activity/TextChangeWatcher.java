/*
 * TextWatcher behind BaseActivity.addTextWatcher: only afterTextChanged acts, passing the whole
 * current text and the watched EditText to the callback once per edit.
 */
package com.obsavia.mycheagent.framework.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class TextChangeWatcher implements TextWatcher {
  final BaseActivity activity;
  final BaseActivity.TextChangeCallback callback;
  final EditText editText;

  TextChangeWatcher(BaseActivity activity, BaseActivity.TextChangeCallback callback,
      EditText editText) {
    this.activity = activity;
    this.callback = callback;
    this.editText = editText;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The callback must not be null; it runs on every change, including text set from code.
    callback.onTextChanged(s.toString(),editText);
  }
}
