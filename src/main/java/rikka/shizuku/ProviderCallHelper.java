/*
 * Calls a named method on a content provider using whichever IContentProvider.call signature the
 * running Android release offers, and returns the provider's Bundle, which may be null.
 */
package rikka.shizuku;

import android.content.IContentProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.system.Os;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProviderCallHelper {

    @Nullable
    public static Bundle call(@NonNull IContentProvider provider, @Nullable String callingFeatureId, @Nullable String callingPkg, @Nullable String authority, @Nullable String method, @Nullable String args, @Nullable Bundle extras) throws RemoteException {
        Bundle result;
        // From API 31 the caller is passed as an AttributionSource built for this process's uid
        // with the given tag and package.
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                AttributionSourceCheck.ensureAvailable();
                result = provider.call(AttributionSourceBuilders.newBuilder(Os.getuid()).setAttributionTag(
                        callingFeatureId).setPackageName(callingPkg).build(), authority, method, args, extras);
            } catch (LinkageError e) {
                result = provider.call(callingPkg, callingFeatureId, authority, method, args, extras);
            }
        } else if (Build.VERSION.SDK_INT >= 30) {
            result = provider.call(callingPkg, callingFeatureId, authority, method, args, extras);
        } else if (Build.VERSION.SDK_INT >= 29) {
            result = provider.call(callingPkg, authority, method, args, extras);
        } else {
            result = provider.call(callingPkg, method, args, extras);
        }
        return result;
    }
}
