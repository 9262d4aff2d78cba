/*
 * Callback invoked with the new text size as an int.
 */
package com.zenlatia.masejati.entity.callback;

public interface TextSizeChangeListener {
    void onTextSizeChanged(int size);
}
