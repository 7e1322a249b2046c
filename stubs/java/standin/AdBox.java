/*
 * Stand-in for the inline ad views (banners, native ads) that the ad network SDKs draw. Not the
 * networks' code: one plain coloured box with the ad's label, for the stand-in SDKs to hand out.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdBox {

    public static TextView make(Context context, String label) {
        TextView box = new TextView(context);
        box.setText(label);
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        return box;
    }
}
