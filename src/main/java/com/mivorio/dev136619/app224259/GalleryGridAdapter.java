package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Adapter object used to retrieve data for display in the grid view used in the image gallery.
 */
public final class GalleryGridAdapter extends BaseAdapter {

	private Context context;

	final Gallery14502 gallery;
	
	/**
	 * An instance of {@link BitmapLoader} to fetch thumbnails for the Gallery grid view.
	 */
	private BitmapLoader thumbnailLoader = null;
	
	/**
	 * The layout inflater for this object.
	 */
	private final LayoutInflater inflater;
	
	/**
	 * Resource ID for the string resource array that contains the index item filenames.
	 */
	int photoIndexResId = -1;
	
	/**
	 * Resources for this object.
	 */
	Resources resources = null;
	
	/**
	 * The list of index item filenames.
	 */
	String[] photoFiles = null;

	/**
	 * Constructor for the GalleryGridAdapter.
	 * 
	 * @param gallery The gallery for which this adapter is to be created.
	 * @param context The application context.
	 */
	public GalleryGridAdapter(Gallery14502 gallery, Context context) {
		super();
		
		// Get the resources and the resource ID for the index list of Photos.
		photoIndexResId = R.array.Gallery14502_photo_index_files;
		this.context = context;
		this.resources = gallery.getResources();
		// The file names are read once here; the count and every thumbnail path come from this
		// array.
		photoFiles = resources.getStringArray(photoIndexResId);
		this.gallery = gallery;
		this.inflater = LayoutInflater.from(context);
		this.thumbnailLoader = BitmapLoader.create(this.context);
	}
	
	/**
	 * Get the count of items in the list.
	 * 
	 * @return The count of items in the list.
	 */
	@Override
	public final int getCount() {
		return this.photoFiles.length;
	}

	/**
	 * Define the object for the list. Not used in the gallery.
	 */
	@Override
	public final Object getItem(int position) {
		return null;
	}

	/**
	 * Get the position ID for the item at a certain position.
	 * 
	 * @param position The position for which an ID is to be returned.
	 * @return The ID of the item at the position specified by parameter position.
	 */
	@Override
	public final long getItemId(int position) {
		// The id is simply the position.
		return position;
	}

	/**
	 * Create the view for the adapted data at position in the data set.
	 * 
	 * @param position The position in the data set for which the view is to be created.
	 * @param convertView A view to be re-used rather than creating a new view, or null.
	 * @param parent The view's parent.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		
		// A negative position yields a null view.
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
		    		// Use grid entry row layout.
		    		view = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (view != null) {
						GridEntryHolder holder = new GridEntryHolder();
						holder.thumbnail = (ImageView)view.findViewById(R.id.thumbnail);
						// The square size is applied only when a cell is inflated; recycled cells
						// keep the size they were given then.
						LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize);
						holder.thumbnail.setLayoutParams(imgParams);
						view.setTag(holder);
					}
				}
			} else {
				// Re-use the View and its layout.
				view = convertView;
			}
			
			if (view != null) {
				GridEntryHolder holder = (GridEntryHolder)view.getTag();
				if (holder != null) {
					if (holder.thumbnail != null) {
						String path = Gallery14502.PHOTO_FOLDER + photoFiles[position];
						ThumbnailLoadCallback callback = new ThumbnailLoadCallback(holder.thumbnail, path);
						// The tag is set before loading so the callback can check that the cell
						// still shows this path.
						holder.thumbnail.setTag(path);
						// When load returns null, the image is left to the callback, and a
						// recycled cell shows its previous image until then.
						BitmapDrawable thumbnail = thumbnailLoader.load(path, callback);
						if (thumbnail != null) {
							holder.thumbnail.setImageDrawable(thumbnail);
							holder.thumbnail.setTag(null);
						}
					}
				}
			}
		}
		
		return view;
	}
}
