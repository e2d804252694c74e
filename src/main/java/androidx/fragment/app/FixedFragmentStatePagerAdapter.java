package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * FragmentStatePagerAdapter that survives a restore whose saved pages the fragment manager no
 * longer holds (for example after the activity was recreated while a full-screen pager was
 * removed). The stock adapter throws "Fragment no longer exists for key" there; this one drops the
 * stale saved pages and builds them again through getItem.
 */
public abstract class FixedFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "FixedFragmentStatePagerAdapter";
    private final FragmentManager mFragmentManager;

    public FixedFragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            for (String key : new ArrayList<>(bundle.keySet())) {
                if (key.startsWith("f")) {
                    try {
                        mFragmentManager.getFragment(bundle, key);
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "saved page " + key + " is missing, it is created again", e);
                        bundle.remove(key);
                    }
                }
            }
        }
        try {
            super.restoreState(state, loader);
        } catch (IllegalStateException e) {
            Log.e(TAG, "saved pages could not be restored, they are created again", e);
        }
    }
}
