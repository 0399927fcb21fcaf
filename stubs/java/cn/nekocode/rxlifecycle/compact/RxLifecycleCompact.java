// Stand-in for nekocode's RxLifecycleCompact (not served by any registry): RxLifecycle bound to
// a support-library FragmentActivity or Fragment through its android.arch Lifecycle.
package cn.nekocode.rxlifecycle.compact;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.nekocode.rxlifecycle.RxLifecycle;

public class RxLifecycleCompact extends RxLifecycle {

    private RxLifecycleCompact(android.arch.lifecycle.LifecycleOwner owner) {
        super(null, owner);
    }

    public static RxLifecycleCompact bind(FragmentActivity activity) {
        return new RxLifecycleCompact(activity);
    }

    /** DESTROY_VIEW follows the fragment's current view, DESTROY the fragment itself. */
    public static RxLifecycleCompact bind(Fragment fragment) {
        return new RxLifecycleCompact(fragment);
    }
}
