package com.mivorio.dev136619.app224259;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class used by list views so the view's subviews can be easily retrieved. It allows these subviews
 * to be referenced directly instead of using findViewById every time the view is recycled.
 */
final class RowHolder {
	
	/**
	 * The title of the row, as a TextView.
	 */
	TextView titleView = null;
	
	/**
	 * The subtitle or detail of the row, as a TextView.
	 */
	TextView subtitleView = null;
	
	/**
	 * An icon or photo for the row, as an ImageView.
	 */
	ImageView thumbnailView = null;

	/**
	 * State value of the row.
	 */
	int state = 0;
}
