package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * BaseAdapter for the list-based activities available in the app. Sets the title, the optional
 * subtitle text and the icon of each activity.
 */
public class ActivityListAdapter extends BaseAdapter {
	
	private TypedArray typedArray;
	private String[] titles;
	private String[] subtitles;
	private ActivityIconLoader imageLoader = null;
	private Bitmap placeholderBitmap = null;
	
	private final Context context;
	protected final LayoutInflater inflater;
	
	protected int rowLayoutId;
	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;
	
	private int accentColor;
	
	/**
	 * Constructor for the ActivityListAdapter. 
	 * 
	 * @param context The application context. 
	 */
	public ActivityListAdapter(Context context) {
		super();
		
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);

		// Use the row layout with an icon on the left.		
		rowLayoutId = R.layout.mivorio_dashboard_list_row;
		
		this.thumbnailId = R.id.dashboard_thumbnail;
		this.titleId = R.id.dashboard_title;
		this.subtitleId = R.id.dashboard_subtitle;
		
		Resources resources = this.context.getResources();
		if (resources != null) {
			// Load the titles and subtitles of the activities.
			titles = resources.getStringArray(R.array.activity_titles);
			subtitles = resources.getStringArray(R.array.activity_subtitles);
			
			// Loader for the activity icons
			this.imageLoader = new ActivityIconLoader(new LruDrawableCache(this.context), this.context);
			
			// getColor throws NotFoundException when the colour is absent; returning on success
			// skips the fallback assignment below.
			try {
				this.accentColor = resources.getColor(R.color.secondary_color);
				return;
			} catch (Resources.NotFoundException e) {
			}
		}
		// Fallback colour when no resources or no secondary colour are available.
		this.accentColor = 0xFF0084C1;
	}
	
	/**
	 * Recycle shared resources used by the adapter.
	 */
	public final void recycle() {
		if (this.typedArray != null) {
			typedArray.recycle();
		}
		if (this.imageLoader != null) {
			this.imageLoader.recycleTypedArray();
		}
	}
	
	/**
	 * Update shared resources from the resources of the given context.
	 */
	public final void updateResources(Context context) {
		if (context != null && imageLoader != null) {
			Resources resources = context.getResources();
			if (resources != null) {
				// Only the icon loader's typed array is refreshed; titles, subtitles and the
				// accent colour keep the values read in the constructor.
				imageLoader.reloadTypedArray(resources);
			}
		}
	}
	
	@Override
	public int getCount() {
		// The row count follows the titles array, and subtitles is indexed by the same position,
		// so it needs at least as many entries.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new row gets a RowHolder as its tag, so recycled rows skip findViewById.
		if (convertView == null) {

			// inflate view
			convertView = inflater.inflate(rowLayoutId, parent, false);
			if (convertView != null) {
				RowHolder holder = new RowHolder();
				holder.titleView = (TextView)convertView.findViewById(titleId);
				holder.subtitleView = (TextView)convertView.findViewById(subtitleId);
				holder.thumbnailView = (ImageView)convertView.findViewById(thumbnailId);
				convertView.setTag(holder);
			}
		}

		if (convertView != null) {
			RowHolder holder = (RowHolder)convertView.getTag();
			if (holder != null) {
				
				if (holder.thumbnailView != null) {
					TagCheckedImageTarget callback = new TagCheckedImageTarget(holder.thumbnailView, position);

					// The position tag marks which row this view is waiting on; it is cleared once
					// an icon is set directly.
					holder.thumbnailView.setTag(Integer.valueOf(position));
					ActivityIconLoader loader = this.imageLoader;
					Drawable icon = null;
					if (loader.cache.contains(position)) {
						icon = loader.cache.get(position);
					}
					if (icon == null) {
						// Queue the icon and make sure the worker thread is running.
						IconLoadRequest request = new IconLoadRequest(loader);
						request.position = position;
						request.target = callback;
						// Under the queue's lock a worker either takes this request before it ends or
						// has already ended, and then a new one starts. A Thread can be started only once.
						synchronized (loader.queue) {
							loader.queue.add(request);
							if (!loader.workerRunning) {
								if (loader.loaderThread.getState() != Thread.State.NEW) {
									loader.loaderThread = new Thread(loader.loaderTask);
								}
								loader.workerRunning = true;
								loader.loaderThread.start();
							}
						}
					}
					if (icon != null) {
						holder.thumbnailView.setImageDrawable(icon);
						holder.thumbnailView.setTag(null);
					}
					else {
						// Clearing the image keeps a recycled row from showing the previous row's
						// icon while its own icon loads.
						holder.thumbnailView.setImageBitmap(null);
					}
				}
				
				if (holder.subtitleView != null) {
					String text = subtitles[position];
					holder.subtitleView.setText(text);
					// An empty subtitle is hidden with GONE. A non-empty one must be set VISIBLE
					// again, because a recycled row may have been hidden.
					if (text.equals("")) {
						holder.subtitleView.setVisibility(View.GONE);
					} else {
						holder.subtitleView.setVisibility(View.VISIBLE);
					}
				}
				
				if (holder.titleView != null) {
					// populate text-based cells
					holder.titleView.setText(titles[position]);
				}
			}
		}
		
		return convertView;
	}
	
	/**
	 * IDs are not expected to change, so always return true.
	 *  @return Always returns true.
	 */
	@Override
	public boolean hasStableIds () {
		// Item ids are the positions, which stay fixed because titles is read once in the
		// constructor.
		return true;
	}
}
