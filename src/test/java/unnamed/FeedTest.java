/*
 * Tests the rules below the screens, calling DataProcessor and StringUtil directly. Phone.init
 * routes HTTP through a local server rooted at stubs/feeds, so the feed URLs get answers from
 * there and not from the network. Parsing must turn each item into a Model in feed order and keep
 * its HTML, a 404 and broken XML must each raise their own exception, and removeHtml must drop
 * tags but keep a lone '<'.
 */
package unnamed;

import com.kibet.foundation.DataProcessor;
import com.kibet.model.Model;
import com.shimba.util.StringUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.xmlpull.v1.XmlPullParserException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The rules the categories rest on: the feed's items, its failures, and cleaning titles. */
public class FeedTest {

    @BeforeClass
    public static void phone() throws Exception {
        // Phone.init returns at once when it has already run, so test classes can share one
        // emulator in any order.
        Phone.init();
    }

    @Test
    public void itemsBecomeModelsInOrderWithHtmlKeptAsText() throws Exception {
        DataProcessor processor = new DataProcessor();
        // Titles come back with their tags; the tags are taken out only by removeHtml.
        processor.loadModels("http://sms-feed.example/content/love.php");
        Vector models = processor.getModels();
        assertEquals(3, models.size());
        Model first = (Model) models.elementAt(0);
        assertEquals("<b>My Heart</b> Beats for You", first.getTitle());
        assertEquals("Every beat of my heart says your name. I love you <3", first.getDescription());
        assertEquals("love/1", first.getLink());
        assertEquals("love-1", first.getID());
        assertEquals("Forever", ((Model) models.elementAt(2)).getTitle());
        // A second load on the same processor leaves the new feed first, so its models are not
        // appended after the old ones.
        processor.loadModels("http://lovelysms.example/app/missing.php");
        assertEquals("Missing <i>You</i>", ((Model) processor.getModels().elementAt(0)).getTitle());
    }

    @Test
    public void aMissingFeedOrBadXmlThrows() throws Exception {
        File feeds = new File("target/bad-feeds");
        feeds.mkdirs();
        FileWriter bad = new FileWriter(new File(feeds, "bad.xml"));
        // The item's title is never closed, so this document cannot be parsed.
        bad.write("<rss><channel><item><title>cut off</channel></rss>");
        bad.close();
        // While the body runs the proxy points at this folder, which has no file for love.php, so
        // that request gets a 404 and an IOException that names the status and the URL.
        Phone.withFeeds(feeds, () -> {
            try {
                new DataProcessor().loadModels("http://sms-feed.example/content/love.php");
                fail("404 taken as a feed");
            } catch (IOException expected) {
                assertEquals("HTTP 404 for http://sms-feed.example/content/love.php", expected.getMessage());
            }
            try {
                new DataProcessor().loadModels("http://sms-feed.example/content/bad.php");
                fail("bad XML taken as a feed");
            } catch (XmlPullParserException expected) {
                // the screens show it in the "ERROR!!" dialog
            }
            return null;
        });
    }

    @Test
    public void removeHtmlTakesOutTagsOnly() {
        assertEquals("True Friends", StringUtil.removeHtml("<b>True</b> Friends"));
        assertEquals("Are You a Magician?", StringUtil.removeHtml("Are You a <em class=\"x\">Magician</em>?"));
        // "<3" and "< 3" stay because neither '3' nor a space can start a tag, while "<br/>" goes.
        assertEquals("I <3 you, 2 < 3", StringUtil.removeHtml("I <3 you, 2 < 3<br/>"));
    }
}
