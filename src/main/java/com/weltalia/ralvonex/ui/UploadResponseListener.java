/*
 * Ends the upload flow when the server answers, always dismissing the progress first. Status 0
 * shows the server's msg. Status 1 or 2 shows a success toast and finishes the activity. A null
 * response or any other status only dismisses the progress.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.ui.PickPictureActivity$PickPictureFragment;

class UploadResponseListener implements Response.Listener<AgResponse> {

	final PickPictureActivity$PickPictureFragment	fragment;

	UploadResponseListener(PickPictureActivity$PickPictureFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void handleResponse(AgResponse response) {
		fragment.dismissProgress();

		if (response != null) {
			switch (Integer.valueOf(response.status)) {
			case 0:
				Toast.makeText(fragment.getActivity(), response.msg, Toast.LENGTH_SHORT).show();
				break;
			case 1:
			case 2:
				Toast.makeText(fragment.getActivity(), "上传成功！", Toast.LENGTH_SHORT).show();
				fragment.getActivity().finish();
				break;
			}
		}
	}

	@Override
	public void onResponse(AgResponse response) {
		handleResponse(response);
	}

}
