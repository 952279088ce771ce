/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package com.mivorio.dev136619.app224259;

public interface ActionListener {
    void onAction();
}
