// Stands in for Firestore's core.ActivityScope: callbacks run once when a FragmentActivity stops, kept
// in a headless fragment.
package core;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class ActivityScopes {
    public static <T> T castFragment(Class<T> fragmentClass, Fragment fragment, String tag) {
        if (fragment == null) {
            return null;
        }
        if (!fragmentClass.isInstance(fragment)) {
            throw new IllegalStateException("Fragment with tag '" + tag + "' is a " + fragment.getClass().getName() + " but should be a " + fragmentClass.getName());
        }
        return fragmentClass.cast(fragment);
    }

    public static final class CallbackList {
        public final List<Runnable> runnables = new ArrayList<>();
    }

    // Firestore's StopListenerSupportFragment: on stop it runs the callbacks added so far, once.
    public static final class StopObserverFragment extends Fragment {
        public CallbackList callbacks = new CallbackList();

        @Override
        public void onStop() {
            super.onStop();
            CallbackList toRun;
            synchronized (callbacks) {
                toRun = callbacks;
                callbacks = new CallbackList();
            }
            for (Runnable runnable : toRun.runnables) {
                runnable.run();
            }
        }
    }
}
