/*
 * Builds on BaseFragment's single progressDialog field. showProgress dismisses any previous dialog
 * before opening a new one, so at most one is ever open. dismissProgress does exactly what
 * dismissLoading does.
 */
package com.dradetor.eunkecitylib.fragment;

import android.app.ProgressDialog;

import com.dradetor.eunkecitylib.StringIds;
import com.dradetor.eunkecitylib.util.NetworkUtils;

/**
 * Fragment with a progress dialog and a network check, as BaseActivity has them.
 */
public class LoadingFragment extends BaseFragment {

    public void showProgress(String title, String info, boolean cancel) {
        dismissLoading();
        if (getActivity() != null) {
            // When detached, no dialog opens and the field stays null, so a later dismiss does
            // nothing.
            progressDialog = ProgressDialog.show(getActivity(), title, info);
            progressDialog.setCancelable(cancel);
        }
    }

    public void dismissProgress() {
        dismissLoading();
    }

    /**
     * False when offline; the no_network toast shows only if showError is set.
     */
    public boolean checkNetwork(boolean showError) {
        // A fragment with no activity counts as offline, since there is no context to ask.
        if (getActivity() == null || !NetworkUtils.isNetworkAvailable(getActivity())) {
            if (showError) {
                showToast(StringIds.no_network);
            }
            return false;
        }
        return true;
    }
}
