// Stand-in for ButterKnife's butterknife.internal.DebouncingOnClickListener, which no registry
// serves.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener that lets only the first of the taps that arrive in the same frame through, over
 * all such listeners. The tap that goes through leaves an empty message on the main thread's
 * queue; until the looper has handled it, which it does once the current frame's events are
 * done, further taps are dropped.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final int TAP_HANDLED = 1;

    private static Handler mainHandler;

    @Override
    public final void onClick(View view) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainHandler == null || mainHandler.getLooper() != mainLooper) {
            mainHandler = new Handler(mainLooper);
        }
        if (mainHandler.hasMessages(TAP_HANDLED)) {
            return;
        }
        mainHandler.sendEmptyMessage(TAP_HANDLED);
        doClick(view);
    }

    public abstract void doClick(View view);
}
