/*
 * Click callback given the clicked View, whose tags can carry item data.
 */
package com.zenlatia.masejati.entity.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view);
}
