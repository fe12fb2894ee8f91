/*
 * SplashActivity registers this on its remote config fetch task. It reads the activity's
 * mFirebaseRemoteConfig, copies five string keys and two flags into PreferenceHelper, then
 * replaces the splash with StartActivity. The task's result is never read, so failure and success
 * take the same path.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralratec.videocallingfake.activity.SplashActivity;
import com.ralratec.videocallingfake.activity.StartActivity;
import com.ralratec.videocallingfake.constant.ConstantValues;

/**
 * Runs when the remote config fetch ends, whether it succeeded or not: stores the active values (or
 * the defaults) in the preferences and opens the start screen.
 */
public class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    public RemoteConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        FirebaseRemoteConfig config = activity.mFirebaseRemoteConfig;
        // Each value is stored under the key it is read from. In the test, a fetched banner value
        // banner-unit is stored as is, while ADMOB_NATIVE, missing from the fetch, stores its
        // default string resource.
        for (String key : new String[]{ConstantValues.ADMOB_BANNER, ConstantValues.ADMOB_FULL_SCREEN,
                ConstantValues.ADMOB_NATIVE, ConstantValues.ADMOB_INAPP_OPEN, ConstantValues.APPLIST}) {
            PreferenceHelper.putString(key, config.getString(key));
        }
        PreferenceHelper.putBoolean(ConstantValues.IS_MORE_APP, config.getBoolean(ConstantValues.IS_MORE_APP));
        PreferenceHelper.putBoolean(ConstantValues.IS_ADMOB_AD, config.getBoolean(ConstantValues.IS_ADMOB_AD));
        // The preferences are written before StartActivity starts, so it reads the new values.
        // Finishing removes the splash, so the start screen opens only once, as the test asserts.
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
