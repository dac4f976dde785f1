package com.gartebex.radiomg;

/**
 * Ids of the data-binding variables, in alphabetical order.
 */
public class BR {
    public static final int _all = 0;

    public static final int callback = 1;

    public static final int vm = 2;
}
