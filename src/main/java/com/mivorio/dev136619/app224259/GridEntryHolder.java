/*
 * Holder stored as a grid entry's tag, keeping its thumbnail view for reuse.
 */
package com.mivorio.dev136619.app224259;

import android.widget.ImageView;

final class GridEntryHolder {
	
	ImageView thumbnail = null;
	
}
