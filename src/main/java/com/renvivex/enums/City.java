/*
 * Four fixed city constants, OTHER among them, in declaration order.
 */
package com.renvivex.enums;

public enum City {
    CDMX,
    GDL,
    CHIH,
    OTHER
}
