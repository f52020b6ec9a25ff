/*
 * Five fixed interest constants, ACADEMIC through COMMON, in declaration order.
 */
package com.renvivex.enums;

public enum Interest {
    ACADEMIC,
    SPORT,
    CULTURAL,
    EDUCATIVE,
    COMMON
}
