/*
 * Enumerates the three share modes, with NONE for the absence of one.
 */
package com.zenlatia.masejati.entity.enums;

public enum ShareMethod {
    NONE,
    NORMAL,
    WHATSAPP
}
