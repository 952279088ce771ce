package com.mivorio.dev136619.app224259;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment pager adapter for the photos of the gallery. Used as the adapter to the pager view
 * which pages through images in full screen view.
 */
public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
	
	final Gallery14502_Content content;
	/**
	 * Maps each position to a WeakReference, so the map does not keep destroyed fragments alive.
	 */
	private Map fragmentRefs = new HashMap(); 

	/**
	 * Constructor for the PhotoPagerAdapter.
	 * 
	 * @param content The instance of Gallery14502_Content for which this adapter is created.
	 * @param fm The fragment manager for the content.
	 */
	public PhotoPagerAdapter(Gallery14502_Content content, FragmentManager fm) {
		super(fm);
		this.content = content;
	}
	
	/**
	 * Method for fetching a fragment if this already exists.
	 * 
	 * @param position The position of the fragment in the pager view.
	 * @return The fragment, or null if it does not exist.
	 */
	public final Fragment getExistingFragment(int position) {
		// Returns null if the position was never instantiated, was destroyed, or its fragment was
		// collected.
		WeakReference<Fragment> fragmentRef = (WeakReference) fragmentRefs.get(position);
		return fragmentRef != null ? fragmentRef.get() : null;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);

		WeakReference<Fragment> fragmentRef = (WeakReference) fragmentRefs.get(position);
		if (fragmentRef != null) {
			// The reference is cleared rather than removed, so later lookups for this position
			// return null.
			fragmentRef.clear();
		}
	}

	/**
	 * Get the count of images in the adapted data set.
	 * 
	 * @return The count of images in the adapted data set.
	 */
	@Override
	public final int getCount() {
		// The count is re-read from resources on every call. The titles and captions arrays must
		// have at least this many entries.
		String[] photos = this.content.getResources().getStringArray(R.array.Gallery14502_photo_files); 
		return photos.length;
	}

	/**
	 * Get the image fragment for the adapted data at the corresponding position in the data set.
	 * 
	 * @param position The position in the data set for which the view is to be created.
	 * @return The fragment created for the requested position, or null if the resources are unavailable.
	 */
	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;
		Resources resources = this.content.getResources();
		
		if (resources != null) {
			String[] photoFiles = resources.getStringArray(R.array.Gallery14502_photo_files); 
			String[] photoTitles = resources.getStringArray(R.array.Gallery14502_photo_titles);
			String[] photoCaptions = resources.getStringArray(R.array.Gallery14502_photo_captions);

			// Check for validity of the arguments.			
			if (photoFiles != null && photoTitles != null && photoCaptions != null) {
				String filename = Gallery14502.PHOTO_FOLDER + photoFiles[position];		
				fragment = PhotoViewerFragment.newInstance(filename, photoTitles[position], photoCaptions[position], this.content.overlayVisible, this.content.displayOptions);
			}
		}
		
		return fragment;
	}
	
	/**
	 * Keeps track of which Fragment instances are being used by the ViewPager.
	 * 
	 * @see android.support.v4.app.FragmentStatePagerAdapter#instantiateItem(android.view.ViewGroup, int)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The cast assumes getItem produced a PhotoViewerFragment.
		PhotoViewerFragment fragment = (PhotoViewerFragment) super.instantiateItem(container, position); // save the appropriate reference depending on position
		if (fragment != null) {
			WeakReference<Fragment> fragmentRef = (WeakReference<Fragment>) fragmentRefs.get(position);
			if (fragmentRef != null) {
				fragmentRef.clear();
			}
			// A stale reference for this position is cleared above before the new one replaces it.
			fragmentRefs.put(position, new WeakReference(fragment));
		}
		
		return fragment;
	}
}
