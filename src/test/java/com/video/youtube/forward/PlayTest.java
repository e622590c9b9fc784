/*
 * Drives the video feature end to end against a local HTTP server that plays the part of the video
 * site. Before each test, serve() starts the server, publishes its address as the youtube.base
 * property and fills page with a watch page listing five streams; each request reads page at that
 * moment and counts itself in hits. press() loads a URL into main's web view and clicks button3.
 * openPlayer() then builds the player from the intent main starts, and the checks read the
 * player's static fields and its video view's shadow.
 */
package com.video.youtube.forward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.SeekBar;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

public class PlayTest extends AppTestBase {
	private HttpServer server;
	private String page;
	private final AtomicInteger hits = new AtomicInteger();
	private String base;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build base; a
		// backlog of 0 leaves the queue length to the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same 200 answer, and page is read per request, so a test can swap
		// the page between presses and the next fetch sees the new one.
		server.createContext("/", x -> {
			hits.incrementAndGet();
			byte[] body = page.getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("youtube.base", base);
		// The itag 22 URL is percent-encoded, and the playback test expects the player to load it
		// as /v?itag=22; itag 137 carries only a signatureCipher and no url.
		streams("{\"itag\":22,\"url\":\"" + base + "/v%3Fitag%3D22\"},{\"itag\":18,\"url\":\"" + base + "/v?itag=18\"}",
				"{\"itag\":137,\"signatureCipher\":\"s=1\"},{\"itag\":140,\"url\":\"" + base + "/v?itag=140\"},{\"itag\":17,\"url\":\"" + base + "/v?itag=17\"}");
	}

	@After
	public void stop() {
		server.stop(0);
		System.clearProperty("youtube.base");
	}

	private void streams(String formats, String adaptive) {
		page = "<html><script>var ytInitialPlayerResponse = {\"videoDetails\":{\"videoId\":\"abcdefghijk\",\"title\":\"My Video\"},"
				+ "\"streamingData\":{\"formats\":[" + formats + "],\"adaptiveFormats\":[" + adaptive + "]}};</script></html>";
	}

	private void press(main m, String url) {
		m._webview1.LoadUrl(url);
		click(m._button3.getObject());
	}

	/** Plays the watch page shown in main and opens the player that it starts. */
	private ActivityController<player> openPlayer(main m) {
		press(m, "https://m.youtube.com/watch?feature=x&v=abcdefghijk&t=3");
		assertEquals("Prepare to Play ...", lastToast());
		// The activity starts only after the page has been fetched, so the test polls for it
		// instead of checking at once.
		idleUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
		Intent i = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals(player.class.getName(), i.getComponent().getClassName());
		// main is paused by hand, as Android would do when the player comes to the front, before
		// the player is built from the same intent.
		controller.pause();
		ActivityController<player> pc = Robolectric.buildActivity(player.class, i).setup();
		idleUntil(() -> player.afterFirstLayout);
		idle();
		return pc;
	}

	private static ShadowVideoView video(player p) {
		return shadowOf(p._videoview1.getObject());
	}

	@Test
	public void playerPlaysTheDefaultFormatWithItsControls() {
		player p = openPlayer(start()).get();
		assertEquals(1, hits.get());
		assertEquals("My Video", p._label1.getObject().getText().toString());
		assertEquals(base + "/v?itag=18", video(p).getVideoURIString());
		assertTrue(p._panel4.getObject().isShown());
		// Preparation is simulated through the shadow; the duration is set first because the seek
		// bar's maximum follows it, 60000 here.
		video(p).setDuration(60000);
		video(p).getOnPreparedListener().onPrepared(null);
		assertFalse(p._panel4.getObject().isShown());
		assertEquals("Pause", p._button4.getObject().getText().toString());
		assertEquals(60000, p._seekbar1.getObject().getMax());

		click(p.findViewById(R.id.button5));
		assertEquals(10000, p._videoview1.getPosition());
		// The seek bar catches up with the position on a later tick, so it is polled.
		idleUntil(() -> p._seekbar1.getObject().getProgress() == 10000);
		click(p.findViewById(R.id.button7));
		click(p.findViewById(R.id.button7));
		assertEquals(0, p._videoview1.getPosition());
		SeekBar sb = p._seekbar1.getObject();
		shadowOf(sb).getOnSeekBarChangeListener().onProgressChanged(sb, 30000, true);
		assertEquals(30000, p._videoview1.getPosition());

		// The choice is set before the click because the format list waits for its answer while
		// shown; index 2 of 3gp 176x144, mp4 640x360, mp4 1280x720 is itag 22, and once it
		// prepares, the position of 30000 is restored.
		choose(2);
		click(p.findViewById(R.id.button3));
		assertArrayEquals(new CharSequence[] { "3gp 176x144", "mp4 640x360", "mp4 1280x720" }, shadowOf(lastDialog()).getItems());
		assertEquals(base + "/v?itag=22", video(p).getVideoURIString());
		video(p).getOnPreparedListener().onPrepared(null);
		assertEquals(30000, p._videoview1.getPosition());

		click(p._button4.getObject());
		assertEquals("Play", p._button4.getObject().getText().toString());
		assertFalse(p._videoview1.IsPlaying());
		click(p._button4.getObject());
		assertTrue(p._videoview1.IsPlaying());
		click(p.findViewById(R.id.button6));
		assertEquals(0, p._videoview1.getPosition());
		assertEquals("Play", p._button4.getObject().getText().toString());
		assertFalse(p._videoview1.IsPlaying());
		click(p.findViewById(R.id.button1));
		assertTrue(p.isFinishing());
	}

	@Test
	public void onlyKnownItagsAreListedAndItag18IsTheDefault() {
		openPlayer(start());
		// Of itags 22, 18, 137, 140 and 17, only 17, 18 and 22 are kept, in ascending order, so
		// itag 18 sits at index 1, the default index.
		int[] ids = new int[player._urllist.getSize()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = ((player._urltype) player._urllist.Get(i)).formatid;
		assertArrayEquals(new int[] { 17, 18, 22 }, ids);
		assertEquals(1, player._defaultindex);
		// The t=3 parameter of the watch URL leaves the saved position at 0.
		assertEquals(0, player._savedposition);
		assertEquals("abcdefghijk", player._videoid);
	}

	@Test
	public void toastsForOtherPagesMissingStreamsAndUnknownFormats() {
		main m = start();
		// A search results page is refused before any request, hence hits stays 0.
		press(m, "http://www.youtube.com/results?search_query=music");
		assertEquals("Please choose a video first!", lastToast());
		assertEquals(0, hits.get());

		// With only a ciphered stream there is no playable URL; the two presses still cost a
		// single request.
		streams("{\"itag\":18,\"signatureCipher\":\"s=1\"}", "");
		press(m, "https://www.youtube.com/watch?v=abcdefghijk");
		press(m, "https://www.youtube.com/watch?v=abcdefghijk");
		idleUntil(() -> "Failed to find the file !".equals(lastToast()));
		assertEquals(1, hits.get());

		page = "<html></html>";
		press(m, "https://www.youtube.com/watch?v=abcdefghijk");
		idleUntil(() -> "Failed to find the file !".equals(lastToast()));

		// itag 140 has a URL but is not a known format, which gives a different toast and starts
		// no player.
		streams("{\"itag\":140,\"url\":\"" + base + "/v?itag=140\"}", "");
		press(m, "https://www.youtube.com/watch?v=abcdefghijk");
		idleUntil(() -> "Failed to play the file !".equals(lastToast()));
		assertNull(shadowOf(m).getNextStartedActivity());
	}

	@Test
	public void localButtonPicksAVideoFileOnceAndPlaysIt() {
		main m = start();
		// button2 in the player only marks main._localplaypending; main acts on it at its next
		// resume, launching one picker and clearing the flag.
		click(openPlayer(m).get().findViewById(R.id.button2));
		assertTrue(main._localplaypending);
		controller.resume();
		idle();
		assertFalse(main._localplaypending);
		Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("video/*", pick.getType());
		assertTrue(pick.hasCategory(Intent.CATEGORY_OPENABLE));
		controller.pause();
		shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("/sdcard/Movies/a.mp4")));
		Intent view = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("file:///sdcard/Movies/a.mp4", view.getDataString());
		assertEquals("video/*", view.getType());
		controller.resume();
		idle();
		// A second resume starts nothing, so the pending request is used up once.
		assertNull(shadowOf(m).peekNextStartedActivityForResult());
	}

	/** Answers the _data column: the id asked for, or else the URI's last segment. */
	public static class Videos extends ContentProvider {
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] { "/videos/" + (args != null ? args[0] : uri.getLastPathSegment()) + ".mp4" });
			return c;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void resolveVideoPathKinds() throws Exception {
		start();
		Robolectric.setupContentProvider(Videos.class, "media");
		Robolectric.setupContentProvider(Videos.class, "com.example.videos");
		assertEquals("/sdcard/a.mp4", main._resolvevideopath("/sdcard/a.mp4"));
		// The media document id video:42 resolves through the provider query to /videos/42.mp4,
		// while the primary:Movies/sub/b.mp4 id has no provider here and maps straight onto
		// external storage.
		assertEquals("/videos/42.mp4", main._resolvevideopath("content://com.android.providers.media.documents/document/video%3A42"));
		assertEquals(Environment.getExternalStorageDirectory() + "/Movies/sub/b.mp4",
				main._resolvevideopath("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fsub%2Fb.mp4"));
		assertEquals("/videos/7.mp4", main._resolvevideopath("content://com.example.videos/7"));
	}
}
