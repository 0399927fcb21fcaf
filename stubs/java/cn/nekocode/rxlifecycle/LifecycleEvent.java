// Stand-in for nekocode's RxLifecycle LifecycleEvent (not served by any registry): the host
// lifecycle points at which a bound stream is disposed.
package cn.nekocode.rxlifecycle;

public enum LifecycleEvent {
    /** The fragment's view is destroyed (for an activity: the activity is destroyed). */
    DESTROY_VIEW,
    /** The activity or fragment is destroyed. */
    DESTROY
}
