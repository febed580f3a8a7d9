package com.weltalia.ralvonex.adapter;

import com.weltalia.ralvonex.model.MessageOpt;

/**
 * The avatar of a sign-up row opens the user's profile, as the row's view-profile button does.
 */
class AvatarClickListener extends MsgUserClickListener {

    AvatarClickListener(MsgOperationListAdapter adapter, MessageOpt opt) {
        super(adapter, opt);
    }
}
