package com.bradeza.android.util;

import android.view.View;

class AppUtils$4 implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// The static dialog on AppUtils must already be assigned when this click arrives.
		AppUtils.mConnectionErrorDialog.dismiss();
	}
}
