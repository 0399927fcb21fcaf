// Stand-in for nekocode's RxLifecycle (not served by any registry): bind(host) gives
// transformers that dispose an Observable once the host reaches a LifecycleEvent.
package cn.nekocode.rxlifecycle;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

public class RxLifecycle {

    /** A plain activity without an android.arch Lifecycle, or null. */
    private final Activity activity;
    /** A support activity or fragment, or null. */
    private final LifecycleOwner owner;

    protected RxLifecycle(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public static RxLifecycle bind(Activity activity) {
        return activity instanceof LifecycleOwner
                ? new RxLifecycle(null, (LifecycleOwner) activity) : new RxLifecycle(activity, null);
    }

    /** Disposes each subscription made through it once the host reaches event. */
    public <T> ObservableTransformer<T, T> disposeObservableWhen(final LifecycleEvent event) {
        return upstream -> upstream.doOnSubscribe(d -> disposeWhen(event, d));
    }

    private void disposeWhen(LifecycleEvent event, Disposable d) {
        if (owner == null) {
            disposeWhenDestroyed(activity, d);
            return;
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (event == LifecycleEvent.DESTROY_VIEW && owner instanceof Fragment
                && ((Fragment) owner).getView() != null) {
            lifecycle = ((Fragment) owner).getViewLifecycleOwner().getLifecycle();
        }
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            d.dispose();
            return;
        }
        final Lifecycle watched = lifecycle;
        watched.addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event e) {
                // Whatever event was asked for, this stub disposes only on the watched lifecycle's
                // ON_DESTROY, so an earlier event never ends a subscription here; the library
                // disposes once the named LifecycleEvent arrives.
                if (e == Lifecycle.Event.ON_DESTROY) {
                    watched.removeObserver(this);
                    d.dispose();
                }
            }
        });
    }

    /** Both events mean the activity's destruction for an activity without a Lifecycle. */
    private static void disposeWhenDestroyed(final Activity activity, final Disposable d) {
        if (activity.isDestroyed()) {
            d.dispose();
            return;
        }
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    d.dispose();
                }
            }

            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }
}
