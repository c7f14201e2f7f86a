/*
 * Shows toasts only while attached to an activity. It keeps the progress dialog in a
 * package-visible field that LoadingFragment sets. dismissLoading closes the dialog if it is
 * showing and always clears the field, and onDestroyView calls it so no dialog outlives the
 * fragment's view.
 */
package com.dradetor.eunkecitylib.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment that can show a toast and owns at most one progress dialog.
 */
public class BaseFragment extends Fragment {

    ProgressDialog progressDialog = null;

    public void showToast(int textId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), textId, Toast.LENGTH_SHORT).show();
        }
    }

    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoading();
    }
}
