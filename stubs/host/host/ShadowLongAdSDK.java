/*
 * Stand-in for the game's C++ side of LongAdSDK's native methods (the engine's library is not
 * here): a Robolectric shadow that receives each call and hands it to the Engine, which records and
 * prints it.
 */
package host;

import com.gallatia.mania.blast.puzzle.free.LongAdSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LongAdSDK.class)
public class ShadowLongAdSDK {

    @Implementation
    protected static void OnExit() {
        Engine.nativeCall("OnExit");
    }

    @Implementation
    protected static void videoOK(String type, String adnet, String id, String event) {
        Engine.nativeCall("videoOK", type, adnet, id, event);
    }

    @Implementation
    protected static void interstitialShowOK() {
        Engine.nativeCall("interstitialShowOK");
    }
}
