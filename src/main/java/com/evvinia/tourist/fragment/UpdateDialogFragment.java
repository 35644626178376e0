/*
 * Builds an AlertDialog from the arguments placed by newInstance. The title combines a fixed
 * prefix with the version, the message is the release notes, and two buttons either open the
 * download address or record the version as ignored. Tapping either button closes the dialog, as
 * AlertDialog buttons do by default.
 */
package com.evvinia.tourist.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evvinia.tourist.untils.UserUtil;

/**
 * 版本更新弹窗: shows the new version's notes; update opens the download address, ignore keeps
 * this version from being offered again.
 */
public class UpdateDialogFragment extends DialogFragment {

    /**
     * The Bundle must carry the strings "version", "downloadUrl" and "content", because
     * onCreateDialog reads exactly those keys.
     */
    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Depends on newInstance having set the arguments; a fragment created without them gets
        // null here.
        Bundle args = getArguments();
        final String version = args.getString("version");
        final String downloadUrl = args.getString("downloadUrl");
        return new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + version)
                .setMessage(args.getString("content"))
                .setPositiveButton("立即更新", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))))
                .setNegativeButton("忽略此版本", (dialog, which) -> UserUtil.saveIgnoreVersion(version))
                .create();
    }
}
