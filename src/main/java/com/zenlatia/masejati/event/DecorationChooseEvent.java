/*
 * Event object carrying a chosen decorated message in one public field.
 */
package com.zenlatia.masejati.event;

/**
 * Decorated message event
 */
public class DecorationChooseEvent {
    public String decoratedMessage;

    public DecorationChooseEvent(String decoratedMessage) {
        this.decoratedMessage = decoratedMessage;
    }
}
