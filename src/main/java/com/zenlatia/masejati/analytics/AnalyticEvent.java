/*
 * Empty analytics event type with no fields or methods of its own.
 */
package com.zenlatia.masejati.analytics;

public class AnalyticEvent {
}
