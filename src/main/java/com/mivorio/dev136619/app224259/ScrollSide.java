/*
 * Sides a scroll can take, with NONE for neither side.
 */
package com.mivorio.dev136619.app224259;

enum ScrollSide {
    NONE,  LEFT, RIGHT
}
