/*
 * Class whose only callable constructor is the package-private byte one, which delegates to the
 * private one; SentinelHolder builds its instance this way.
 */
package com.mivorio.dev136619.app224259;

public final class Unconstructible {
    private Unconstructible() {
    }

    Unconstructible(byte ignored) {
        this();
    }
}
