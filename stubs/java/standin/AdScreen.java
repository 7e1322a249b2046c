/*
 * Stand-in for the full-screen ad screen that each ad network's SDK brings (its own activity, merged
 * into the app's manifest). Not the networks' code: a plain screen with the ad's label and a Close
 * button, so that the stand-in SDKs can show an interstitial, rewarded or splash ad and answer
 * shown and closed through their callbacks.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AdScreen extends Activity {

    /** What the stand-in SDK hears from its screen. */
    public interface Listener {
        void onShown();

        void onClosed();
    }

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static final Map<Integer, Listener> LISTENERS = new ConcurrentHashMap<>();

    /** Starts the screen from any context; the listener hears shown once it is up, closed when it goes. */
    public static void show(Context context, String label, Listener listener) {
        int key = NEXT_KEY.incrementAndGet();
        LISTENERS.put(key, listener);
        Intent intent = new Intent(context, AdScreen.class)
                .putExtra("label", label)
                .putExtra("key", key)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Listener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = LISTENERS.remove(getIntent().getIntExtra("key", 0));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        TextView label = new TextView(this);
        label.setText(getIntent().getStringExtra("label"));
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            Listener closedListener = listener;
            listener = null;
            closedListener.onClosed();
        }
    }
}
