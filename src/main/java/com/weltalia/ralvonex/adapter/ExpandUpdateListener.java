package com.weltalia.ralvonex.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.model.MessageOpt;

/**
 * Grows or shrinks a sign-up row with its animator: the taller row shows the view-profile, agree
 * and refuse buttons under the message. A sign-up already agreed or refused has no buttons.
 */
class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MsgOperationListAdapter adapter;
    final int position;
    final MessageOpt opt;
    final MsgOperationListAdapter$ViewHolder holder;

    ExpandUpdateListener(MsgOperationListAdapter adapter, int position, MessageOpt opt,
            MsgOperationListAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.opt = opt;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = holder.msgContainerLl.getLayoutParams();
        params.height = ((Float) animation.getAnimatedValue()).intValue();
        holder.msgContainerLl.setLayoutParams(params);
        holder.msgOperationLl.setVisibility("0".equals(opt.is_agree) ? View.VISIBLE : View.GONE);
    }
}
