/*
 * Binds ListItem objects to rows inflated from a list-item layout, setting each row's title and
 * icon background; recycled row views are reused, and every row reports itself enabled.
 */
package com.torlavia.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavio.core.res.LayoutIds;
import com.landavio.core.res.ViewIds;

import java.util.List;

public final class ItemAdapter extends ArrayAdapter  {

	/**
	 * This is the same list handed to the superclass; getView casts its entries to ListItem, so an
	 * entry of any other type fails there.
	 */
	private List items;
	
	public ItemAdapter(
			Context context, 
			int textViewResourceId, 
			List items) 
	{
		super(context, textViewResourceId, items);
		
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// Reuse or create a new view.
		View view = convertView;
		if(view == null) {
			LayoutInflater inf = (LayoutInflater) 
					getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inf.inflate(LayoutIds.listItem, null);
		}
		
		// Customized view.
		ListItem item = (ListItem) items.get(position);
		// A null entry skips binding and returns the view unchanged.
		if(item != null) {
			TextView ti = view.findViewById(ViewIds.itemTitle);
			ti.setText(item.getTitle());
			ImageView ii = view.findViewById(ViewIds.itemIcon);
			ii.setBackgroundResource(item.getIconRes());
		}
		
		return view;
	}
	
	@Override
	public final boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public final boolean isEnabled(int position) {
		return true;
	}
}
