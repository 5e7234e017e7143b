/*
 * The states a payment order can be in.
 */
package com.ly.tool.constants;

public enum PayStatusEnum {
    PENDING, PAID, CLOSED, REFUNDED
}
