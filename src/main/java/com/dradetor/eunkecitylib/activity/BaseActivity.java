/*
 * Base screen that logs creation and destruction with the concrete class name, reports resume and
 * pause to MobclickAgent, and tracks at most one progress dialog, which onDestroy dismisses. It
 * also offers a short toast, a network check that can toast no_network, and keyboard hiding.
 */
package com.dradetor.eunkecitylib.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dradetor.eunkecitylib.StringIds;
import com.dradetor.eunkecitylib.util.Logger;
import com.dradetor.eunkecitylib.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Base activity which can show toast easily
 * 
 */

public class BaseActivity extends AppCompatActivity {
	
	private ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Logger.log("onCreate--->" + getClass().getName());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        Logger.log("onDestroy--->" + getClass().getName());
		dismissProgress();
	}

	/**
	 * Show toast to notice user something.
	 * 
	 * @param textId resource id of the text
	 */
	@SuppressWarnings("WeakerAccess")
    protected void showToast(int textId) {
		Toast.makeText(this, textId, Toast.LENGTH_SHORT).show();
	}
	
	public void showProgress(String title, String info, boolean cancel) {
		// Dismissing first keeps one tracked dialog, so an earlier dialog is not left on screen
		// without a reference.
		dismissProgress();
		progressDialog = ProgressDialog.show(this, title, info);
		progressDialog.setCancelable(cancel);
	}

	protected void dismissProgress() {
		// A dialog that is no longer showing, such as one the user cancelled, keeps its reference
		// until the next showProgress replaces it.
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@SuppressWarnings("UnusedReturnValue")
    public boolean checkNetwork(boolean showError) {
	    // Returns false when no network is available, and shows the toast only if showError is
	    // true.
	    if (!NetworkUtils.isNetworkAvailable(this)) {
	        if (showError) {
	            showToast(StringIds.no_network);
	        }
	        return false;
	    }
	    else {
	        return true;
	    }
	}
	
	protected void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view supplies the window token; HIDE_NOT_ALWAYS leaves open a keyboard that was
        // shown with SHOW_FORCED.
        manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
