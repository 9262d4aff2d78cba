/*
 * Enumerates the two theme modes the code distinguishes: LIGHT and DARK.
 */
package com.zenlatia.masejati.entity.enums;

public enum AppTheme {
    LIGHT,
    DARK;

}
