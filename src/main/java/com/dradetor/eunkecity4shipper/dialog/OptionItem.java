/*
 * Holds one option's label and background drawable resource for OptionsPopupWindow.
 */
package com.dradetor.eunkecity4shipper.dialog;

class OptionItem {
    String text;
    int backgroundRes;

    OptionItem(String text, int backgroundRes) {
        this.text = text;
        this.backgroundRes = backgroundRes;
    }

}
