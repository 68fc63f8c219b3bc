/*
 * ListView adapter over a list of SuggestedPlace items. It renders each item as a two-line text
 * row, with the landmark name above the taxi stop name, both resolved against the context's
 * resources.
 */
package app.binding.adapter;

import app.databinding.TextRowBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import jp.soldario.userapp.domain.model.place.SuggestedPlace;

public final class SuggestedPlaceAdapter extends BaseAdapter
{
	public final Context context;
	public final List items;

	public SuggestedPlaceAdapter(Context context, List itemList) {
		super();
		this.context = context;
		this.items = itemList;
	}
	
	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}
	
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell items apart.
		return 0L;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		TextRowBinding binding = TextRowBinding.inflate(LayoutInflater.from(this.context));
		SuggestedPlace place = (SuggestedPlace)this.items.get(position);
		
		binding.setPrimaryText(place.getName().getLandmark().toText().resolve(this.context.getResources()));
		binding.setSecondaryText(place.getName().getTaxiStop().toText().resolve(this.context.getResources()));
		
		return binding.getRoot();
	}
}
