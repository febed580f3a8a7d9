/*
 * Adapter base that places one header view at position 0 ahead of subclass content and shifts
 * every content position by one; subclasses supply the content count, view types, holders and
 * binding.
 */
package com.ralvonex.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerviewAdapterWithHeader<V extends RecyclerView.ViewHolder> extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final Context context;

	private View headerView;// header部分

	public RecyclerviewAdapterWithHeader(Context context) {
		this.context = context;
	}

	/**
	 * 总item数量为列表子项（content部分）的数量加header子项的数量
	 */
	@Override
	public final int getItemCount() {
		// The header row is always counted, so 3 content items give 4.
		return getContentItemCount() + 1;
	}

	/**
	 * position==0时，为header的position
	 * 其它position按子类实现的处理（content部分的item type）
	 */
	@Override
	public final int getItemViewType(int position) {
		// View type 100 is reserved for the header, so subclass content types must differ from it
		// or they would be given a header holder.
		return position == 0 ? 100 : getContentItemViewType(position-1);
	}
	
	/**
	 * 处理content部分的item type
	 */
	public abstract int getContentItemViewType(int position);

	/**
	 * viewtype==100时，为header的viewtype 其它position按子类实现的处理（content部分的view holder）
	 */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup viewGroup, int viewType) {
		// setHeaderView must run before the header holder is created; a null itemView makes the
		// ViewHolder constructor throw IllegalArgumentException.
		return viewType == 100 ? new HeaderViewHolder(headerView)
				: createContentViewHolder(viewGroup, viewType);
	}

	public abstract V createContentViewHolder(ViewGroup viewGroup,
			int viewType);

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder
			viewHolder, int position) {
		if (getItemViewType(position) != 100) {
			// The header is never bound, and adapter position 3 binds content item 2.
			bindContentViewHolder((V) viewHolder, position-1);
		}
	}
	
	public abstract void  bindContentViewHolder(V viewHolder, int position);

	public void setHeaderView(View view) {
		this.headerView = view;
	}

	/**
	 * content部分的item数量
	 */
	public abstract int getContentItemCount();

}
