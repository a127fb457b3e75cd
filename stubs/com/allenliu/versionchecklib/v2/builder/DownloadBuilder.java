// Stand-in for AllenVersionChecker's DownloadBuilder (CheckVersionLib, not served by Maven Central):
// shows the app's own update dialog. Nothing is downloaded: choosing to update only logs the
// address, and turning down a forced update calls the force-update listener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.ui.PromptDialog;

public class DownloadBuilder {

    private final UIData versionBundle;
    private ForceUpdateListener forceUpdateListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private boolean showDownloadFailDialog = true;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public void executeMission(Context context) {
        if (!(context instanceof Activity)) return;
        PromptDialog dialog = new PromptDialog((Activity) context);
        dialog.setOnUpdateClick(new PromptDialog.OnUpdateClick() {
            @Override
            public void ok() {
                // The library downloads the APK from this address and shows progress; this stub
                // only logs the address and never uses the downloading-dialog listener or the
                // fail-dialog flag.
                Log.i("AllenVersionChecker", "download skipped: " + versionBundle.getDownloadUrl());
            }

            @Override
            public void no(View v) {
                if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
            }
        });
        dialog.show();
        dialog.setVersion(versionBundle.getTitle() == null ? "" : versionBundle.getTitle());
        dialog.setDes(versionBundle.getContent() == null ? "" : versionBundle.getContent());
    }
}
