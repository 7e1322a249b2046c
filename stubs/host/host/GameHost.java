/*
 * The start (test scope, run by Robolectric; not a test): the Cocos2d-x engine stand-in playing the
 * game's side. Run it as
 *   mvn -q test -Dtest=GameHost -Dgame.script=FILE
 * FILE holds one command a line ('#' starts a comment):
 *   Name arg...       calls LongAdSDK.Name (Class.Name for another class of the app) with the words
 *                     converted to its parameter types, the last taking the rest of the line, ""
 *                     for an empty string; prints "=> value" for a return value
 *   wait SECONDS      runs the looper clock forward
 *   click TEXT        clicks the view whose text, id name or class name is TEXT, top window first
 *   back | pause | resume | trim (memory running critical)
 *   screen FILE.png   saves the shown windows as a picture
 * Native calls print as "native: videoOK(video, applovin, <id>, complete)", the app's log lines as
 * "D/Tag: text". Without -Dgame.script it runs the short tour below.
 */
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameHost {

    static final String TOUR = String.join("\n",
            "InitSDK",
            "LoadAds",
            "wait 5",
            "HasBanner",
            "ShowBanner 0",
            "GetBannerHeight",
            "hasVideo \"\"",
            "play_Video pause",
            "wait 1",
            "click Close",
            "on_ShowPauseDlgAd0",
            "wait 1",
            "click Close",
            "GetCountry",
            "GetOnlineParam domain",
            "HideBanner",
            "on_Exit");

    @Test
    public void run() throws Exception {
        String script = System.getProperty("game.script", "");
        List<String> lines = script.isEmpty() ? Arrays.asList(TOUR.split("\n")) : Files.readAllLines(Paths.get(script));
        Engine engine = Engine.start(System.out);
        for (String line : lines) {
            engine.run(line);
        }
    }
}
