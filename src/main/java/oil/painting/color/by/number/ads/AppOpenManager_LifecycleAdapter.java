/*
 * Forwards process lifecycle events to AppOpenManager: only ON_START is passed on, to onStart,
 * skipping the onAny pass and, when a MethodCallsLogger is supplied, calling only if it approves.
 */
package oil.painting.color.by.number.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import common.text.decoder.StringDecoder;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger validator) {
        boolean hasLogger = validator != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || validator.approveCall(StringDecoder.decode(""), 1)) {
                appOpenManager.onStart();
            }
        }
    }
}
