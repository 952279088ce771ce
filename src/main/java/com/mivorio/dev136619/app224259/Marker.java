/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.mivorio.dev136619.app224259;

public interface Marker {
}
