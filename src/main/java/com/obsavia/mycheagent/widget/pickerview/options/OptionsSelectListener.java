package com.obsavia.mycheagent.widget.pickerview.options;

/**
 * Told about the item confirmed in an options picker: first its index in the data, then its text.
 */
public interface OptionsSelectListener {

    /**
     * position is 0-based in the whole data list, not in the shown range.
     */
    void onIndexPicked(int position, String text);

    void onTextPicked(String text);
}
