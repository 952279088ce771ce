package com.mivorio.dev136619.app224259;

/**
 * Kinds of display changes of the image view.
  */
public enum DisplayAction {
	/**
	 * Reordering these values changes their ordinal().
	 */
	Center,
    Move,
    Zoom,
    Layout,
    Reset
}
