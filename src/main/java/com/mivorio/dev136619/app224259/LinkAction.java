/*
 * Three ways a link can be handled: shown as RSS content, opened inside the app, or opened in a
 * browser.
 */
package com.mivorio.dev136619.app224259;

public enum LinkAction {
    SHOW_RSS_CONTENT,
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER
}
