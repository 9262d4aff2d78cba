/*
 * Names app screens as fixed string constants in an interface, for use as labels in analytics
 * reporting.
 */
package com.zenlatia.masejati.analytics;

public interface AnalyticScreen {

    String MESSAGES_SCREEN = "Messages Screen";
    String CATEGORIES_SCREEN = "Categories Screen";
    String FAVORITE_SCREEN = "Favorite Screen";

    String NEW_SCREEN = "New Screen";
    String TOP50_SCREEN = "Top50 Screen";
    String MESSAGE_SCREEN = "Message Screen";
}
