/*
 * Empty event type; its type alone carries the signal, with no payload.
 */
package com.zenlatia.masejati.event;

public class AppThemeChangeEvent {
}
