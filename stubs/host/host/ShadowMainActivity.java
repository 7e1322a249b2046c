/*
 * Stand-in for the game's C++ side of MainActivity's native methods (the engine's library is not
 * here): a Robolectric shadow that receives each call and hands it to the Engine, which records and
 * prints it.
 */
package host;

import com.gallatia.mania.blast.puzzle.free.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(MainActivity.class)
public class ShadowMainActivity extends ShadowActivity {

    @Implementation
    protected static void TrimMemory() {
        Engine.nativeCall("TrimMemory");
    }

    @Implementation
    protected static void BuyCoinSuccessd(int nCode, int nErrorCode) {
        Engine.nativeCall("BuyCoinSuccessd", nCode, nErrorCode);
    }

    @Implementation
    protected static void SetCommodityInfo(String json) {
        Engine.nativeCall("SetCommodityInfo", json);
    }
}
