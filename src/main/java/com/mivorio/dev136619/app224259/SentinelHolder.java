/*
 * Holds one shared Unconstructible instance, built through its package-private byte constructor
 * because the no-argument one is private.
 */
package com.mivorio.dev136619.app224259;

final class SentinelHolder {
    public static final Unconstructible sentinel = new Unconstructible((byte) 0);
}
