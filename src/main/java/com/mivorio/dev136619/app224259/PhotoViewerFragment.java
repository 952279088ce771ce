/*
 * Builds one viewer page in code: a PhotoPagerImageView filling a frame, with a translucent bar
 * holding the title and caption at the bottom. Every input comes from the arguments bundle. The
 * bitmap comes from the activity's photoLoader, straight away when it is cached, otherwise through
 * PhotoLoadCallback. Taps and long presses go back to Gallery14502_Content, which toggles the
 * overlay on every page or sets the photo as the wallpaper.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One photo of the viewer, zoomable, with its title and caption over it.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {

	private View overlay;

	static PhotoViewerFragment newInstance(String filename, String title, String caption, boolean overlayVisible, int displayOptions) {
		// The values are kept in the arguments, which the framework restores when it recreates the
		// fragment.
		Bundle args = new Bundle();
		args.putString("filename", filename);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("overlayVisible", overlayVisible);
		args.putInt("displayOptions", displayOptions);
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		Context context = getActivity();
		String filename = args.getString("filename");
		FrameLayout frame = new FrameLayout(context);

		// The container must be the PhotoViewPager, since the cast throws otherwise.
		PhotoPagerImageView imageView = new PhotoPagerImageView(context, new PhotoPagerImageController((PhotoViewPager) container));
		imageView.setBackgroundColor(args.getInt("displayOptions"));
		imageView.setOnClickListener(this);
		imageView.setOnLongClickListener(this);
		frame.addView(imageView);

		LinearLayout overlay = new LinearLayout(context);
		overlay.setOrientation(LinearLayout.VERTICAL);
		// Black at about two-thirds opacity, so the photo shows through the bar.
		overlay.setBackgroundColor(0xAA000000);
		overlay.setPadding(16, 8, 16, 8);
		TextView title = new TextView(context);
		title.setTextAppearance(context, android.R.style.TextAppearance_Medium_Inverse);
		title.setText(args.getString("title"));
		overlay.addView(title);
		TextView caption = new TextView(context);
		caption.setTextColor(0xFFFFFFFF);
		caption.setText(args.getString("caption"));
		overlay.addView(caption);
		frame.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		this.overlay = overlay;
		showOverlay(args.getBoolean("overlayVisible"));

		// The tag marks the photo this view waits for, as PhotoLoadCallback checks.
		imageView.setTag(filename);
		// A non-null result is shown at once and the tag is cleared, so the view is left waiting
		// for nothing.
		BitmapDrawable cached = ((Gallery14502_Content) getActivity()).photoLoader.load(filename, new PhotoLoadCallback(imageView, filename));
		if (cached != null) {
			imageView.setImageBitmapReset(cached.getBitmap());
			imageView.setTag(null);
		}
		return frame;
	}

	final void showOverlay(boolean visible) {
		// overlay is null until onCreateView runs, so a toggle on a page without a view does
		// nothing.
		if (overlay != null) {
			overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public final void onClick(View view) {
		((Gallery14502_Content) getActivity()).toggleOverlay();
	}

	@Override
	public final boolean onLongClick(View view) {
		((Gallery14502_Content) getActivity()).setWallpaper(getArguments().getString("filename"));
		// Consumes the press, so no click, and so no overlay toggle, follows it.
		return true;
	}
}
