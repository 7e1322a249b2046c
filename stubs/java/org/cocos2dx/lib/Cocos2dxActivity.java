/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity): not the
 * engine's code. The engine and its renderer are not rebuilt; this activity shows a plain
 * placeholder where the game's GL view would be.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public abstract class Cocos2dxActivity extends Activity {

    /** The placeholder has no virtual buttons to show or hide. */
    public void setEnableVirtualButton(boolean value) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            finish();
            return;
        }
        TextView gameView = new TextView(this);
        gameView.setText("Game");
        gameView.setTextColor(Color.WHITE);
        gameView.setGravity(Gravity.CENTER);
        gameView.setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
        setContentView(gameView);
    }
}
