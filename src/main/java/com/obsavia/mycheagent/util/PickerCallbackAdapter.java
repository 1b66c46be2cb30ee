/*
 * Adapts a picker's selection callback to PickerDialogs.OnPickedListener, forwarding only the
 * picked text; index picks are ignored.
 */
package com.obsavia.mycheagent.util;

import com.obsavia.mycheagent.widget.pickerview.options.OptionsSelectListener;

final class PickerCallbackAdapter implements OptionsSelectListener {

    PickerCallbackAdapter(PickerDialogs.OnPickedListener listener) {
        this.listener = listener;
    }

    final PickerDialogs.OnPickedListener listener;

    @Override
    public void onIndexPicked(int position, String text) {
    }

    @Override
    public void onTextPicked(String text) {
        // The listener is called without a null check, so a listener must be supplied before a
        // text is picked.
        listener.onPicked(text);
    }

}
