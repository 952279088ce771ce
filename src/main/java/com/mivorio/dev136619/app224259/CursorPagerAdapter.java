/*
 * Fragment pager adapter backed by a Cursor: the page count and pages come from cursor rows, and
 * each row's "_id" column is its identity. instantiateItem records the id of each fragment object
 * it returns and destroyItem forgets it. getItemPosition maps an object back through idToPosition
 * so the pager can keep or drop pages after the data changes. Subclasses supply createFragment,
 * which gets the cursor already moved to the row.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
	protected Context context;
	protected Cursor cursor;
	protected boolean cursorValid;
	protected int idColumn;
	protected HashMap itemIds = new HashMap();
    protected SparseIntArray idToPosition;
	
	public abstract Fragment createFragment(Cursor cursor);
	
	public CursorPagerAdapter(Context context, FragmentManager fragmentManager, Cursor cursor) {
		super(fragmentManager);
		boolean cursorPresent = cursor != null; 
		this.cursor = cursor;
		this.cursorValid = cursorPresent;
		this.context = context;
		// getColumnIndexOrThrow throws if the cursor has no "_id" column; a null cursor leaves
		// idColumn at -1 with cursorValid false.
		this.idColumn = cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1;
	}
	
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// Without a valid cursor no fragment is created and null is returned.
		if(cursorValid) {
			cursor.moveToPosition(position);
			fragment = createFragment(cursor);
		}
		return fragment;
	}

	public void destroyItem(ViewGroup viewGroup, int position, Object object) {
		itemIds.remove(object);
		super.destroyItem(viewGroup, position, object);
	}

	public int getCount() {
		return cursorValid ? cursor.getCount() : 0;
	}

	public long getItemId(int position) {
		// Uses the row's _id read as an int; if the cursor is invalid or cannot move, it falls
		// back to the superclass id, which is the position.
		return cursorValid && cursor.moveToPosition(position) ? cursor.getInt(idColumn) : super.getItemId(position);
	}

	public int getItemPosition(Object object) {
		// For example, an object recorded with id 42, where idToPosition maps 42 to 3, reports 3.
		// Unknown objects, or any object while idToPosition is null, report POSITION_NONE.
		int position = PagerAdapter.POSITION_NONE;
		Integer integerId = (Integer)itemIds.get(object);
		if(integerId != null && idToPosition != null) {
			position = idToPosition.get(integerId.intValue(), PagerAdapter.POSITION_NONE);
		}
		return position;
	}
	
	public Object instantiateItem(ViewGroup container, int position) {
		if(!cursorValid) {
			throw new IllegalStateException("this should only be called when the cursor is valid");
		}
		if(!cursor.moveToPosition(position)) {
			throw new IllegalStateException("couldn't move cursor to position " + position);
		}
		// The id is read here because super.instantiateItem calls getItemId and may call getItem,
		// both of which move the cursor.
		int id = cursor.getInt(idColumn);
		Object object = super.instantiateItem(container, position);
		itemIds.put(object, Integer.valueOf(id));
		return object;
	}
}
