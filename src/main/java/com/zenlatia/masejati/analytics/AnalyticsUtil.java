/*
 * Builds an analytics screen name from a cursor type's own screen name, and adds a category title
 * read from the database for the MESSAGES type only.
 */
package com.zenlatia.masejati.analytics;

import android.content.Context;

import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.database.DataBaseHandler;

public class AnalyticsUtil {

    public static String getScreenName(Context context, CustomCursorLoader.CursorType cursorType, int cursorParameter) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(cursorType.getAnalyticScreenName());

        // For example, category title T gives the type's name, then three spaces, a colon, a
        // space, and T, built by the two separator appends.
        if (cursorType == CustomCursorLoader.CursorType.MESSAGES) {

            String category = DataBaseHandler.getInstance(context).getTitleOfCategory(cursorParameter);
            stringBuilder.append("  ");
            stringBuilder.append(" : ");
            stringBuilder.append(category);
        }

        return stringBuilder.toString();
    }

}
