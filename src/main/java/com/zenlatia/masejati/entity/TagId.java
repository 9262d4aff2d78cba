/*
 * Shared constants: two tag names and three resource ids usable as keys for View.getTag.
 */
package com.zenlatia.masejati.entity;

import com.zenlatia.masejati.R;

public interface TagId {
    String TAG_RED = "tag_yellow";
    String TAG_GREY = "tag_grey";
    // Key for string resource
    int ITEM_ID = R.string.item_id;
    int IS_FAVORITE = R.string.is_favorite;
    int POSITION = R.string.position;
}
