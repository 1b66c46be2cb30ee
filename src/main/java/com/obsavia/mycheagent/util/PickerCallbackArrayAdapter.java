/*
 * Passes the text picked from an array-backed picker on to an OnPickedListener; index callbacks do
 * nothing.
 */
package com.obsavia.mycheagent.util;

import com.obsavia.mycheagent.widget.pickerview.options.OptionsSelectListener;

final class PickerCallbackArrayAdapter implements OptionsSelectListener {

    PickerCallbackArrayAdapter(PickerDialogs.OnPickedListener listener) {
        this.listener = listener;
    }

    final PickerDialogs.OnPickedListener listener;

    @Override
    public void onIndexPicked(int position, String text) {
    }

    @Override
    public void onTextPicked(String text) {
        // The listener is called without a null check, so the listener given at construction must
        // be non-null.
        listener.onPicked(text);
    }

}
