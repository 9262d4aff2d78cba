/*
 * Callback that receives the decorated message string once a decoration is chosen.
 */
package com.zenlatia.masejati.entity.callback;

public interface DecorationChooseListener {
    void onDecorationChosen(String decoratedMessage);
}
