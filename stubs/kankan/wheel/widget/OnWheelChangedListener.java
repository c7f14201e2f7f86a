/*
 * Stand-in for the android-wheel widget (not served by any registry).
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
