// Stand-in for AllenVersionChecker's ForceUpdateListener (CheckVersionLib, not served by Maven
// Central): called when the user turns down a forced update.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
