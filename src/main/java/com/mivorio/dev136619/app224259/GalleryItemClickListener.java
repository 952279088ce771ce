package com.mivorio.dev136619.app224259;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemClickListener for a grid view used to display an image gallery.
 */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	final Gallery14502 gallery;
	
	/**
	 * Constructor for the GalleryItemClickListener used to view a full-size image.
	 *
	 * @param gallery The activity associated with the gallery.
	 */
	GalleryItemClickListener(Gallery14502 gallery) {
		this.gallery = gallery;
	}

	/**
	 * Respond to a thumbnail in the gallery being clicked. Starts an activity to display
	 * the full-size image at the same index position in the same gallery.
	 *
	 * @param adapterView The view that called this listener (the gallery index itself).
	 * @param view The grid view item clicked.
	 * @param position The position of the item clicked in the grid view.
	 * @param id The ID of the item clicked.
	 */
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		try {
			// The content activity is looked up by name. If the class is missing, the click is
			// ignored.
			Class<?> galleryContentClass = Class.forName("com.mivorio.dev136619.app224259.Gallery14502_Content");
			Intent intent = new Intent(gallery, galleryContentClass);
			// CLEAR_TOP finishes activities above an existing instance of the content activity
			// instead of stacking another one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The content activity must read this key to show the image at the clicked position.
			intent.putExtra("index_position", position);
			gallery.startActivity(intent);
		} catch (ClassNotFoundException e) {
			// do nothing
		}
	}
}
