/*
 * Fills the fragment's two @BindView fields from the inflated layout by id and type, and clears
 * them again on unbind.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class BidInvitingPageItemFragment_ViewBinding implements Unbinder {
	private BidInvitingPageItemFragment target;

	@UiThread
	public BidInvitingPageItemFragment_ViewBinding(BidInvitingPageItemFragment target,
												   View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field description if the id is absent or
		// the view has another type.
		target.mRecyclerView = Utils.findRequiredViewAsType(
				source, R.id.information_list, "field 'mRecyclerView'", RecyclerView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(
				source, R.id.information_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BidInvitingPageItemFragment target = this.target;
		// A second unbind throws, since the first one already set target to null.
		if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
		this.target = null;

		target.mRecyclerView = null;
		target.mSwipeRefreshLayout = null;
	}
}
